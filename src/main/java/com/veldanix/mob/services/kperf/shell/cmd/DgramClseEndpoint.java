/*
 * Shell command that closes the local datagram endpoint and then prints the endpoint's state. It
 * takes no parameters and rejects any argument with a usage message.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.io.DatagramEndpoint;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;

public class DgramClseEndpoint implements Node.CmdNodeListener {

	private final DatagramEndpoint datagramEndpoint;
	private final KLogger kLogger;

	public DgramClseEndpoint(DatagramEndpoint datagramEndpoint,
			KLogger kLogger) {
		this.datagramEndpoint = datagramEndpoint;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (command.parameters().size() != 0) {
			throw new IllegalArgumentException("'" + command.line()
					+ "' parameter error, usage: " + node.id() + " "
					+ node.params());
		}
		this.datagramEndpoint.close();
		// The state is printed after close, so the output shows the endpoint's condition after
		// closing.
		kLogger.out().println("State " + datagramEndpoint.prettyState());
	}

}
