/*
 * Shell command that queries or toggles the Resolver's debug mode. With no argument it logs the
 * current flag. The argument true enables debug with this object as the message sink, so Resolver
 * debug output reaches the shell logger through log, and false disables it.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;

public class ResolverDebugCmd extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.ResolverDebugApi {

	private KLogger klogger;

	public ResolverDebugCmd(KLogger klogger) {
		this.klogger = klogger;
	}

	@Override
	public void execute(Node c, Command cmd) {
		try {
			if (cmd.parameters().size() == 0) {
				klogger.log("Debug=" + Resolver.getInstance().isDebugEnabled());
			} else if (cmd.parameters().size() == 1) {
				switch (cmd.parameters().get(0)) {
				case "true":
					Resolver.getInstance().enableDebug(this);
					break;
				case "false":
					Resolver.getInstance().disableDebug();
					break;
				// Any other word is rejected with the usage message, including differently cased
				// forms such as TRUE, since the switch compares strings exactly.
				default:
					throw new IllegalArgumentException(
							"'" + cmd.line() + "' parameter error, usage: " + c.id() + " " + c.params());
				}
			} else {
				throw new IllegalArgumentException(
						"'" + cmd.line() + "' parameter error, usage: " + c.id() + " " + c.params());
			}
		} catch (ResolverException e) {
			klogger.logErr(e.getResolverError().toString());
		}

	}

	@Override
	public void log(String msg) {
		klogger.log(msg);
	}

}
