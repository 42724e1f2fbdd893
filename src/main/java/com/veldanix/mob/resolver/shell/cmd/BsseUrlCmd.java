/*
 * Shell command that reads or replaces the base URL of the shared Resolver singleton. Called with
 * no argument it logs the current value, and called with one argument it sets the URL to that
 * argument.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;

public class BsseUrlCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
	private KLogger klogger;

	public BsseUrlCmd(KLogger klogger) {
		this.klogger = klogger;

	}

	@Override
	public void execute(Node node, Command cmd) {
		// Two or more arguments throw to the shell with a usage line built from the node's id and
		// its parameter text.
		if (cmd.parameters().size() > 1) {
			throw new IllegalArgumentException("'" + cmd.line() + "' parameter error, usage: " + node.id() + " "
					+ node.params());
		}

		try {
			if (cmd.parameters().size() == 0) {
				klogger.log("Base Url: " + Resolver.getInstance().getBaseUrl());
			} else {
				Resolver.getInstance().setBaseUrl(cmd.parameters().get(0));
			}
		} catch (ResolverException e) {
			klogger.logErr(e.getMessage());
		}
	}


}
