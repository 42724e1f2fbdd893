/*
 * Reads or changes the VIN lookup mode of a virtual CCU, chosen by name or by the shell's default.
 * Giving -m sets the mode, and leaving it out only prints the current one.
 */
package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VinLookupMode;
import com.veldanix.mob.VirtualCcu;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRc;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class GetSetVinModeCmd extends CmdParser implements Node.CmdNodeListener {

	@Argument
	protected String ccuName;
	
	@Option(name = "-m")
	protected VinLookupMode vinMode;
	
	private final VirtualCcuManager virtualCcuManager;
	private final KshRc kshRc;
	private final KLogger kLogger;
		
	public GetSetVinModeCmd(VirtualCcuManager virtualCcuManager, KshRc kshRc, KLogger kLogger) {
		this.virtualCcuManager = virtualCcuManager;
		this.kshRc = kshRc;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		this.ccuName = null;
		// vinMode starts as null, not as a default mode, because null is what selects the
		// read-only branch below.
		this.vinMode = null;
		parseArgs(command.parameters(), node);
		if (this.ccuName == null) this.ccuName = kshRc.defaultCcuName();
		
		try {
			VirtualCcu vccu = this.virtualCcuManager.getVirtualCcu(new CcuIdentifier(ccuName));
			VinLookupMode _vinMode = this.vinMode;
			
			if (_vinMode == null) {
				kLogger.out().println("VIN Lookup Mode of " + this.ccuName +  ": " + vccu.getVinMode().name());
			} else {
				vccu.setVinMode(_vinMode);
				// The printed mode is read back from the CCU after setting, not echoed from the
				// argument.
				kLogger.out().println("VIN Lookup Mode " + this.ccuName +  " set to : " + vccu.getVinMode().name());
			}
			
		} catch (Exception e) {
			// Every exception is rethrown unchecked carrying only its message; the original
			// exception and its stack trace are not kept.
			throw new RuntimeException(e.getMessage());
		}
	}
}
