package com.veldanix.kmrc.io;

/**
 * Adds two callbacks to ConnectiveEndpointListener, each taking the endpoint and an address.
 */
public interface ServerListener extends ConnectiveEndpointListener {
	void onAccepted(ConnectiveEndpoint connectiveEndpoint, String address);
	void onAccepting(ConnectiveEndpoint connectiveEndpoint, String address);
}
