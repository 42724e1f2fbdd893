/*
 * A thread that listens on a multicast group at the KSTREAM port and logs each datagram as
 * pretty-printed JSON, or logs the raw text if it fails to parse. run creates the socket, picks a
 * network interface, joins the group, then receives until interrupted. stopSniffer interrupts and
 * joins the thread. interrupt is overridden to also close the socket, so a blocked receive ends
 * with an IOException. The socket field is volatile so the stopping thread sees the socket that
 * run assigned.
 */
package com.veldanix.kmrc.io;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.shell.KLogger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

public class KSniffer extends Thread {
	/**
	 * DatagramPacket truncates any datagram longer than this buffer.
	 */
	private static final int BUFSIZE = 65527;
	private volatile MulticastSocket socket = null;
	private KLogger kLogger; 

	public KSniffer(KLogger kLogger) {
		this.kLogger = kLogger;
	}

	public void stopSniffer() throws InterruptedException {
		if (isAlive()) {
	    	interrupt();
	    }
	    
	    // Runs even when the thread is not alive, in which case it returns at once.
	    join();
	}
	
	@Override
	public void interrupt() {
		super.interrupt();
		// Copied to a local so that run's finally clearing the field cannot cause a null
		// dereference between the check and close.
		MulticastSocket socket = this.socket;
		if (socket != null) {
			socket.close();
		}
		
	}
	
	@Override
	public void run() {
		socket = null;
		try {
			socket = new MulticastSocket(TransportMap.KSTREAM.port());
		} catch (IOException e) {
			kLogger.logErr("Error new MulticastSocket(): " + e.getMessage());
			return;
		}

		InetAddress address = null;
		
		try {
			address = InetAddress.getByName("239.75.84.77");
		} catch (UnknownHostException e) {
			kLogger.logErr("Error InetAddress.getByName(239.75.84.77): " + e.getMessage());
			return;
		}

		System.setProperty("java.net.preferIPv4Stack", "true");
		
		Enumeration<NetworkInterface> interfaces = null;
		
		try {
			interfaces = NetworkInterface.getNetworkInterfaces();
		} catch (SocketException e) {
			kLogger.logErr("Error NetworkInterface.getNetworkInterfaces(): " + e.getMessage());
			return;
		}
		
		while (interfaces.hasMoreElements()) {
			NetworkInterface ni = interfaces.nextElement();
			Enumeration<InetAddress> addresses = ni.getInetAddresses();
			while (addresses.hasMoreElements()) {
				InetAddress addr = addresses.nextElement();
				// Keeps only site-local unicast addresses. Every match sets the socket's interface
				// again, so with several matches the last one wins; any failure ends run.
				if ((addr.isSiteLocalAddress()) &&
						!(addr.isAnyLocalAddress()) &&
						!(addr.isLinkLocalAddress()) &&
						!(addr.isLoopbackAddress()) &&
						!(addr.isMulticastAddress())) {
					try {
						socket.setNetworkInterface(NetworkInterface.getByName(ni.getName()));
					} catch (SocketException e) {
						kLogger.logErr("Error socket.setNetworkInterface(): " + e.getMessage());
						return;
					}
				}
			}
		}

		try {
			// A failed join is only logged; the receive loop still starts.
			socket.joinGroup(address);
		} catch (IOException e) {
			kLogger.logErr("Error InetAddress.getByName(239.75.84.77): " + e.getMessage());
		}

		Thread.currentThread().setName("KSniffer");
		kLogger.log("Sniffer running");
		byte[] buf = new byte[BUFSIZE];
		try {
			// A stop that came before the socket existed closed nothing, so the flag ends the loop.
			while(!isInterrupted()) {
				DatagramPacket packet = new DatagramPacket(buf, buf.length);
				socket.receive(packet);
				logPacket(packet);
			}
		} catch (IOException e) {
			// Thread.interrupted() also clears the flag. An IOException caused by a stop is
			// expected and is not logged as an error.
			if (!Thread.interrupted()){
				kLogger.logErr("Error socket.receive(packet): " + e.getMessage());
			}
		} finally {
			// Runs on every exit from the loop, so the socket is closed and the field cleared even
			// after an error.
			socket.close();
			socket = null;
			kLogger.log("Sniffer stopped");
		}
	}
	
	private void logPacket(DatagramPacket packet) {
		// Decodes only the received length, not the whole reused buffer.
		String data = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
		GsonBuilder b = new GsonBuilder();
		b.setPrettyPrinting();
		Gson gson = b.create();
		
		try {
			// Parses into generic maps and lists and re-serializes them pretty-printed. A new Gson
			// instance is built for every packet.
			Object o = gson.fromJson(data, Object.class);
			kLogger.log(gson.toJson(o));
		} catch (JsonSyntaxException e) {
			kLogger.logErr("json syntax error while parsing received packet: " + data);
		}

	}
}
