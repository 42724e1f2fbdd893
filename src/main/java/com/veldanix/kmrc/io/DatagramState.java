/*
 * Endpoint lifecycle: starts CLOSED, open sets OPENED, close sets CLOSED again.
 */
package com.veldanix.kmrc.io;

public enum DatagramState {
	OPENED,CLOSED;
}
