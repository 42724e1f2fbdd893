/*
 * Shell command that reads operating conditions from a CCU. execute fills in a missing CCU name
 * and password from the rc defaults and checks the vin mode. It then gets an OperatingCondition
 * service for the CCU's transport protocol, registers itself as listener and calls get. The
 * vehicle status or the error comes back through the listener callbacks, which log it.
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
import com.veldanix.mob.ccu.OperatingCondition;
import com.veldanix.mob.cmd.CmdParser;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.services.base.params.VehicleStatus;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class OperatingConditionCcuCmd extends CmdParser implements Node.CmdNodeListener, OperatingCondition.Listener {
    @Argument
    protected String ccuName;

    @Option(name = "-p")
    protected String password;

    /**
     * Defaults to V_250; execute restores the same default before each parse.
     */
    @Option(name = "-m")
    protected VinLookupMode vinMode = VinLookupMode.V_250;

    private final KLogger kLogger;
    private final KshRc kshRc;

    public OperatingConditionCcuCmd(KshRc kshRc, KLogger kLogger) {
        this.kLogger = kLogger;
        this.kshRc = kshRc;
    }

    @Override
    public void execute(Node node, Command cmd) {
        // Reset because the one instance created at startup is reused; without this, a previous -p
        // or -m would apply to the next call.
        password = null;
        ccuName = null;
        vinMode = VinLookupMode.V_250;

        parseArgs(cmd.parameters(), node);
        if (ccuName == null)
            ccuName = kshRc.defaultCcuName();

        if (password == null)
            password = kshRc.defaultCcuPassword();

        // Only V_250, V_350 and V_450 are accepted; any other value throws RuntimeException before
        // any CCU request.
        switch (vinMode) {
            case V_250:
            case V_350:
            case V_450:
                break;

            default:
                throw new RuntimeException("Vinmode " + vinMode.name() + " not supported here");
        }

        CcuIdentifier ccuIdentifier = new CcuIdentifier(ccuName);

        try {
            OperatingCondition operatingCondition = CcuServices.getOperatingCondition(ccuIdentifier.getKTransportProtocol());
            operatingCondition.addListener(this);
            // Sends the password, the vin mode as text and the CCU address; the result is not
            // returned here but delivered to onSuccess or onError.
            operatingCondition.get(password, vinMode.toString(), ccuIdentifier.getAddress());
        }
        catch (RrInternallException e) {
            // Exceptions thrown while getting the service or sending the request are logged as
            // "responseCode: reason", without the "Error:" prefix that onError uses.
            kLogger.logErr(e.result().getResponseCode() + ": " + e.result().getReason());
        }
    }

    @Override
    public void onEvent(CcuServiceEvent ccuServiceEvent) {

    }

    @Override
    public void onError(Result result) {
        kLogger.logErr("Error: " + result.getResponseCode() + " " + (result.getReason() != null ? result.getReason() : ""));
    }

    @Override
    public void onSuccess(VehicleStatus status) {
        // Prints the status in the form given by its own toString.
        kLogger.log(status.toString());
    }
}
