package com.veldanix.kmrc.io;

import static org.junit.Assert.assertEquals;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Client/server pair on loopback: the connect/close rules the shells' endpoint commands rely on. */
public class ConnectiveEndpointTest {
	private static final String HOST = "127.0.0.41";

	private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private static class ClientOnly implements ClientListener {
		public void onMessageReceived(ConnectiveEndpoint e, byte[] m) { }
		public void onError(ConnectiveEndpoint s, String where, Error e) { }
		public void onLog(ConnectiveEndpoint s, String msg) { }
		public void onConnectionClosed(ConnectiveEndpoint s, String c) { }
		public void onConnectionDisconnected(ConnectiveEndpoint s, String c) { }
		public void onConnecting(ConnectiveEndpoint e, String a) { }
		public void onConnected(ConnectiveEndpoint e, String a) { }
	}

	private static class ServerOnly implements ServerListener {
		public void onMessageReceived(ConnectiveEndpoint e, byte[] m) { }
		public void onError(ConnectiveEndpoint s, String where, Error e) { }
		public void onLog(ConnectiveEndpoint s, String msg) { }
		public void onConnectionClosed(ConnectiveEndpoint s, String c) { }
		public void onConnectionDisconnected(ConnectiveEndpoint s, String c) { }
		public void onAccepted(ConnectiveEndpoint e, String a) { }
		public void onAccepting(ConnectiveEndpoint e, String a) { }
	}

	@Test(timeout = 30000)
	public void exchangeDisconnectAndReconnect() throws Exception {
		Server s = new Server(new ServerOnly() {
			@Override public void onMessageReceived(ConnectiveEndpoint e, byte[] m) { received.add("S:" + new String(m)); }
		});
		Client c = new Client(new ClientOnly() {
			@Override public void onMessageReceived(ConnectiveEndpoint e, byte[] m) { received.add("C:" + new String(m)); }
		});
		try {
			s.establish(KTransportProtocol.TCP, TransportMap.KPERF, HOST);
			s.wait4State(ConnectionState.LINKING);
			c.establish(KTransportProtocol.TCP, TransportMap.KPERF, HOST);
			c.wait4Connected();
			s.wait4Connected();
			c.sendMsg("hello".getBytes());
			assertEquals("S:hello", received.poll(5, TimeUnit.SECONDS));
			s.sendMsg("world".getBytes());
			assertEquals("C:world", received.poll(5, TimeUnit.SECONDS));

			// an active disconnect of the client: the server accepts again (reconnect is its default)
			c.disconnect();
			c.wait4ReadyToEstablish();
			s.wait4State(ConnectionState.LINKING);

			// the client can be established again
			c.establish(KTransportProtocol.TCP, TransportMap.KPERF, HOST);
			c.wait4Connected();
			c.sendMsg("again".getBytes());
			assertEquals("S:again", received.poll(5, TimeUnit.SECONDS));
		} finally {
			s.setShallReconnect(false);
			c.setShallReconnect(false);
			try { c.disconnect(); } catch (RuntimeException ignore) { }
			c.wait4ReadyToEstablish();
			try { s.disconnect(); } catch (RuntimeException ignore) { }
			s.wait4ReadyToEstablish();
		}
	}

	@Test(timeout = 30000)
	public void disconnectAbortsPendingAcceptAndFreesThePort() throws Exception {
		Server s = new Server(new ServerOnly());
		s.establish(KTransportProtocol.TCP, TransportMap.KPERF, HOST);
		s.wait4State(ConnectionState.LINKING);
		s.disconnect();
		assertEquals(ConnectionState.READY_TO_ESTABLISH, s.state());
		// bound again on the same port
		s.establish(KTransportProtocol.TCP, TransportMap.KPERF, HOST);
		s.wait4State(ConnectionState.LINKING);
		s.setShallReconnect(false);
		s.disconnect();
		assertEquals(ConnectionState.READY_TO_ESTABLISH, s.state());
	}

	@Test(timeout = 30000)
	public void disconnectRightAfterEstablishLeavesNoConnection() throws Exception {
		Server s = new Server(new ServerOnly());
		Client c = new Client(new ClientOnly());
		s.establish(KTransportProtocol.TCP, TransportMap.KPERF, HOST);
		s.wait4State(ConnectionState.LINKING);
		try {
			for (int i = 0; i < 50; i++) {
				c.establish(KTransportProtocol.TCP, TransportMap.KPERF, HOST);
				try {
					c.disconnect();
				} catch (IllegalArgumentException alreadyDone) {
					// the connect finished and was closed before the disconnect looked
				}
				c.wait4ReadyToEstablish();
				// the server is accepting again (or still), never left connected to a closed client
				s.wait4State(ConnectionState.LINKING);
			}
		} finally {
			s.setShallReconnect(false);
			s.disconnect();
		}
	}
}
