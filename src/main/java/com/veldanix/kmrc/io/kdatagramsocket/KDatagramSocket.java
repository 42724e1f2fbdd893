package com.veldanix.kmrc.io.kdatagramsocket;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Transport used by DatagramEndpoint: receive returns one packet, sendTo sends bytes to an address
 * and port, and close releases the socket.
 */
public abstract class KDatagramSocket {
	public abstract KDatagramPacket receive() throws IOException;
	public abstract void sendTo(byte[] bytes, InetAddress toAddress, int toPort) throws IOException;
	public abstract void close();
}
