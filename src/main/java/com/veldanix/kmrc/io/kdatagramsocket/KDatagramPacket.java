package com.veldanix.kmrc.io.kdatagramsocket;

import java.net.InetAddress;

/**
 * Holds one received datagram; the data array is stored and returned without copying.
 */
public class KDatagramPacket {
	private final byte [] data;
	private final InetAddress fromAddress;
	private final int fromPort;

	public KDatagramPacket(byte[] data, InetAddress fromAddress, int fromPort) {
		this.data = data;
		this.fromAddress = fromAddress;
		this.fromPort = fromPort;
	}
	
	// Should contain the received data
	public byte[] data() {
		return data;
	}
	
	// Should contain the address we received the packet from
	public InetAddress fromAddress() {
		return fromAddress;
	}

	// Should contain the port we received the packet from
	public int fromPort() {
		return fromPort;
	}
}
