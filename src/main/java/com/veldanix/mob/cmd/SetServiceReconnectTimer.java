/*
 * Sets the reconnect timer of a virtual CCU, either for the whole CCU or for the single service
 * given with -s, and then prints the resulting CCU state. The required -t value is an int and is
 * passed on unchanged.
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

public class SetServiceReconnectTimer extends CmdParser implements Node.CmdNodeListener {

	@Argument
	protected String ccuName;
	
	@Option(name = "-t", required = true)
	protected int reconnectTimer;
	
	@Option(name = "-s")
    private ServiceType serviceType;

	private final VirtualCcuManager virtualCcuManager;	
	private final KLogger kLogger;
	private final KshRc kshRc;
	
	public SetServiceReconnectTimer(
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
		// This is cleared along with the other fields so that each call starts from a known state
		// before parsing.
		this.reconnectTimer = 0;
		parseArgs(command.parameters(), node);
		if (ccuName == null) ccuName = kshRc.defaultCcuName();
		CcuIdentifier ci = new CcuIdentifier(ccuName); 		
		
		try {
			// For example, -t 30 alone sets 30 CCU-wide, while -t 30 together with -s sets it only
			// for that service type.
			if(this.serviceType == null){
				virtualCcuManager.getVirtualCcu(ci).setReconnectTimer(reconnectTimer);
			} else {
				virtualCcuManager.getVirtualCcu(ci).setReconnectTimer(this.serviceType, reconnectTimer);
			}
		} catch (MobWriteError me) {
			throw new RuntimeException(me.getMessage());
		}
		
		String s = virtualCcuManager.getVirtualCcu(ci).state();
		kLogger.out().println(s);
	}
}
