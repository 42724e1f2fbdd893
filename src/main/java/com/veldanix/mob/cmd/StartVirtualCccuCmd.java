/*
 * Starts the virtual CCU named in the command through the manager, and reports it.
 */
package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

public class StartVirtualCccuCmd extends VirtualCccuBaseCmd implements Node.CmdNodeListener  {

	private final KLogger klogger;
	
	public StartVirtualCccuCmd(VirtualCcuManager virtualCcuManager, KshRc kshRc, KLogger klogger) {
		super(virtualCcuManager, kshRc);
		this.klogger = klogger;
	}

	@Override
	public void execute(Node node, Command command) {
		// Sets the inherited ccuIdentifier from the command; both start and the message below use
		// it.
		super.ccuNameToIdentifier(command);
		virtualCcuManager.start(ccuIdentifier);
		klogger.out().println("started virtual CCU " + ccuIdentifier);
	}
}
