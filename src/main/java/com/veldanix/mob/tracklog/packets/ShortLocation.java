/*
 * Parses a short location packet: 12 coordinate bytes through Location.parse, then a signed 16-bit
 * speed, 14 bytes in all.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.DataInputStream;
import java.io.IOException;

public class ShortLocation extends Location {
    private int speed;

    public ShortLocation(DataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.SHORTLOCATION);
        try {

            super.parse(dataInputStream);
            // Speed stays raw and signed, unlike FullLocation's square-rooted unsigned value, so
            // 0xFFFF reads as -1.
            speed = dataInputStream.readShort();
        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
        }
    }

    public int getSpeed() {
        return speed;
    }
}
