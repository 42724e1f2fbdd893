/*
 * Parses a bpm packet whose whole payload is one unsigned byte, so bpm is 0 to 255; a read failure
 * becomes a TrackLoggingException.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.IOException;

public class Hrm extends Packet {
    public short bpm; // bpm, unsigned byte

    public Hrm(UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.HRM);

        try {
            bpm = dataInputStream.unsignedByteToShort();
        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
        }
    }
}
