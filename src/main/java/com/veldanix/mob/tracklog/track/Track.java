/*
 * Checks a packet stream and collects it into records. Each packet goes through nextPacket, which
 * asks TrackState for the next state using the transition table, opens a new Record whenever a CCU
 * packet is accepted, passes the packet to that record and counts it by type. close() must follow
 * the last packet; it sets CLOSED, and only then do the getters for data points, times and
 * locations answer, while any further packet is refused.
 */
package com.veldanix.mob.tracklog.track;

import com.veldanix.mob.tracklog.DataPoint;
import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.helper.GnssToUtc;
import com.veldanix.mob.tracklog.packets.GpsCoordinate;
import com.veldanix.mob.tracklog.packets.Packet;
import com.veldanix.mob.tracklog.packets.PacketType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Track implements Serializable {
    /**
     * Changes only through the transition table in nextPacket and through close(), which alone
     * sets CLOSED.
     */
    private TrackState state = TrackState.INITIALIZED;
    // allowed packet types per state and the state each one leads to
    static Map<TrackState, Map<PacketType, TrackState>> transitionTable = new HashMap<TrackState, Map<PacketType, TrackState>>() {
        {
            // A track must start with a CCU packet, and entering this state is also the only way a
            // Record is opened.
            put(TrackState.INITIALIZED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.CCUPACKET, TrackState.HEADER_CCU_PACKET_RECEIVED);
            }});
            put(TrackState.HEADER_CCU_PACKET_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.FULLLOCATION, TrackState.HEADER_FULL_LOCATION_RECEIVED);
            }});
            put(TrackState.HEADER_FULL_LOCATION_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.HRM, TrackState.HEADER_HRM_RECEIVED);
            }});
            put(TrackState.HEADER_HRM_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.MOTION, TrackState.HEADER_MOTION_RECEIVED);
            }});
            // Here the stream forks: a D20 packet of any of the three kinds continues the
            // with-bike header, while a short location goes straight to the no-bike sample path.
            put(TrackState.HEADER_MOTION_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.FOUR_STROKE_D20, TrackState.HEADER_D20_RECEIVED);
                put(PacketType.TWO_STROKE_D20, TrackState.HEADER_D20_RECEIVED);
                put(PacketType.STREET_D20, TrackState.HEADER_D20_RECEIVED);
                put(PacketType.SHORTLOCATION, TrackState.SAMPLE_NO_BIKE_SHORT_LOCATION_RECEIVED);
            }});
            put(TrackState.HEADER_D20_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.FOUR_STROKE_D1, TrackState.HEADER_WITH_BIKE_COMPLETED);
                put(PacketType.TWO_STROKE_D1, TrackState.HEADER_WITH_BIKE_COMPLETED);
                put(PacketType.STREET_D1, TrackState.HEADER_WITH_BIKE_COMPLETED);
            }});
            put(TrackState.HEADER_WITH_BIKE_COMPLETED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.SHORTLOCATION, TrackState.SAMPLE_SHORT_LOCATION_RECEIVED);
            }});
            put(TrackState.SAMPLE_SHORT_LOCATION_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.MOTION, TrackState.SAMPLE_MOTION_RECEIVED);
            }});
            put(TrackState.SAMPLE_MOTION_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.FOUR_STROKE_D20, TrackState.SAMPLE_COMPLETED);
                put(PacketType.TWO_STROKE_D20, TrackState.SAMPLE_COMPLETED);
                put(PacketType.STREET_D20, TrackState.SAMPLE_COMPLETED);
            }});
            // From a completed sample, a short location starts another sample in the same record
            // and a CCU packet starts a new record; no other packet type is accepted.
            put(TrackState.SAMPLE_COMPLETED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.SHORTLOCATION, TrackState.SAMPLE_SHORT_LOCATION_RECEIVED);
                put(PacketType.CCUPACKET, TrackState.HEADER_CCU_PACKET_RECEIVED);
            }});
            put(TrackState.SAMPLE_NO_BIKE_SHORT_LOCATION_RECEIVED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.MOTION, TrackState.SAMPLE_NO_BIKE_COMPLETED);
            }});
            put(TrackState.SAMPLE_NO_BIKE_COMPLETED, new HashMap<PacketType, TrackState>() {{
                put(PacketType.SHORTLOCATION, TrackState.SAMPLE_NO_BIKE_SHORT_LOCATION_RECEIVED);
                put(PacketType.CCUPACKET, TrackState.HEADER_CCU_PACKET_RECEIVED);
            }});
        }
    };
    private List<Record> records = new ArrayList<>();
    /**
     * Per-sample time step for getStopTimeMs: a last record starting at 1,000,000 ms with 20
     * samples stops at 1,001,000 ms.
     */
    private static final int SAMPLING_OFFSET_MS = 50;
    private long parsedBinaryBytes = 0L;
    private Record currentRecord;
    /**
     * Packet count per type, zero-filled in the constructor so the get in nextPacket never returns
     * null and unboxing never fails.
     */
    private Map<PacketType, Integer> map = new HashMap<> ();

    public Track() {
        for (PacketType packetType: PacketType.values()) {
            map.put(packetType, 0);
        }
    }

    public void nextPacket(Packet packet) throws TrackLoggingException {
        if (state.equals(TrackState.CLOSED)) {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is closed, no packets can be appended");
        }
        // Throws on a packet the current state does not allow, before any record or count changes;
        // CLOSED never reaches here because of the check above.
        state = state.nextPacket(packet);

        // The first accepted packet always enters this state, so currentRecord is set before it is
        // used below.
        if (state.equals(TrackState.HEADER_CCU_PACKET_RECEIVED)) {
            currentRecord = new Record();
            records.add(currentRecord);
        }
        currentRecord.nextPacket(state, packet);
        // Counted only after the record stored the packet, so a packet that throws is not counted.
        map.put(packet.packetType, map.get(packet.packetType)+1);
    }

    public void close() throws TrackLoggingException {
        // A stream with no packets leaves records empty.
        if (records.size()==0) {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is empty");
        }
        // Any other end state means a cut-off record, for example a stream that stops right after
        // the header's D1 packet; the state stays unchanged when this throws.
        if (!state.equals(TrackState.SAMPLE_COMPLETED)) {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is corrupted");
        }
        state = TrackState.CLOSED;
    }

    public List<Record> getRecords() {
        return records;
    }

    public List<DataPoint> getData() throws TrackLoggingException {
        List<DataPoint> dataPoints = new ArrayList<> ();
        // Yields one DataPoint per record, built from its header only, not one per sample.
        if (state.equals(TrackState.CLOSED)) {
            for (Record record: records) {
                dataPoints.add(record.getData());
            }
        }
        else {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is not yet complete");
        }
        return dataPoints;
    }

    public long getStartTimeMs() throws TrackLoggingException {
        if (state.equals(TrackState.CLOSED)) {
            // Index 0 exists because close() refuses an empty track.
            return getUtcFromRecord(records.get(0));
        }
        else {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is not yet complete");
        }
    }

    public long getStopTimeMs() throws TrackLoggingException {
        if (state.equals(TrackState.CLOSED)) {
            Record lastRecord = records.get(records.size()-1);
            long timeStartLastRecord = getUtcFromRecord(lastRecord);
            return timeStartLastRecord + SAMPLING_OFFSET_MS * lastRecord.samples.size();
        }
        else {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is not yet complete");
        }
    }

    public GpsCoordinate getStartLocation() throws TrackLoggingException {
        if (state.equals(TrackState.CLOSED)) {
            return records.get(0).headerFullLocation.gpsCoordinate;
        }
        else {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is not yet complete");
        }
    }

    public GpsCoordinate getLastLocation() throws TrackLoggingException {
        if (state.equals(TrackState.CLOSED)) {
            Record lastRecord = records.get(records.size()-1);
            // The last record holds at least one sample: close() needs SAMPLE_COMPLETED, which is
            // reached only after a short location that appended a sample to the current record.
            return lastRecord.samples.get(lastRecord.samples.size()-1).shortLocation.gpsCoordinate;
        }
        else {
            throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR, "track log is not yet complete");
        }
    }

    /**
     * Same conversion Record.getData uses for its timestamp, taken from the record's header
     * packets.
     */
    private long getUtcFromRecord(Record record) {
        return GnssToUtc.convertToMs(
                record.headerCcuPacket.weekNumber,
                record.headerFullLocation.sowTimestamp,
                record.headerCcuPacket.leapSeconds
        );
    }

    public void setParsedBinaryBytes(long parsedBinaryBytes) {
        this.parsedBinaryBytes = parsedBinaryBytes;
    }

    public int getSize() {
        return records.size();
    }
    
    /**
     * Counts each record's header as one point plus its samples: records with 3 and 5 samples give
     * 4 + 6 = 10.
     */
    public int getNumberDataPoints() {
        int samples = 0;
        for (Record record: records) {
            samples += 1 + record.samples.size();
        }
        return samples;
    }

    public long getParsedBinaryBytes() {
        return parsedBinaryBytes;
    }

    @Override
    public String toString() {
        StringBuilder summary = new StringBuilder();
        // HashMap iteration gives no fixed type order; each line pads the type name to 29
        // characters and the count to 6.
        for (PacketType packetType: map.keySet()) {
            summary.append(String.format("%-29s %6d\n",packetType, map.get(packetType)));
        }
        summary.append(String.format("%-29s %6d\n", "Parsed binary bytes", parsedBinaryBytes));
        return summary.toString();
    }
}
