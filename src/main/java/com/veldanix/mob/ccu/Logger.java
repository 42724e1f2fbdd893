/*
 * Receives already formatted log lines from CcuServices.log.
 */
package com.veldanix.mob.ccu;

public interface Logger {
	void log(final String formattedString);
}
