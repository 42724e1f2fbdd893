/*
 * Lists the VIN lookup modes, each printing as a short label instead of its constant name.
 */
package com.veldanix.mob;

public enum VinLookupMode {
    V_250("250"),
    V_350("350"),
    V_450("450"),
    V_NATIVE("NATIVE"),
    V_LEGACY("LEGACY"),
    V_UNDEFINED("UNDEFINED"),
    V_UNSUPPORTED("UNSUPPORTED"),
    V_ERROR("ERROR");

    private String displacement;

    private VinLookupMode(String displacement) {
        this.displacement = displacement;
    }

    @Override
    public String toString() {
        // Gives the label, e.g. V_250 prints as "250".
        return displacement;
    }

    public static String allowedValues() {
        String allowedValues = "";
        for (int i = 0; i < VinLookupMode.values().length; i++) {
            // Uses name(), so the list reads 'V_250','V_350',... rather than the labels toString
            // returns.
            allowedValues += ("'" + VinLookupMode.values()[i].name() + "'")
                    + (i != VinLookupMode.values().length - 1 ? "," : "");
        }
        return allowedValues;
    }
}
