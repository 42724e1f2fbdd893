/*
 * Prints the database view of a virtual CCU, using the text of that virtual CCU's toString.
 */
package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

public class ListCcuDataBaseCmd extends VirtualCccuBaseCmd implements Node.CmdNodeListener {
	
	private final KLogger klogger;
	
	public ListCcuDataBaseCmd(VirtualCcuManager virtualCcuManager, KshRc kshRc, KLogger klogger) {
		super(virtualCcuManager, kshRc);
		this.klogger = klogger;
	}

	@Override
	public void execute(Node node, Command command) {
		// Turns the command's CCU name into the inherited ccuIdentifier that the next line uses.
		ccuNameToIdentifier(command);
		klogger.out().println("CCU database of " + ccuIdentifier + ":\n" + virtualCcuManager.getVirtualCcu(ccuIdentifier).toString());
	}	
}
