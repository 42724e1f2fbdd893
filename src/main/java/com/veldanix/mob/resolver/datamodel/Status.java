/*
 * Holds a version string and a timestamp in epoch seconds; toString prints both, with the
 * timestamp also shown as a Date.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class Status {
    @Expose
    public String version;
    @Expose
    // epoch time in s
    public long timestamp;

    @Override
    public String toString() {
        // present timestamp as 'readable'
        Date date = new Date(timestamp * 1000);
        StringBuilder b = new StringBuilder();
        b.append("Version: ").append(version).append(", ");
        b.append("Timestamp: ").append(timestamp).append(" (")
                .append(date).append(")");
        return b.toString();
    }
}
