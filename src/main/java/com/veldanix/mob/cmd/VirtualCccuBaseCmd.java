package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

/**
 * Base of the virtual CCU commands that take an optional [<ccuIdentifier>]: without parameters the
 * default CCU of the kshrc is meant, otherwise the parameters joined (e.g. "bt:KTM SPORTMOTORCYCLE").
 */
public class VirtualCccuBaseCmd {

	protected VirtualCcuManager virtualCcuManager;
	protected CcuIdentifier ccuIdentifier;
	private final KshRc kshRc;

	protected VirtualCccuBaseCmd(VirtualCcuManager virtualCcuManager, KshRc kshRc) {
		this.virtualCcuManager = virtualCcuManager;
		this.kshRc = kshRc;
	}

	protected void ccuNameToIdentifier(Command command) {
		String ccuName = command.parameters().isEmpty() ? kshRc.defaultCcuName() : Kshell.join(command.parameters());
		ccuIdentifier = new CcuIdentifier(ccuName);
	}
}
