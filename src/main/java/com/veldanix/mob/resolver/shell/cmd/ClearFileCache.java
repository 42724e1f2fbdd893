/*
 * Shell command that asks the shared Resolver to clear its file cache, ignoring any arguments, and
 * reports Resolver failures through the logger instead of throwing.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;

public class ClearFileCache extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.ResolverDebugApi {

	private KLogger klogger;

	public ClearFileCache(KLogger klogger) {
		this.klogger = klogger;
	}

	@Override
	public void execute(Node c, Command cmd) {
		try {
			Resolver.getInstance().clearFileCache();
		} catch (ResolverException e) {
			klogger.logErr(e.getResolverError().toString());
		}
	}

	/**
	 * Writes messages received through the Resolver debug interface to the shell logger unchanged.
	 */
	@Override
	public void log(String msg) {
		klogger.log(msg);
		
	}

}
