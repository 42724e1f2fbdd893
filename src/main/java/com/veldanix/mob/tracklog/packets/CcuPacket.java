/*
 * Parses a CCU packet from the stream: an unsigned byte, an unsigned 32-bit int, another unsigned
 * byte and an unsigned 16-bit value, 8 bytes in all, which is the length in PacketType.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.IOException;

public class CcuPacket extends Packet {
    public long packetLength; // unsigned integer
    public short batteryLevel; // unsigned byte
    public short leapSeconds; // unsigned byte
    public int weekNumber; // unsigned short

    public CcuPacket(UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.CCUPACKET);

        try {
            // The reads follow the byte order on the wire, not the order of the field
            // declarations; moving one shifts every later value.
            batteryLevel = dataInputStream.unsignedByteToShort();
            packetLength = dataInputStream.unsignedIntToLong();
            leapSeconds = dataInputStream.unsignedByteToShort();

            weekNumber = dataInputStream.unsignedShortToInt();
        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
        }
    }


}
