package com.veldanix.kmrc.io;

/**
 * A ConnectiveEndpoint whose listener is a ServerListener; connectionListener narrows the return
 * type by casting.
 */
public class Server extends ConnectiveEndpoint {
	public Server(ServerListener serverListener) {
		super(serverListener);
	}

	@Override public ServerListener connectionListener() {
		return (ServerListener) super.connectionListener();
	}
}
