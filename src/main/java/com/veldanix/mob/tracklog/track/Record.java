/*
 * Holds one header group of packets and the samples that follow it. Track calls nextPacket with
 * each packet and the state that packet just led to, and the state picks the field to fill. The
 * casts hold because the transition table allows only the matching packet types in each state.
 * getData then reads the header fields into one DataPoint.
 */
package com.veldanix.mob.tracklog.track;

import com.google.gson.GsonBuilder;
import com.veldanix.mob.tracklog.DataPoint;
import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.helper.GnssToUtc;
import com.veldanix.mob.tracklog.packets.CcuPacket;
import com.veldanix.mob.tracklog.packets.D1;
import com.veldanix.mob.tracklog.packets.D20;
import com.veldanix.mob.tracklog.packets.FullLocation;
import com.veldanix.mob.tracklog.packets.Hrm;
import com.veldanix.mob.tracklog.packets.Motion;
import com.veldanix.mob.tracklog.packets.Offroad4StrokeD1;
import com.veldanix.mob.tracklog.packets.Offroad4StrokeD20;
import com.veldanix.mob.tracklog.packets.Packet;
import com.veldanix.mob.tracklog.packets.ShortLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class Record implements Serializable {
    CcuPacket headerCcuPacket;
    FullLocation headerFullLocation;
    Hrm headerHrm;
    D20 headerD20;
    D1 headerD1;
    Motion headerMotion;
    List<Sample> samples = new ArrayList<> ();

    /**
     * The sample being filled; only a short-location packet sets it, and the table requires one
     * before a sample's motion and D20 packets.
     */
    private Sample currentSample;

    void nextPacket(TrackState newState, Packet packet) throws TrackLoggingException {
        switch (newState) {
            // Track never passes INITIALIZED here, since every transition leads out of that state.
            case INITIALIZED:
                throw new TrackLoggingException(TrackLoggingError.INTERNAL_STATE_ERROR, "internal error");
            case HEADER_CCU_PACKET_RECEIVED:
                headerCcuPacket = (CcuPacket) packet;
                break;
            case HEADER_FULL_LOCATION_RECEIVED:
                headerFullLocation = (FullLocation) packet;
                break;
            case HEADER_HRM_RECEIVED:
                headerHrm = (Hrm) packet;
                break;
            case HEADER_MOTION_RECEIVED:
                headerMotion = (Motion) packet;
                break;
            case HEADER_D20_RECEIVED:
                headerD20 = (D20) packet;
                break;
            case HEADER_WITH_BIKE_COMPLETED:
                headerD1 = (D1) packet;
                break;
            case SAMPLE_SHORT_LOCATION_RECEIVED:
                // A short-location packet always opens a new Sample and appends it before filling
                // it, so later motion and D20 packets go to the newest entry.
                currentSample = new Sample();
                samples.add(currentSample);
                currentSample.shortLocation = (ShortLocation) packet;
                break;
            case SAMPLE_MOTION_RECEIVED:
                currentSample.motion = (Motion) packet;
                break;
            case SAMPLE_COMPLETED:
                currentSample.d20 = (D20) packet;
                break;
            // A header without the D20 and D1 packets leads to these states, so such a record
            // stops the parse with this error.
            case SAMPLE_NO_BIKE_SHORT_LOCATION_RECEIVED:
            case SAMPLE_NO_BIKE_COMPLETED:
                throw new TrackLoggingException(TrackLoggingError.NOT_YET_IMPLEMENTED_IN_TRACK_LOGGING,"bike logging not yet implemented");
        }
    }

    public DataPoint getData() {
        DataPoint dataPoint = new DataPoint();
        // The time comes from the header's CCU week number and leap seconds together with the full
        // location's sowTimestamp; samples are not read.
        dataPoint.timestampMs = GnssToUtc.convertToMs(
                headerCcuPacket.weekNumber,
                headerFullLocation.sowTimestamp,
                headerCcuPacket.leapSeconds
        );
        // These casts need the header packets to be the Offroad4Stroke subclasses; any other
        // subclass of D20 or D1 makes them throw ClassCastException.
        dataPoint.engineSpeed = ((Offroad4StrokeD20) headerD20).engineSpeed;
        dataPoint.throttlePosition = ((Offroad4StrokeD20) headerD20).throttlePosition;
        dataPoint.waterTemperature = ((Offroad4StrokeD1) headerD1).waterTemperature;
        dataPoint.gearPosition = ((Offroad4StrokeD20) headerD20).gearPosition;
        return dataPoint;
    }

    @Override
    public String toString() {
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }
}
