package com.veldanix.kmrc.io;

/**
 * This ClientListener extends the EndpointListener and
 * provides additional callbacks for client/server connection
 * state changes.
 */
public interface ClientListener extends ConnectiveEndpointListener {

	/**
	 * Called by the Client when it tries to connect to the server
	 */
	void onConnecting(ConnectiveEndpoint client, String connection);

	/**
	 * Called when connection established
	 */
	void onConnected(ConnectiveEndpoint client, String connection);

}
