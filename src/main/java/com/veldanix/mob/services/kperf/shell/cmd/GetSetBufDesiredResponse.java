/*
 * Shell command that shows or sets whether a response is requested for each probe. It uses the
 * same zero, one or many argument pattern as the other get/set commands.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.kperf.KPerf;

public class GetSetBufDesiredResponse implements Node.CmdNodeListener {
	private final KPerf kPerf;
	private final KLogger kLogger;

	public GetSetBufDesiredResponse(KPerf kPerf, KLogger kLogger) {
		this.kPerf = kPerf;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (command.parameters().size() == 0) {
			kLogger.out().println("Response desired: " + this.kPerf.isResponseDesired());
		} else {
			if (command.parameters().size() == 1) {
				try {
					// Boolean.parseBoolean accepts any text. Only "true", in any letter case,
					// gives true, so "yes" or "1" sets the flag to false.
					this.kPerf.setResponseDesired(Boolean.parseBoolean(command.parameters().get(0)));
				} catch (NumberFormatException e) {
					this.kLogger.logErr("error: " + e.getMessage());
				}
			} else {
				throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
			}
		}
	}

}
