/*
 * Holds each packet's type; toString gives the type's display name and a pretty-printed Gson JSON
 * dump of every field, private ones included.
 */
package com.veldanix.mob.tracklog.packets;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class Packet implements Serializable {
    public final PacketType packetType;

    public Packet(PacketType packetType) {
        this.packetType = packetType;
    }

    @Override
    public String toString() {
        return packetType + " : " + new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }
}
