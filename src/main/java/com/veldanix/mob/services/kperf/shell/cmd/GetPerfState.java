/*
 * Shell command that prints the state of a KPerf service by printing the object itself through the
 * logger. It works for both the connection and connectionless services. It rejects any argument.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.kperf.KPerf;

public class GetPerfState implements Node.CmdNodeListener {
	private final KPerf kPerf;
	private final KLogger kLogger;

	public GetPerfState(KPerf kPerf, KLogger kLogger) {
		this.kPerf = kPerf;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (command.parameters().size() != 0) {
			throw new IllegalArgumentException("'" + command.line()
					+ "' parameter error, usage: " + node.id() + " "
					+ node.params());
		}
		// println on the object prints its toString(), so the format is set by the KPerf
		// implementation.
		kLogger.out().println(kPerf);
	}

}
