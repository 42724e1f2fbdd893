package com.veldanix.kmrc.io;

/**
 * A ConnectionState specifies the general state of the ConnectiveEndpoint and its connection.
 */

public enum ConnectionState {
	// init state, ready for establish()
	READY_TO_ESTABLISH, 				

	// establish() called
	START_LINKING,						

	// linking in progress
	LINKING, 							

	// connection established, receiver running
	CONNECTED,							

	// connection closed locally
	CLOSED,
	// connection broken by the peer or the socket
	DISCONNECTED;
}
