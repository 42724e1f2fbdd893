package com.veldanix.mob.tracklog.packets;

/**
 * Vehicle related data packet
 */
public class D1 extends Packet {

    /**
     * Base for Data 1 packets; each subclass passes its own PacketType.
     */
    public D1(PacketType packetType) {
        super(packetType);
    }

}
