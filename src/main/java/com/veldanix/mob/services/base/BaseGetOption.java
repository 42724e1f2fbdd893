/*
 * Names the six read operations that BaseClient.get can request, and builds a display list of
 * them.
 */
package com.veldanix.mob.services.base;

public enum BaseGetOption {
    BatteryStatus,
    BikeErrors,
    CCUFW,
    CCUID,
    CCUStatus,
    VehicleStatus;

    /**
     * Joins the constant names in declaration order, each in single quotes and separated by commas
     * with no trailing comma, e.g. 'BatteryStatus','BikeErrors',…,'VehicleStatus'.
     */
    public static String allowedValues() {
        String v = "";
        for (int i = 0; i < BaseGetOption.values().length; i ++) {
            v += "'" + BaseGetOption.values()[i] + "'" + (i != BaseGetOption.values().length - 1 ? "," : "");
        }

        return v;
    }
}
