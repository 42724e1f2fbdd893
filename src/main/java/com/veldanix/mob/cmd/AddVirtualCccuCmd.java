package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

/**
 * Adds (creates and persists) a virtual CCU; it is started separately with start.
 */
public class AddVirtualCccuCmd extends VirtualCccuBaseCmd implements Node.CmdNodeListener {

	private final KLogger kLogger;

	public AddVirtualCccuCmd(VirtualCcuManager virtualCcuManager, KLogger kLogger, KshRc kshRc) {
		super(virtualCcuManager, kshRc);
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		ccuNameToIdentifier(command);
		virtualCcuManager.add(ccuIdentifier);
		kLogger.out().println("added virtual CCU " + ccuIdentifier);
	}
}
