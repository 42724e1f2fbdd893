/*
 * Sets the processing delay of a virtual CCU, either for all services or for the one named with
 * -s, and prints the CCU state afterwards. The -d value is passed on as an int, with no range
 * check in this class.
 */
package com.veldanix.mob.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ServiceType;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.exceptions.MobWriteError;
import com.veldanix.mob.kshrc.KshRc;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class SetServiceProcessingDelay extends CmdParser implements Node.CmdNodeListener {

	@Argument
	protected String ccuName;
	
	@Option(name = "-d", required = true)
	protected int delay;
	
	@Option(name = "-s")
    private ServiceType serviceType;

	private final VirtualCcuManager virtualCcuManager;	
	private final KLogger kLogger;
	private final KshRc kshRc;
	
	public SetServiceProcessingDelay(
			VirtualCcuManager virtualCcuManager,
			KshRc kshRc,
			KLogger kLogger) {
		super();
		this.virtualCcuManager = virtualCcuManager;
		this.kLogger = kLogger;
		this.kshRc = kshRc;
	}

	@Override
	public void execute(Node node, Command command) {
		this.serviceType = null;
		this.ccuName = null;
		this.delay = 0;
		parseArgs(command.parameters(), node);
		if (ccuName == null) ccuName = kshRc.defaultCcuName();
		CcuIdentifier ci = new CcuIdentifier(ccuName); 		
		
		try {
			// Without -s, the delay goes to the CCU-wide setter. With -s, for example -d 100, only
			// that service's delay becomes 100.
			if(this.serviceType == null){
				virtualCcuManager.getVirtualCcu(ci).setProcessingDelay(delay);
			} else {
				virtualCcuManager.getVirtualCcu(ci).setProcessingDelay(this.serviceType, delay);
			}
		} catch (MobWriteError me) {
			throw new RuntimeException(me.getMessage());
		}
		
		// The CCU is looked up again and its state text is printed, so the output shows the value
		// just written. A MobWriteError above ends the command before this point.
		String s = virtualCcuManager.getVirtualCcu(ci).state();
		kLogger.out().println(s);
	}
}
