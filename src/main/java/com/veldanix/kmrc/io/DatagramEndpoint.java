/*
 * Wraps a KDatagramSocket made by a factory and runs a background reader thread that passes each
 * received packet, or a receive error, to a listener. Lifecycle state (OPENED or CLOSED) is kept
 * under a lock so the reader thread can check it. open creates the socket, starts the reader and
 * marks the endpoint OPENED. close marks it CLOSED, closes the socket, then interrupts and waits
 * for the reader. The order of these steps decides whether a receive failure is reported. The main
 * method shows two endpoints on loopback exchanging one message and its reply.
 */
package com.veldanix.kmrc.io;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.kdatagramsocket.KDatagramPacket;
import com.veldanix.kmrc.io.kdatagramsocket.KDatagramSocket;
import com.veldanix.kmrc.io.kdatagramsocket.KDatagramSocketFactory;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

// This class implements an endpoint for datagrams, that is a socket of some kind.
// The actual socket is supplied by the KDatagramSocket class, which encapsulates
// a datagram socket. 
public class DatagramEndpoint {
	/**
	 * Null until open and again after close; each open replaces it with a new socket from the
	 * factory.
	 */
	private KDatagramSocket kDatagramSocket;
	private Thread readerThread = null;
	private final Object stateLock = new Object();
	private final DatagramEndpointListener datagramEndpointListener;
	private final KDatagramSocketFactory kDataGramSocketFactory;
	/**
	 * Read and written through state() and setDatagramState(), which hold stateLock, because the
	 * reader thread reads it too.
	 */
	private DatagramState datagramState;
	
	/**
	 * Starts CLOSED with no socket. The factory parameter lets a caller choose how KDatagramSocket
	 * instances are built.
	 */
	public DatagramEndpoint(DatagramEndpointListener datagramEndpointListener, KDatagramSocketFactory kDataGramSocketFactory) {
		this.datagramEndpointListener = datagramEndpointListener;
		this.kDataGramSocketFactory = kDataGramSocketFactory;
		
		datagramState = DatagramState.CLOSED;
	}

	public DatagramEndpoint(DatagramEndpointListener datagramEndpointListener) {
		this(datagramEndpointListener, new KDatagramSocketFactory());
	}

	/**
	 * Throws an unchecked RuntimeException when already open. An IOException from the factory
	 * propagates before the reader starts, so the endpoint stays CLOSED.
	 */
	public void open(KTransportProtocol transportProtocol, InetAddress bindAddress, int bindPort) throws IOException {
		if (state().equals(DatagramState.OPENED)) {
			throw new RuntimeException("DatagramEndpoint already open, close it before opening again");
		}
		
		kDatagramSocket = kDataGramSocketFactory.create(transportProtocol, bindAddress, bindPort);
		// The socket must be assigned before the reader starts, because the reader reads
		// kDatagramSocket on its first receive.
		startReader(this);
		setDatagramState(DatagramState.OPENED);
	}
	
	/**
	 * Throws when already closed, so a second close is an error rather than a no-op.
	 */
	public void close() {
		if (datagramState.equals(DatagramState.CLOSED)) {
			throw new RuntimeException("DatagramEndpoint already closed");
		}
		
		// State flips to CLOSED before the socket closes, so the IOException that the close causes
		// in the reader is seen as deliberate and not reported through onError.
		setDatagramState(DatagramState.CLOSED);
		kDatagramSocket.close();
		stopReader();
		// Cleared only after the reader has stopped, since the reader dereferences this field.
		kDatagramSocket = null;
	}

	/**
	 * Throws RuntimeException when closed. Otherwise an IOException from the socket propagates to
	 * the caller.
	 */
	public void sendto(byte[] bytes, InetAddress toAddress, int toPort) throws IOException {
		if (state().equals(DatagramState.CLOSED)) {
			throw new RuntimeException("DatagramEndpoint is closed, can't send packets");
		}
		
		kDatagramSocket.sendTo(bytes, toAddress, toPort);
	}
	
	public String prettyState() {
		DatagramState state = state();
		
		switch(state) {
			case OPENED:
				// Appends the socket's toString, which is only meaningful while a socket exists.
				return "open, " + kDatagramSocket;
			case CLOSED:
				return "closed";
			default:
				return "unknown";
		}
	}

