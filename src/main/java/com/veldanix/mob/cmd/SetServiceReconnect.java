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

public class SetServiceReconnect extends CmdParser implements Node.CmdNodeListener {

	@Argument
	protected String ccuName;
	
	@Option(name = "-r", required = true)
	protected String shallReconnect;
	
	@Option(name = "-s")
    private ServiceType serviceType;

	private final VirtualCcuManager virtualCcuManager;	
	private final KLogger kLogger;
	private final KshRc kshRc;
	
	public SetServiceReconnect(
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
		// Reset so an omitted -s or name does not reuse the previous call's value.
		this.serviceType = null;
		this.ccuName = null;
		parseArgs(command.parameters(), node);
		if (ccuName == null) ccuName = kshRc.defaultCcuName();
		CcuIdentifier ci = new CcuIdentifier(ccuName); 		
		
		try {
			// Without -s the setting applies to the whole CCU; with -s only to that service.
			if(this.serviceType == null){
				// Boolean.parseBoolean is true only for "true" in any letter case; "yes", "1" or a
				// typo all give false.
				virtualCcuManager.getVirtualCcu(ci).setReconnect(Boolean.parseBoolean(shallReconnect));
			} else {
				virtualCcuManager.getVirtualCcu(ci).setReconnect(this.serviceType, Boolean.parseBoolean(shallReconnect));
			}
		} catch (MobWriteError me) {
			// A write error aborts unchecked, so the state below is not printed.
			throw new RuntimeException(me.getMessage());
		}
		
		// Prints the CCU state after the change so the result can be checked.
		String s = virtualCcuManager.getVirtualCcu(ci).state();
		kLogger.out().println(s);
	}
}
