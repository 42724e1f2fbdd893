/*
 * Parses a full location packet: a satellite-count byte, 12 coordinate bytes through
 * Location.parse, a 32-bit timestamp and a 16-bit speed field, 1+4+4+4+4+2 = 19 bytes.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.IOException;

public class FullLocation extends Location {
    public double speed;
    public int numSats; // unsigned byte
    public long sowTimestamp; // unsigned integer

    public FullLocation(UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.FULLLOCATION);

        try {
            numSats = dataInputStream.unsignedByteToShort();

            super.parse(dataInputStream);

            sowTimestamp = dataInputStream.unsignedIntToLong();

            // Speed is the square root of the unsigned raw value, so raw 400 gives 20.0.
            speed = Math.sqrt(dataInputStream.unsignedShortToInt());

        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
        }
    }
}
