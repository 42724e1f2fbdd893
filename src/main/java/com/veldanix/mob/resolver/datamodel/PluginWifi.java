/*
 * Plugin carrying a Bluetooth device name, which starts as unknown.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

public class PluginWifi extends Plugin {
    @Expose
    public String bluetoothDeviceName = Constants.VALUE_UNKNOWN;

    public PluginWifi() {
    }
    /*
     * copy constructor
     */
    public PluginWifi(final PluginWifi pw) {
        // Lets Plugin copy its own fields; the source must be non-null.
        super(pw);
        bluetoothDeviceName = pw.bluetoothDeviceName;
    }
}
