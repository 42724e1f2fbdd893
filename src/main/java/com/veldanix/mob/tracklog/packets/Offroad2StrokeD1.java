/*
 * Placeholder for the two-stroke D1 packet: the constructor throws
 * NOT_YET_IMPLEMENTED_IN_TRACK_LOGGING without reading the stream, so no instance is ever
 * returned.
 */
package com.veldanix.mob.tracklog.packets;

import com.veldanix.mob.tracklog.TrackLoggingError;
import com.veldanix.mob.tracklog.TrackLoggingException;

public class Offroad2StrokeD1 extends D1 {


    public Offroad2StrokeD1(UnsignedDataInputStream dataInputStream) throws TrackLoggingException {
        super(PacketType.TWO_STROKE_D1);
        // TODO: Write the implementation according to the specification

        throw new TrackLoggingException(TrackLoggingError.NOT_YET_IMPLEMENTED_IN_TRACK_LOGGING,
                this.getClass().getSimpleName() + " not yet implemented");
    }
}
