/*
 * Base for location packets: subclasses call the package-private constructor and then call parse
 * where the 12 coordinate bytes sit in their own layout. gpsCoordinate stays null until parse
 * runs.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.DataInputStream;
import java.io.IOException;

public class Location extends Packet {
    /**
     * Degree values arrive in units of 1e-7, so raw 473000000 becomes 47.3.
     */
    private static final double GEO_DEGREE_FRACTION = 10000000.0; // int decimal place
    /**
     * Elevation arrives in hundredths, so raw 12345 becomes 123.45.
     */
    private static final double GEO_ELEVATION_FRACTION = 100.0; // int decimal place
    public GpsCoordinate gpsCoordinate;

    Location(PacketType packetType) throws TrackLoggingException {
        super(packetType);
    }

    /**
     * Reads three big-endian signed ints in order and scales the first two as degrees and the
     * third as elevation.
     */
    void parse(DataInputStream dataInputStream) throws TrackLoggingException {
        try {
            gpsCoordinate = new GpsCoordinate(
                    (double) (dataInputStream.readInt()) / GEO_DEGREE_FRACTION,
                    (double) (dataInputStream.readInt()) / GEO_DEGREE_FRACTION,
                    (double) (dataInputStream.readInt()) / GEO_ELEVATION_FRACTION);
        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
        }
    }

}
