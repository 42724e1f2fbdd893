/*
 * Logs turn-by-turn sender events through the given KLogger. Online and offline notices go through
 * onServiceMsg, which adds the "[TBT  NAV]" tag to the indented text.
 */
package com.veldanix.mob.services.tbt.shell;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.services.tbt.TbtSender;
import com.veldanix.mob.services.tbt.TbtSenderEvent;
import com.veldanix.mob.utils.Formatter;

/**
 * Navigation App, client side, or references to Tbt services 
 *
 */
public class NavApp implements TbtSenderEvent {
	
	private KLogger kLogger;

	public NavApp(KLogger kLogger) {
		this.kLogger = kLogger;		
	}

	@Override
	public void onServiceMsg(TbtSender srv, String msg) {
		// The srv argument is ignored, so only the message text is logged.
		kLogger.log("[TBT  NAV]" + Formatter.indent(msg));
	}

	@Override
	public void onServiceOnline(TbtSender srv) {
		onServiceMsg(srv, "services online");		
	}

	@Override
	public void onServiceOffline(TbtSender srv) {
		onServiceMsg(srv, "services offline");
	}

}
