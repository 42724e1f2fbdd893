package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VirtualCcuManager;

/**
 * Shuts down a virtual CCU and removes it with its persisted data; the identifier is mandatory.
 */
public class DeleteVirtualCcuCmd implements Node.CmdNodeListener {

	private final VirtualCcuManager virtualCcuManager;
	private final KLogger kLogger;

	public DeleteVirtualCcuCmd(VirtualCcuManager virtualCcuManager, KLogger kLogger) {
		this.virtualCcuManager = virtualCcuManager;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (command.parameters().isEmpty()) {
			throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
		}
		CcuIdentifier ccuIdentifier = new CcuIdentifier(Kshell.join(command.parameters()));
		virtualCcuManager.delete(ccuIdentifier);
		kLogger.out().println("deleted virtual CCU " + ccuIdentifier);
	}
}
