/*
 * Shell command that logs the Resolver's state report under a heading about its base URLs,
 * ignoring any arguments.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;

public class ResolverStatesCmd extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.ResolverDebugApi {

	private KLogger klogger;

	public ResolverStatesCmd(KLogger klogger) {
		this.klogger = klogger;
	}

	@Override
	public void execute(Node c, Command cmd) {
		try {
			klogger.log("Resolver's internal base URLs states:\n" + Resolver.getInstance().getResolverState());
		} catch (ResolverException e) {
			// Resolver failures become an error line rather than an exception.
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
