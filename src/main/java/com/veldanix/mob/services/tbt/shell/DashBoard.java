/*
 * Logs each turn-by-turn receiver event through the KLogger given at construction. Every callback
 * turns its event into a short text and passes it through onServiceMsg. That method adds the "[TBT
 * DSB]" tag and the Formatter.indent form of the text, so all dashboard output shares one format
 * and one place to change it.
 */
package com.veldanix.mob.services.tbt.shell;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.services.tbt.TbtReceiver;
import com.veldanix.mob.services.tbt.TbtReceiverEvent;
import com.veldanix.mob.services.tbt.Visibility;
import com.veldanix.mob.utils.Formatter;

/**
 * TBT Services DashBoard
 *
 */
public class DashBoard implements TbtReceiverEvent {
	
	private KLogger kLogger;

	public DashBoard(KLogger kLogger) {
		this.kLogger = kLogger;		
	}

	@Override
	public void onServiceMsg(TbtReceiver srv, String msg) {
		// This is the single logging point. The srv argument is not used in the text, so output
		// does not tell receivers apart.
		kLogger.log("[TBT  DSB]" + Formatter.indent(msg));		
	}

	@Override
	public void onServiceOnline(TbtReceiver srv) {
		onServiceMsg(srv, "services online");		
	}

	@Override
	public void onServiceOffline(TbtReceiver srv) {
		onServiceMsg(srv, "services offline");		
	}

	@Override
	public void onDefaultUiContext(TbtReceiver srv) {
		onServiceMsg(srv, "Set Default UI Context");
	}

	@Override
	public void onGuidanceUiContext(TbtReceiver srv) {
		onServiceMsg(srv, "Set Guidance UI Context");
	}

	@Override
	public void onChangeWidgetContent(TbtReceiver srv, String widget, String content) {
		// Widget and content are joined unquoted. For example, widget "eta" and content "12:30"
		// log "Change eta content to 12:30".
		onServiceMsg(srv, "Change " + widget + " content to " + content);
	}

	@Override
	public void onChangeWidgetVisibility(TbtReceiver srv, String widget, Visibility visibility) {
		// The visibility value appears through its own string conversion.
		onServiceMsg(srv, "Change " + widget + " visibility to " + visibility);		
	}

}
