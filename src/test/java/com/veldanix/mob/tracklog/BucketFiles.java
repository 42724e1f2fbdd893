package com.veldanix.mob.tracklog;

import com.veldanix.mob.utils.MobsdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Test helper: writes CCU bucket files in the binary track format that BinaryTrackReader parses
 * (two magic bytes, then the big-endian payload of each packet type). A bucket holds records of
 * CCU packet, full location, HRM, motion, 4-stroke D20 and D1 header, each followed by samples of
 * short location, motion and 4-stroke D20.
 */
public class BucketFiles {
    private static final long GNSS_EPOCH_MS = 315964800000L;
    private static final long WEEK_MS = 604800000L;
    private static final int LEAP_SECONDS = 18;

    /** One bucket whose first record starts at startUtcMs; records are one second apart. */
    public static byte[] bucket(long startUtcMs, int records, int samplesPerRecord) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int r = 0; r < records; r++) {
                long gnssMs = startUtcMs + r * 1000L - GNSS_EPOCH_MS + LEAP_SECONDS * 1000L;
                int week = (int) (gnssMs / WEEK_MS);
                long sow = (gnssMs % WEEK_MS) / 10;   // time of week in 10 ms steps
                // CCU packet: battery, packet length, leap seconds, week
                magic(out, 0xF0);
                out.writeByte(90);
                out.writeInt(0);
                out.writeByte(LEAP_SECONDS);
                out.writeShort(week);
                // full location: satellites, location, time of week, squared speed
                magic(out, 0xAA);
                out.writeByte(9);
                location(out, r, 0);
                out.writeInt((int) sow);
                out.writeShort(400);
                // HRM
                magic(out, 0xBB);
                out.writeByte(72);
                motion(out);
                d20(out, 4000 + 100 * r, 40, 3, 20);
                // 4-stroke D1: pressure, water temperature, switch flags
                magic(out, 0xE2);
                out.writeByte(170);
                out.writeByte(130);
                out.writeByte(0x30);
                for (int s = 0; s < samplesPerRecord; s++) {
                    magic(out, 0x44);
                    location(out, r, s + 1);
                    out.writeShort(20);
                    motion(out);
                    d20(out, 4000 + 100 * r + s, 40, 3, 20);
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes buckets as 1.ext, 2.ext, ... into the CCU's bucket folder. */
    public static void write(File ccuBucketsDir, byte[]... buckets) throws IOException {
        ccuBucketsDir.mkdirs();
        String ext = MobsdkConfig.get("mobsdk.BucketFilenameExtension");
        for (int i = 0; i < buckets.length; i++) {
            Files.write(new File(ccuBucketsDir, (i + 1) + "." + ext).toPath(), buckets[i]);
        }
    }

    private static void magic(DataOutputStream out, int minor) throws IOException {
        out.writeByte(0x24);
        out.writeByte(minor);
    }

    private static void location(DataOutputStream out, int record, int sample) throws IOException {
        out.writeInt(473000000 + record * 1000 + sample * 10);   // latitude, 1e-7 degrees
        out.writeInt(130000000 + record * 1000 + sample * 10);   // longitude, 1e-7 degrees
        out.writeInt(52050);                                     // elevation, cm
    }

    private static void motion(DataOutputStream out) throws IOException {
        magic(out, 0x55);
        out.writeShort(16384);   // quaternion W = 1.0
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);       // acceleration
        out.writeShort(0);
        out.writeShort(2048);
    }

    /** 4-stroke D20: 15 bit engine speed, 8 bit throttle, 3 bit gear, 9 bit timing in 5 bytes. */
    private static void d20(DataOutputStream out, int rpm, int throttle, int gear, int timing) throws IOException {
        magic(out, 0xE1);
        long bits = ((long) (rpm & 0x7FFF) << 25) | ((long) (throttle & 0xFF) << 17)
                | ((long) (gear & 0x7) << 14) | ((long) (timing & 0x1FF) << 5);
        for (int shift = 32; shift >= 0; shift -= 8) {
            out.writeByte((int) (bits >> shift));
        }
    }
}
