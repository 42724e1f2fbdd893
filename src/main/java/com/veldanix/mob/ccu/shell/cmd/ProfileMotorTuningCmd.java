/*
 * Uploads a new, shuffled UST parameter set to a CCU through the profile-motor-tuning service for
 * that CCU's transport protocol. The CCU name and password come from the arguments, or from the
 * shell's configured defaults when they are left out. This object registers itself as the service
 * listener, so the outcome is logged later through onSuccess or onError, and service events are
 * ignored. Only the V_250, V_350 and V_450 lookup modes are accepted.
 */
package com.veldanix.mob.ccu.shell.cmd;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VinLookupMode;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.ProfileMotorTuning;
import com.veldanix.mob.cmd.CmdParser;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.services.ust.params.UstParams;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class ProfileMotorTuningCmd extends CmdParser implements Node.CmdNodeListener, ProfileMotorTuning.Listener {

	@Argument
	protected String ccuName;
	
	@Option(name = "-p")
	protected String password;
	
	@Option(name = "-m")
	protected VinLookupMode vinMode = VinLookupMode.V_250;
	
	private final KLogger kLogger;
	private final KshRc kshRc;
	
	public ProfileMotorTuningCmd(KshRc kshRc, KLogger kLogger) {
		super();
		this.kLogger = kLogger;
		this.kshRc = kshRc;
	}

	@Override
	public void execute(Node node, Command command) {
		// The fields are cleared before parsing because this one instance serves every invocation.
		// Without this, an option left out now would keep the value from the previous run.
		this.password = null;
		this.ccuName = null;
		this.vinMode = VinLookupMode.V_250;
		parseArgs(command.parameters(), node);
		if (this.ccuName == null) this.ccuName = kshRc.defaultCcuName();
		if (this.password == null) this.password = kshRc.defaultCcuPassword();
		
		// Any mode other than these three throws before a service is looked up or anything is
		// sent.
		switch (vinMode) {
		case V_250:
		case V_350:
		case V_450:
			break;
		default:
			throw new RuntimeException("Vinmode " + vinMode.name() + " not supported here");
		}
		
		CcuIdentifier ci = new CcuIdentifier(this.ccuName);
		
		try {
			ProfileMotorTuning profileMotorTuning = CcuServices.getProfileMotorTuning(ci.getKTransportProtocol());
			// The listener is added before upload so that any result raised by the upload reaches
			// onSuccess or onError on this object.
			profileMotorTuning.addListener(this);
			UstParams params = new UstParams();
			params.shuffle();
			profileMotorTuning.upload(password, vinMode.toString(), ci.getAddress(), params);
		} catch (RrInternallException rie) {
			kLogger.logErr(rie.result().getResponseCode() + ": " + rie.result().getReason());
		}
	}

	@Override
	public void onSuccess(UstParams ustParams) {
		kLogger.log("Sucessfully uploaded UST parameters");
	}

	@Override
	public void onError(Result result) {
		kLogger.logErr("Error: " + result.getResponseCode() + " " + (result.getReason() != null ? result.getReason() : ""));
	}

	@Override
	public void onEvent(CcuServiceEvent event) {
	}
}
