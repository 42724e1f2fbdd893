package com.veldanix.kmrc.io;

/**
 * This ConnectiveEndpointListener is the interface for a communications
 * endpoint (either a server or a client connection).
 */
public interface ConnectiveEndpointListener {

	/**
	 * Called for each incoming message data.
	 */
	void onMessageReceived(ConnectiveEndpoint received, final byte[] message);


	/**
	 * Called for errors, but not for connection broken events.
	 * @param where description of the state or cause of the error
	 * @param error The Error or null
	 */
	void onError(ConnectiveEndpoint source, String where, Error error);


	/**
	 * Deliver logging information
	 */
	void onLog(ConnectiveEndpoint source, String msg);


	/**
	 * Called when connection is closed locally.
	 */
	void onConnectionClosed(ConnectiveEndpoint source, String connection);


	/**
	 * Opposite to closed -> called if the connection was broken
	 * without a local close.
	 * Note: onError is not raised.
	 */
	void onConnectionDisconnected(ConnectiveEndpoint source, String connection);

}
