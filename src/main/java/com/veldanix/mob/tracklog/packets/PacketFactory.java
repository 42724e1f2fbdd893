/*
 * Maps a PacketType to the constructor that reads that packet's payload from the current position
 * of the given stream. Each implemented constructor returns a parsed packet or throws
 * TrackLoggingException. The two-stroke and street constructors always throw.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

public class PacketFactory {

    /**
     * Size of the type prefix: PacketType.valueOf compares exactly two bytes, major and then
     * minor.
     */
    public static int PACKET_TYPE_SIZE = 2;

    public static Packet createPacket(PacketType packetType, UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        switch (packetType) {
            case CCUPACKET:
                return new CcuPacket(dataInputStream);
            case FULLLOCATION:
                return new FullLocation(dataInputStream);
            case SHORTLOCATION:
                return new ShortLocation(dataInputStream);
            case HRM:
                return new Hrm(dataInputStream);
            case MOTION:
                return new Motion(dataInputStream);
            case FOUR_STROKE_D20:
                return new Offroad4StrokeD20(dataInputStream);
            case FOUR_STROKE_D1:
                return new Offroad4StrokeD1(dataInputStream);
            case TWO_STROKE_D20:
                return new Offroad2StrokeD20(dataInputStream);
            case TWO_STROKE_D1:
                return new Offroad2StrokeD1(dataInputStream);
            case STREET_D20:
                return new StreetD20(dataInputStream);
            case STREET_D1:
                return new StreetD1(dataInputStream);
            // Every current PacketType constant has a case, so this is reached only for a constant
            // added without one; a null type throws NullPointerException at the switch instead.
            default:
                throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "unsupported packet type " + packetType);
        }
    }


}
