/*
 * Parses the four-stroke D20 packet. Five packed bytes are read and their bit fields are spread
 * into a six-byte buffer. A second UnsignedDataInputStream then reads that buffer back as an
 * unsigned 16-bit speed, two unsigned bytes and a signed 16-bit timing value, each then scaled.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class Offroad4StrokeD20 extends D20 {

    // serialized data message
    public int engineSpeed;
    public double throttlePosition; // unsigned byte

    private static final double IGAP_FACTOR = 0.5;
    private static final double ITHM_FACTOR = 0.5;

    public short gearPosition; // unsigned byte

    public double ignitionTiming; // signed short

    public Offroad4StrokeD20(UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.FOUR_STROKE_D20);

        try {

            // The five wire bytes pack fields of 15, 8, 3 and 9 bits, followed by five unused
            // bits; sixBytes gives each field its own byte-aligned slot.
            byte[] fiveBytes = new byte[5];
            byte[] sixBytes = new byte[6];

            dataInputStream.read(fiveBytes);

            // un-serialize the data
            sixBytes[0] = fiveBytes[0];
            sixBytes[1] = fiveBytes[1];

            // Slot 2 takes the low bit of byte 1 as its top bit and the top seven bits of byte 2
            // below it, so bytes 0x01 and 0x90 give 0xC8, a throttle of 100.0.
            sixBytes[2] |= (fiveBytes[1] & 0x01) << 7;
            sixBytes[2] |= (fiveBytes[2] & 0x80) >> 1;

            sixBytes[2] |= (fiveBytes[2] & 0x40) >> 1;
            sixBytes[2] |= (fiveBytes[2] & 0x20) >> 1;
            sixBytes[2] |= (fiveBytes[2] & 0x10) >> 1;
            sixBytes[2] |= (fiveBytes[2] & 0x08) >> 1;
            sixBytes[2] |= (fiveBytes[2] & 0x04) >> 1;
            sixBytes[2] |= (fiveBytes[2] & 0x02) >> 1;

            sixBytes[3] = 0;
            // Gear gets three bits, the low bit of byte 2 and the top two bits of byte 3, so it
            // ranges from 0 to 7.
            sixBytes[3] |= (fiveBytes[2] & 0x01) << 2;
            sixBytes[3] |= (fiveBytes[3] & 0x80) >> 6;
            sixBytes[3] |= (fiveBytes[3] & 0x40) >> 6;
            sixBytes[4] = 0;
            // Timing is nine bits: bit 5 of byte 3 becomes bit 0 of slot 4, and bits 4 to 0 of
            // byte 3 plus bits 7 to 5 of byte 4 fill slot 5. The low five bits of byte 4 are
            // ignored.
            sixBytes[4] |= (fiveBytes[3] & 0x20) >> 5;
            sixBytes[5] |= (fiveBytes[3] & 0x10) << 3;
            sixBytes[5] |= (fiveBytes[3] & 0x08) << 3;
            sixBytes[5] |= (fiveBytes[3] & 0x04) << 3;
            sixBytes[5] |= (fiveBytes[3] & 0x02) << 3;
            sixBytes[5] |= (fiveBytes[3] & 0x01) << 3;
            sixBytes[5] |= (fiveBytes[4] & 0x80) >> 5;
            sixBytes[5] |= (fiveBytes[4] & 0x40) >> 5;
            sixBytes[5] |= (fiveBytes[4] & 0x20) >> 5;


            // Slot 4 holds at most bit 0, so the signed read of slots 4 and 5 gives 0 to 511,
            // which is 0.0 to 255.5 after scaling.
            UnsignedDataInputStream dist = new UnsignedDataInputStream(new ByteArrayInputStream(sixBytes));

            // RPM conversion
            int engineSpeedRaw = dist.unsignedShortToInt();
            // Bit 0 of the raw short is the throttle's top bit, so shifting it out leaves the
            // 15-bit speed: bytes 0x12 0x35 give 0x1235 >> 1 = 2330.
            engineSpeed = engineSpeedRaw >> 1;

            // Throttle position conversion
            throttlePosition = dist.unsignedByteToShort() * IGAP_FACTOR;

            // gear position conversion
            gearPosition = dist.unsignedByteToShort();

            // ignition timing conversion
            ignitionTiming = dist.readShort() * ITHM_FACTOR;

        } catch (IOException e) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
        }
    }
}
