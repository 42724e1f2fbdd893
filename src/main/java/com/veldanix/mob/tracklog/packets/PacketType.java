/*
 * Lists each packet kind with its two identifying bytes, payload length and display name. valueOf
 * scans the constants in declaration order and returns the first whose major and minor bytes match
 * the first two input bytes. All constants share major 0x24, so only the minor byte tells them
 * apart.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

public enum PacketType {
    CCUPACKET((byte) 0x24, (byte) 0xF0,
            8, "CCU Packet"),
    FULLLOCATION((byte) 0x24, (byte) 0xAA,
            19, "Full Location"),
    SHORTLOCATION((byte) 0x24, (byte) 0x44,
            14, "Short Location"),
    HRM((byte) 0x24, (byte) 0xBB,
            1, "HRM"),
    MOTION((byte) 0x24, (byte) 0x55,
            14, "Motion"),
    FOUR_STROKE_D20((byte) 0x24, (byte) 0xE1,
            5, "Offroad Bike 4 Stroke Data 20"),
    FOUR_STROKE_D1((byte) 0x24, (byte) 0xE2,
            3, "Offroad Bike 4 Stroke Data 1"),
    TWO_STROKE_D20((byte) 0x24, (byte) 0xF1,
            5, "Offroad Bike 2 Stroke Data 20"),
    TWO_STROKE_D1((byte) 0x24, (byte) 0xF2,
            2, "Offroad Bike 2 Stroke Data 1"),
    STREET_D20((byte) 0x24, (byte) 0xD1,
            9, "Street Bike Data 20"),
    STREET_D1((byte) 0x24, (byte) 0xD2,
            5, "Street Bike Data 1");

    private final byte major;
    private final byte minor;
    /**
     * Payload length in bytes, without the type prefix; it matches what the implemented
     * constructors read, such as 19 for FULLLOCATION.
     */
    private final int length;
    private final String name;

    PacketType(byte major, byte minor,
               int length, String name) {
        this.major = major;
        this.minor = minor;
        this.length = length;
        this.name = name;
    }

    public int length() {
        return length;
    }

    /**
     * Returns the display name rather than the constant name, so Packet.toString shows, for
     * example, Full Location.
     */
    public String toString() {
        return name;
    }


    /**
     * Needs at least two bytes, because a shorter array throws ArrayIndexOutOfBoundsException;
     * bytes after the second are ignored.
     */
    public static PacketType valueOf(byte[] magicNumbers) throws TrackLoggingException {

        for (PacketType e : values()) {
            if (magicNumbers[0] != e.major) continue;
            if (magicNumbers[1] != e.minor) continue;
            return e;
        }

        throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR,
                String.format("Packet type 0x%X%X does not exist", magicNumbers[0], magicNumbers[1]));
    }

    public static final int MAX_BINARY_RECORD_LENGTH = 803;
}
