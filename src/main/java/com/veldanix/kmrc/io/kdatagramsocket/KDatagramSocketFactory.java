package com.veldanix.kmrc.io.kdatagramsocket;

import com.veldanix.kmrc.io.kdatagramsocket.udp.UdpKDatagramSocket;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Turns a KTransportProtocol into a KDatagramSocket bound to the given address and port. Only UDP
 * is handled; any other protocol fails with an IOException. DatagramEndpoint calls it on each
 * open.
 */
public class KDatagramSocketFactory {
	public KDatagramSocket create(KTransportProtocol transportProtocol, InetAddress bindAddress, int bindPort) throws IOException {
		if (transportProtocol.equals(KTransportProtocol.UDP)) {
			return new UdpKDatagramSocket(bindAddress, bindPort);
		}
			
		throw new IOException("KDataGramSocketFactory.create(): unknown transport protocol");
	}
}