	private DatagramState state() {
		synchronized (stateLock) {
			return datagramState;
		}
	}

	private void setDatagramState(DatagramState datagramState) {
		synchronized (stateLock) {
			this.datagramState = datagramState;
			stateLock.notifyAll();
		}
	}
	
	/**
	 * The endpoint parameter is what the listener callbacks receive as their source.
	 */
	private void startReader(DatagramEndpoint datagramEndpoint) {
		readerThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Thread.currentThread().setName("DatagramEndpoint.Reader");
				// The interrupt flag is checked only between packets; an IOException from receive
				// is the other way out of the loop.
				while (!Thread.currentThread().isInterrupted()) {
					try {
						datagramEndpointListener.onMessageReceived(datagramEndpoint, kDatagramSocket.receive());
					} catch (IOException e) {
						// Errors while still OPENED are wrapped in an Error and reported. After
						// close the thread just exits silently.
						if (!state().equals(DatagramState.CLOSED)) {
							datagramEndpointListener.onError(datagramEndpoint, e.getMessage(), new Error(e));
						}
						
						return;
					}
				}
			}
		});
		
		readerThread.start();
	}

	private void stopReader() {
		if (readerThread != null) {
			if (readerThread.isAlive()) {
				readerThread.interrupt();
			}
			
			try {
				// A listener may close the endpoint from the reader thread itself
				if (readerThread != Thread.currentThread()) {
					// A thread joining itself would never return.
					readerThread.join();
				}
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the caller can still see it.
				Thread.currentThread().interrupt();
			} finally {
				readerThread = null;
			}
		}
	}
	
	/**
	 * The sender binds port 0 (an ephemeral port) and sends to the receiver's KPERF port. The
	 * receiver replies to the packet's source and closes; the sender then prints the reply and
	 * closes. Both closes run on reader threads.
	 */
	public static void main(String[] args) {
		DatagramEndpointListener sndListener = new DatagramEndpointListener() {

			@Override
			public void onLog(DatagramEndpoint datagramEndpoint, String message) {
				System.out.println("[SND] " + message);
				
			}

			@Override
			public void onError(DatagramEndpoint datagramEndpoint, String message, Error error) {
				System.err.println("[SND] " + message);
			}

			@Override
			public void onMessageReceived(DatagramEndpoint datagramEndpoint, KDatagramPacket kDatagramPacket) {
				System.out.println("[SND] Packet received from " + kDatagramPacket.fromAddress() + ":" + kDatagramPacket.fromPort() + " '" + new String(kDatagramPacket.data(), StandardCharsets.UTF_8) + "'");
				datagramEndpoint.close();
			}
		};
		
		DatagramEndpointListener rcvListener = new DatagramEndpointListener() {

			@Override
			public void onLog(DatagramEndpoint datagramEndpoint, String message) {
				System.out.println("[RCV] " + message);
				
			}

			@Override
			public void onError(DatagramEndpoint datagramEndpoint, String message, Error error) {
				System.err.println("[RCV] " + message);
			}

			@Override
			public void onMessageReceived(DatagramEndpoint datagramEndpoint, KDatagramPacket kDatagramPacket) {
				System.out.println("[RCV] Packet received from " + kDatagramPacket.fromAddress() + ":" + kDatagramPacket.fromPort() + " '" + new String(kDatagramPacket.data(), StandardCharsets.UTF_8) + "'");
				try {
					// A send failure is reported through onError, and close still runs afterwards.
					datagramEndpoint.sendto("Icke ooooch".getBytes(), kDatagramPacket.fromAddress(), kDatagramPacket.fromPort());
				} catch (IOException e) {
					onError(datagramEndpoint, e.getMessage(), new Error(e));
				}
				datagramEndpoint.close();
			}
		};
		
		try {
			DatagramEndpoint sender = new DatagramEndpoint(sndListener);
			sender.open(KTransportProtocol.UDP, InetAddress.getByName("127.0.0.1"), 0);
			DatagramEndpoint receiver = new DatagramEndpoint(rcvListener);
			receiver.open(KTransportProtocol.UDP, InetAddress.getByName("127.0.0.1"), TransportMap.KPERF.port());
			
			sender.sendto("Hello World".getBytes(), InetAddress.getByName("127.0.0.1"), TransportMap.KPERF.port());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
