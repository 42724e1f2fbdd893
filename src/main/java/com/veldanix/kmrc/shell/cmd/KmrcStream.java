/*
 * Turns multicast packet streaming on the Client on or off, then logs the streaming state read
 * back from the client.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.Client;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;

public class KmrcStream implements Node.CmdNodeListener {
	private final Client client;
	private final KLogger klogger;

	public KmrcStream(KLogger klogger, Client client) {
		this.client = client;
		this.klogger = klogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (command.parameters().size() > 1) {
			throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
		}
		// The literal words "true" and "false" enable or disable streaming, and any other single
		// word is rejected; with no argument nothing changes, so the command only reports the
		// current state.
		if (command.parameters().size() == 1 && command.parameters().get(0).equals("true")) {
			client.enableMulticastStreaming();
		} else if (command.parameters().size() == 1 && command.parameters().get(0).equals("false")) {
			client.disableMulticastStreaming();
		} else if (command.parameters().size() == 1) {
			throw new IllegalArgumentException("'" + command.line() + "' unknown parameter '" +
					command.parameters().get(0) + "', usage: " + node.id() + " " + node.params());
		}
		// The logged state comes from getShallStreamPackets after the call, not from the argument
		// given.
		if (client.getShallStreamPackets()) {
			klogger.log("protocol streaming enabled");
		} else {
			klogger.log("protocol streaming disabled");
		}
	}
}
