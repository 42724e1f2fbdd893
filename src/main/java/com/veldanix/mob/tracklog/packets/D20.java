package com.veldanix.mob.tracklog.packets;

/**
 * Vehicle related data packet
 */
public class D20 extends Packet {

    /**
     * Base for Data 20 packets; each subclass passes its own PacketType.
     */
    public D20(PacketType packetType) {
        super(packetType);
    }

}
