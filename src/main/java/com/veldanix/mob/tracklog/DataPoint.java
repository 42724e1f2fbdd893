/*
 * Mutable serializable sample holding a millisecond timestamp plus throttle, gear, engine speed
 * and water temperature readings.
 */
package com.veldanix.mob.tracklog;

import java.io.Serializable;

public class DataPoint implements Serializable {

    public long timestampMs;
    public double throttlePosition;
    public short gearPosition;
    public int engineSpeed;
    public short waterTemperature;

    public DataPoint() {
    }
}
