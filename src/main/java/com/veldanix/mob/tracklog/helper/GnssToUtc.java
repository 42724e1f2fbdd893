package com.veldanix.mob.tracklog.helper;

public class GnssToUtc {
    // Time difference between the two epochs
    // GNSS: January 6th, 1980 -- UTC: Thursday, 1 January 1970, 00:00:00
    private static final long GNSS_TO_UTC_EPOCH_OFFSET_SECONDS = 315964800L;
    private static final long MILLISECONDS_PER_TIME_OF_WEEK_STEP = 10L;
    private static final long MILLI_SECONDS_PER_WEEK = 604800000L;

    // GNSS Time = Week number * milliseconds in a week + Time of week
    // GNSS time -> UTC time
    public static long convertToMs(int weekNumber, long gnssTime, short leapSeconds) {
        // weekNumber is widened to long before multiplying. Example: week 1, gnssTime 0 and 18
        // leap seconds give 316569582000 ms.
        return (weekNumber * MILLI_SECONDS_PER_WEEK) + GNSS_TO_UTC_EPOCH_OFFSET_SECONDS * 1000 +
                gnssTime * MILLISECONDS_PER_TIME_OF_WEEK_STEP -
                leapSeconds * 1000;
    }
}
