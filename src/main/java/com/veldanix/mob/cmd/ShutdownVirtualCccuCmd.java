/*
 * Asks the virtual CCU manager to shut down the CCU named in the command, and reports it.
 */
package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

public class ShutdownVirtualCccuCmd extends VirtualCccuBaseCmd implements Node.CmdNodeListener  {

	private final KLogger kLogger;
	
	public ShutdownVirtualCccuCmd(VirtualCcuManager virtualCcuManager, KshRc kshRc, KLogger kLogger) {
		super(virtualCcuManager, kshRc);
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		ccuNameToIdentifier(command);
		virtualCcuManager.shutdown(ccuIdentifier);
		// The message is printed only after shutdown returns, so an exception from shutdown means
		// no message is printed.
		kLogger.out().println("shutting down CCU " + ccuIdentifier);
	}
}
