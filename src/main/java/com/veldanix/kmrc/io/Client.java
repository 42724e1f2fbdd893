package com.veldanix.kmrc.io;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KSocket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;

/**
 * A Client that provides a multicastSocket over which data can
 * be broadcasted (here: 239.75.84.77)
 */
public class Client extends ConnectiveEndpoint {

	private static final int MAX_MULTICAST_PAYLOAD = 65507;

	public static final String MULTICASTGROUP = "239.75.84.77";
	protected MulticastSocket socket = null;
	private InetAddress group;
	private int SeqNr = 0;
	private long timeSinceEnabled = 0;
	private boolean shallStreamPackets = false;

	public Client(ClientListener listener) {
		super(listener);
	}

	/**
	 * override, make method public
	 */
	@Override
	public ClientListener connectionListener() {
		return (ClientListener) super.connectionListener();
	}

	public boolean getShallStreamPackets() {
		return shallStreamPackets;
	}

	// PUBLIC INTERFACE to RECEIVER/SENDER

	public void enableMulticastStreaming() {
		if (shallStreamPackets) {
			return;
		}
		SeqNr = 0;
		timeSinceEnabled = System.currentTimeMillis();
		shallStreamPackets = true;
		// create the multicast socket used to send to MULTICASTGROUP:KSTREAM port
		if (socket == null) {
			try {
				this.socket = new MulticastSocket();
				this.group = InetAddress.getByName(MULTICASTGROUP);
			} catch (IOException e) {
				shallStreamPackets = false;
				connectionListener().onError(this, "Error setting up Multicast", null);
			}
		}
	}

	public void disableMulticastStreaming() {
		if (!shallStreamPackets) {
			return;
		}
		shallStreamPackets = false;
	}

	/** stream json encoded packet on MULTICASTGROUP:KSTREAM port (up to 65507 characters) to other listening clients.
	 * <div>The streamed Json message wraps the received payload with status information about the received packet:
	 * <ul><li>Connection: ... identifies the connection of this endpoint's ksocket
	 * <li>SeqNr: ... counts streamed packets, reset with 'enable'
	 * <li>When: ... is the amount of time in ms elapsed since last call to 'enable'
	 * <li>Received: ...: payload of the received message
	 * </ul>
	 * </div>
	 * @param payload the received message
	 */
	public void multicastReceivedPacket(KSocket socket, byte[] payload) {
		if (!shallStreamPackets) {
			return;
		}
		sendMulticast("Received",socket,payload);
	}

	/** stream json encoded packet on MULTICASTGROUP:KSTREAM port (up to 65507 characters) to other listening clients.
	 * <div>The streamed Json message wraps the sent payload with status information about the sent packet:
	 * <ul><li>Connection: ... identifies the connection of this endpoint's ksocket
	 * <li>SeqNr: ... counts streamed packets, reset with 'enable'
	 * <li>When: ... is the amount of time in ms elapsed since last call to 'enable'
	 * <li>Sent: ...: payload of the sent message
	 * </ul>
	 * </div>
	 * @param payload the sent message
	 */
	public void multicastSentPacket(KSocket socket,  byte[] payload) {
		if (!shallStreamPackets) {
			return;
		}
		sendMulticast("Sent",socket,payload);
	}


	private void sendMulticast(String type, KSocket socket,  byte[] payload) {
		/*
		 * Json format: { Connection: ..., SeqNr: ..., When: ..., Received:
		 * ... } or { Connection: ..., SeqNr: ..., When: ..., Sent: ... }
		 */
		String msg = "{"
					+ "\"Connection\":\"" + ksocket().toString() + "\","
					+ "\"SeqNr\":" + ++SeqNr  + ","
					+ "\"When\":" + (System.currentTimeMillis() - timeSinceEnabled) + ","
					+ "\""+ type + "\":" + new String(payload, StandardCharsets.UTF_8)
					+ "}";

		if (msg.length() > MAX_MULTICAST_PAYLOAD) {
			msg = msg.substring(0, MAX_MULTICAST_PAYLOAD);
		}
		byte[] data = msg.getBytes();
		DatagramPacket packet = new DatagramPacket(data, Math.min(data.length, MAX_MULTICAST_PAYLOAD),
				this.group, TransportMap.KSTREAM.port());
		try {
			this.socket.send(packet);
		} catch (IOException e) {
			connectionListener().onError(this, "error sending on multicast socket " + e.getMessage(), null);
		}
	}

}
