/*
 * Holds the three packets of one sample, filled in turn by Record.nextPacket.
 */
package com.veldanix.mob.tracklog.track;

import com.veldanix.mob.tracklog.packets.D20;
import com.veldanix.mob.tracklog.packets.Motion;
import com.veldanix.mob.tracklog.packets.ShortLocation;

import java.io.Serializable;

class Sample implements Serializable {
    ShortLocation shortLocation;
    Motion motion;

    D20 d20;
}
