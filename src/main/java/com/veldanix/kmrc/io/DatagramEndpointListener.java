/*
 * Callbacks from a DatagramEndpoint. onMessageReceived and onError run on its reader thread, so
 * they delay the next receive.
 */
package com.veldanix.kmrc.io;

import com.veldanix.kmrc.io.kdatagramsocket.KDatagramPacket;

public interface DatagramEndpointListener {
	public void onError(DatagramEndpoint datagramEndpoint, String message, Error thrown);
	public void onMessageReceived(DatagramEndpoint datagramEndpoint, KDatagramPacket kDatagramPacket);
	public void onLog(DatagramEndpoint datagramEndpoint, String message);
}
