package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

/**
 * Prints the service settings and states of a virtual CCU, one line per service.
 */
public class StateOfVirtualCcuCmd extends VirtualCccuBaseCmd implements Node.CmdNodeListener {

	private final KLogger kLogger;

	public StateOfVirtualCcuCmd(VirtualCcuManager virtualCcuManager, KshRc kshRc, KLogger kLogger) {
		super(virtualCcuManager, kshRc);
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		ccuNameToIdentifier(command);
		kLogger.out().println(virtualCcuManager.getVirtualCcu(ccuIdentifier).state());
	}
}
