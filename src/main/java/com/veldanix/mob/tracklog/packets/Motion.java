/*
 * Parses a motion packet: seven signed 16-bit values, four quaternion components and then three
 * acceleration axes, 14 bytes as PacketType declares. Each value is scaled to a double. The fields
 * are private and have no accessors, so they show up only through Packet.toString's JSON dump.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.IOException;

public class Motion extends Packet {

    /**
     * Raw 16384 maps to 1.0, so a quaternion component spans -2.0 to just under 2.0.
     */
    private static final double MOTION_QUAT_FRACTION = 16384.0;
    /**
     * Raw 2048 maps to 1.0, so raw -4096 gives -2.0; the range is -16.0 to just under 16.0.
     */
    private static final double MOTION_ACCEL_FRACTION = 2048.0;

    // Quaternion elements
    private double quatW; // signed short
    private double quatX; // signed short
    private double quatY; // signed short
    private double quatZ; // signed short

    // Accelerometer elements
    private double accelX; // signed short
    private double accelY; // signed short
    private double accelZ; // signed short

    public Motion(UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.MOTION);

        try {
            quatW = (double) dataInputStream.readShort() / MOTION_QUAT_FRACTION;
            quatX = (double) dataInputStream.readShort() / MOTION_QUAT_FRACTION;
            quatY = (double) dataInputStream.readShort() / MOTION_QUAT_FRACTION;
            quatZ = (double) dataInputStream.readShort() / MOTION_QUAT_FRACTION;

            // The acceleration reads must come after all four quaternion reads, because the read
            // order is the order on the wire.
            accelX = (double) dataInputStream.readShort() / MOTION_ACCEL_FRACTION;
            accelY = (double) dataInputStream.readShort() / MOTION_ACCEL_FRACTION;
            accelZ = (double) dataInputStream.readShort() / MOTION_ACCEL_FRACTION;
        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
        }


    }
}
