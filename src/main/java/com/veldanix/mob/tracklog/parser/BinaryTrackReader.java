/*
 * Turns a binary stream into a Track. Each packet is a fixed-size type header and a payload whose
 * length the type fixes; both are read into one reused buffer, decoded by PacketFactory and passed
 * to Track.nextPacket in stream order. End of stream closes the track, and an optional MirrorData
 * callback sees the raw header and payload bytes as they are consumed.
 */
package com.veldanix.mob.tracklog.parser;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.packets.Packet;
import com.veldanix.mob.tracklog.packets.PacketFactory;
import com.veldanix.mob.tracklog.packets.PacketType;
import com.veldanix.mob.tracklog.packets.UnsignedDataInputStream;
import com.veldanix.mob.tracklog.track.Track;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BinaryTrackReader {
    private long parsedBytes = 0;

    /**
     * Receives slices of the reader's reused buffer, so only the first len bytes are current and
     * the next read overwrites them.
     */
    public interface MirrorData {
        void onParsedBuffer(byte[] data, int len) throws TrackLoggingException;
    }

    private MirrorData mirrorData = null;
    public Track parse(InputStream is) throws TrackLoggingException {
        parsedBytes = 0;
        // Reused for every header and payload; a type whose length exceeds 1606 makes readFully
        // throw IndexOutOfBoundsException.
        byte [] data = new byte [1606];
        Track track = new Track ();
        DataInputStream dataStream = new DataInputStream(is);
        while (true) {
            try {
                dataStream.readFully(data, 0, PacketFactory.PACKET_TYPE_SIZE);
                PacketType type = PacketType.valueOf(data);
                if (mirrorData != null) {
                    mirrorData.onParsedBuffer(data,PacketFactory.PACKET_TYPE_SIZE);
                }
                // A stream that ends inside this payload also raises EOFException, so the partial
                // packet is dropped and close() decides whether the track is complete.
                dataStream.readFully(data, 0, type.length());
                // Wraps the whole buffer, so the decoder must read only type.length() bytes;
                // anything past that is left over from earlier packets.
                UnsignedDataInputStream uis = new UnsignedDataInputStream (new ByteArrayInputStream(data));
                Packet packet = PacketFactory.createPacket(type, uis);
                track.nextPacket(packet);
                // The payload is mirrored only after the track accepted the packet, so a rejected
                // packet leaves its header mirrored without its payload.
                if (mirrorData != null) {
                    mirrorData.onParsedBuffer(data, type.length());
                }
                // This is an instance field that is reset at the start of each parse call, so
                // the count covers only the current stream.
                parsedBytes += PacketFactory.PACKET_TYPE_SIZE + type.length();
            }
            catch (EOFException e) {
                // end of the stream ends the track
                break;
            }
            catch (IOException e) {
                throw new TrackLoggingException (TrackLoggingError.INTERNAL_IO_ERROR, e.getMessage());
            }
        }
        // Throws if no packet arrived or the last record is unfinished.
        track.close();
        track.setParsedBinaryBytes(parsedBytes);
        return track;
    }

    public void setMirrorData(MirrorData mirrorData) {
        this.mirrorData = mirrorData;
    }

    /**
     * Parses a fixed file under the user's home directory and prints the per-type packet counts
     * from Track.toString; any failure prints only its message.
     */
    public static void main(String[] args) {

        File path = new File(System.getProperty("user.home"),"Downloads/buckets");
        File bucket = new File (path, "1.bkt");
        BinaryTrackReader parser = new BinaryTrackReader();
        try {
            Track track = parser.parse(new FileInputStream(bucket));
            System.out.println(track);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

}
