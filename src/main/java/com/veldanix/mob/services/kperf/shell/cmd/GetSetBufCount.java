/*
 * Shell command that shows or sets the number of buffers to transmit. With no argument it prints
 * the current count. With one argument it sets the count, and with more it fails with a usage
 * message.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.kperf.KPerf;

public class GetSetBufCount implements Node.CmdNodeListener {
	private final KPerf kPerf;
	private final KLogger kLogger;

	public GetSetBufCount(KPerf kPerf, KLogger kLogger) {
		this.kPerf = kPerf;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (command.parameters().size() == 0) {
			kLogger.out().println("number of buffers to send: " + this.kPerf.getBuffcount());
		} else {
			if (command.parameters().size() == 1) {
				try {
					// For example "count 100" passes 100. "count abc" makes parseInt throw before
					// the setter runs, so the error is logged and the count stays unchanged.
					this.kPerf.setBufCount(Integer.parseInt(command.parameters().get(0)));
				} catch (NumberFormatException e) {
					this.kLogger.logErr("error: " + e.getMessage());
				}
			} else {
				throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
			}
		}
	}

}
