/*
 * Parses the four-stroke D1 packet from three bytes: a pressure byte, a temperature byte and a
 * flag byte. The top four bits of the flag byte hold two 2-bit switch positions. Offsets and
 * factors turn the raw bytes into physical values.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.IOException;

public class Offroad4StrokeD1 extends D1 {
    /**
     * Pressure is (raw + 30) * 0.5, so raw 170 gives 100.0.
     */
    private static final double ATMOSPHERIC_PRESSURE_FACTOR = 0.5;
    private static final int ATMOSPHERIC_PRESSURE_OFFSET = 30;
    /**
     * Temperature is raw minus 40, so raw 0 gives -40 and raw 255 gives 215.
     */
    private static final int WATER_TEMPERATURE_OFFSET = -40;

    public double atmosphericPressure; // unsigned byte
    public short waterTemperature; // unsigned byte

    // traction control switch position
    public short tractionControlMode; // bit6 and bit7

    // map switch position
    public short mapSwitchMode; // bit4 and bit5

    public Offroad4StrokeD1(UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.FOUR_STROKE_D1);
        try {
            atmosphericPressure = (dataInputStream.unsignedByteToShort() + ATMOSPHERIC_PRESSURE_OFFSET) * ATMOSPHERIC_PRESSURE_FACTOR;
            waterTemperature = (short) (dataInputStream.unsignedByteToShort() + WATER_TEMPERATURE_OFFSET);

            // Parse the flags
            byte control1 = dataInputStream.readByte();

            //noinspection PointlessBitwiseExpression,PointlessArithmeticExpression
            tractionControlMode = (byte) ((byte) (((control1 & 0x80) >> 6) | (byte) (control1 & 0x40) >> 6) & (byte) 0xFF);
            // Bits 5 and 4 become a value from 0 to 3, with bit 5 as the high bit, so flag 0x20
            // gives 2. The line above does the same with bits 7 and 6, where 0xC0 gives 3. Masking
            // before the shift keeps the byte's sign extension out.
            mapSwitchMode = (short) (((byte) ((byte) ((control1 & 0x10) >> 4) | (byte) ((control1 & 0x20) >> 4))) & 0xFF);
        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_OS_ERROR, e.getMessage());
        }

    }
}
