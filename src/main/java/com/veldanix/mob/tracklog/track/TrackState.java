/*
 * Lists the parser states and steps from one to the next by looking up the incoming packet's type
 * in Track.transitionTable, so the order of allowed packets is defined there, not here.
 */
package com.veldanix.mob.tracklog.track;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.packets.Packet;
import com.veldanix.mob.tracklog.packets.PacketType;

import java.util.Map;

enum TrackState {
    INITIALIZED, HEADER_CCU_PACKET_RECEIVED, HEADER_FULL_LOCATION_RECEIVED, HEADER_HRM_RECEIVED, HEADER_MOTION_RECEIVED,
    HEADER_D20_RECEIVED, HEADER_WITH_BIKE_COMPLETED,
    SAMPLE_SHORT_LOCATION_RECEIVED, SAMPLE_MOTION_RECEIVED, SAMPLE_COMPLETED,
    SAMPLE_NO_BIKE_SHORT_LOCATION_RECEIVED, SAMPLE_NO_BIKE_COMPLETED, CLOSED;

    /**
     * CLOSED has no table entry and hits the first branch. An unexpected packet raises a
     * BUCKET_PARSER_ERROR.
     */
    TrackState nextPacket(Packet packet) throws TrackLoggingException {
        // A new state needs an entry in Track.transitionTable, or every packet reaching it raises
        // INTERNAL_STATE_ERROR.
        Map<PacketType, TrackState> packetTypeTrackStateMap = Track.transitionTable.get(this);
        if (packetTypeTrackStateMap == null) {
            throw new TrackLoggingException(TrackLoggingError.INTERNAL_STATE_ERROR);
        }
        else {
            // Only the packet's type decides the move; its contents are not examined.
            TrackState nextState = packetTypeTrackStateMap.get(packet.packetType);
            if (nextState == null) {
                throw new TrackLoggingException(TrackLoggingError.BUCKET_PARSER_ERROR,
                        "session received unexpected packet '" + packet.packetType + "' in state : " + this
                );
            }
            else {
                return nextState;
            }
        }
    }
}
