package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.VirtualCcu;
import com.veldanix.mob.VirtualCcuManager;

/**
 * Lists the virtual CCUs with the connection states of their services.
 */
public class ListLocalCcus implements Node.CmdNodeListener {

	private final VirtualCcuManager virtualCcuManager;
	private final KLogger kLogger;

	public ListLocalCcus(VirtualCcuManager virtualCcuManager, KLogger kLogger) {
		this.virtualCcuManager = virtualCcuManager;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (virtualCcuManager.getAllVirtualCcus().isEmpty()) {
			kLogger.out().println("no virtual CCUs");
			return;
		}
		for (VirtualCcu ccu : virtualCcuManager.getAllVirtualCcus()) {
			kLogger.out().println(String.format("%-25s %s", ccu.getCcuIdentifier(), ccu.connectionStates()));
		}
	}
}
