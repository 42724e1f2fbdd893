package com.veldanix.kmrc.io.kdatagramsocket.udp;

import com.veldanix.kmrc.io.kdatagramsocket.KDatagramPacket;
import com.veldanix.kmrc.io.kdatagramsocket.KDatagramSocket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class UdpKDatagramSocket extends KDatagramSocket {
	private static final int MAX_DATAGRAM = 65535;

	private final DatagramSocket socket;

	public UdpKDatagramSocket(InetAddress bindAddress, int bindPort) throws IOException {
		socket = new DatagramSocket(bindPort, bindAddress);
	}

	@Override
	public KDatagramPacket receive() throws IOException {
		DatagramPacket packet = new DatagramPacket(new byte[MAX_DATAGRAM], MAX_DATAGRAM);
		socket.receive(packet);
		byte[] data = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
		return new KDatagramPacket(data, packet.getAddress(), packet.getPort());
	}

	@Override
	public void sendTo(byte[] bytes, InetAddress toAddress, int toPort) throws IOException {
		socket.send(new DatagramPacket(bytes, bytes.length, toAddress, toPort));
	}

	@Override
	public void close() {
		socket.close();
	}

	@Override
	public String toString() {
		return "udp:" + socket.getLocalAddress().getHostAddress() + ":" + socket.getLocalPort();
	}
}
