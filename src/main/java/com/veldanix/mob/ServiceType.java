/*
 * Names the services and offers helpers to list them and to size a text column.
 */
package com.veldanix.mob;

public enum ServiceType {
    WIFI,
    BASE,
    UST,
    LOGGING;

    /*
     * @return string of all values
     */
    public static String allowedValues() {
        String allowedValues = "";

        for (int i = 0; i < ServiceType.values().length; i++) {
            allowedValues += ("'" + ServiceType.values()[i] + "'")
                    + (i != ServiceType.values().length - 1 ? "," : "");
        }
        return allowedValues;
    }
    public static int maxLength() {
        // LOGGING is the longest name (7 characters), so this width holds only while no longer
        // constant is added.
        return LOGGING.toString().length();
    }
}
