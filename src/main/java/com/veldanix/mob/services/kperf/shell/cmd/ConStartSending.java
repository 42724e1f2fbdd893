/*
 * Shell command that starts probe sending on the connection-oriented service. It accepts no
 * parameters and passes the work to KPerfCon.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.kperf.KPerfCon;

public class ConStartSending implements Node.CmdNodeListener {

	private final KPerfCon KPerfCon;
	public ConStartSending(KPerfCon kPerfCon) {
		this.KPerfCon = kPerfCon;
	}

	@Override
	public void execute(Node node, Command command) {
		// Any argument is rejected with a usage message built from the node's id and parameter
		// text, and sending is not started.
		if (command.parameters().size() != 0) {
			throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " "
					+ node.params());
		}
		this.KPerfCon.startSendingProbes();		
	}

}
