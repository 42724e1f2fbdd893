package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VirtualCcu;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class GetSetVinCmd extends CmdParser implements Node.CmdNodeListener {

	@Argument
	protected String ccuName;

	@Option(name = "-v")
	protected String vin;

	private final VirtualCcuManager virtualCcuManager;
	private final KshRc kshRc;
	private final KLogger kLogger;

	public GetSetVinCmd(VirtualCcuManager virtualCcuManager, KshRc kshRc, KLogger kLogger) {
		this.virtualCcuManager = virtualCcuManager;
		this.kshRc = kshRc;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		this.ccuName = null;
		// Reset so that leaving out -v means "query", not "set to the previous value".
		this.vin = null;
		parseArgs(command.parameters(), node);
		if (this.ccuName == null) this.ccuName = kshRc.defaultCcuName();

		try {
			VirtualCcu vccu = this.virtualCcuManager.getVirtualCcu(new CcuIdentifier(ccuName));
			if (this.vin == null) {
				kLogger.out().println("VIN of " + this.ccuName + ": " + vccu.getVin());
			} else {
				vccu.setVin(this.vin);
				kLogger.out().println("VIN of " + this.ccuName + " set to : " + vccu.getVin());
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
}
