/*
 * Shell command that inspects the Resolver's file cache. With no argument it logs the list of
 * entries, with one argument it logs the content of the named entry, and more arguments throw a
 * usage error.
 */
package com.veldanix.mob.resolver.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;

public class ListCacheEntries extends CmdParserWithPoison implements Node.CmdNodeListener, Resolver.ResolverDebugApi {

	private KLogger klogger;

	public ListCacheEntries(KLogger klogger) {
		this.klogger = klogger;
	}

	@Override
	public void execute(Node c, Command cmd) {
		try {
			if (cmd.parameters().size() == 0)
				klogger.log("File Cache entries:\n" + Resolver.getInstance().listCacheEntries());
			else if (cmd.parameters().size() == 1)
				klogger.log(Resolver.getInstance().catFileCacheEntry(cmd.parameters().get(0)));
			else
				throw new IllegalArgumentException(
						"'" + cmd.line() + "' parameter error, usage: " + c.id() + " " + c.params());
		} catch (ResolverException e) {
			// Resolver failures are logged as errors rather than propagated, while the usage
			// IllegalArgumentException is not caught here and reaches the shell.
			klogger.logErr(e.getResolverError().toString());
		}

	}

	@Override
	public void log(String msg) {
		klogger.log(msg);
		
	}

}
