/*
 * Adds big-endian unsigned reads to DataInputStream by widening each signed value and masking off
 * the sign bits, so byte 0xFF gives 255 and short 0xFFFF gives 65535 instead of -1.
 */
package com.veldanix.mob.tracklog.packets;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UnsignedDataInputStream extends DataInputStream {

    public UnsignedDataInputStream(InputStream inputStream) {
        super(inputStream);
    }

    short unsignedByteToShort() throws IOException {
        return (short) (readByte() & 0xFF);
    }

    int unsignedShortToInt() throws IOException {
        return readShort() & 0xFFFF;
    }

    long unsignedIntToLong() throws IOException {
        return Integer.toUnsignedLong(readInt());
    }

}
