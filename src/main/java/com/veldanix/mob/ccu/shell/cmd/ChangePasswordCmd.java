/*
 * Shell command that changes the password stored on a CCU. execute fills in the CCU name and the
 * old password from the rc defaults when they are not given, and checks the vin mode. It then gets
 * a ChangePassword service for the CCU's transport protocol, registers itself as listener and
 * calls change. The outcome comes back through onSuccess or onError, which only log.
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
import com.veldanix.mob.ccu.ChangePassword;
import com.veldanix.mob.cmd.CmdParser;
import com.veldanix.mob.kshrc.KshRc;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class ChangePasswordCmd extends CmdParser implements Node.CmdNodeListener, ChangePassword.Listener {
    @Argument
    protected String ccuName;

    /**
     * -n is mandatory, so newPassword comes only from the command line and has no rc fallback.
     */
    @Option(name = "-n", required = true)
    protected String newPassword;

    @Option(name = "-o")
    protected String oldPassword;

    @Option(name = "-m")
    protected VinLookupMode vinMode = VinLookupMode.V_250;

    private final KLogger kLogger;
    private final KshRc kshRc;

    public ChangePasswordCmd(KshRc kshRc, KLogger kLogger) {
        this.kLogger = kLogger;
        this.kshRc = kshRc;
    }

    @Override
    public void execute(Node node, Command cmd) {
        // Every parsed field is reset because the single instance built at startup is reused for
        // every call; a stale -o or -m would otherwise carry over.
        oldPassword = null;
        newPassword = null;
        ccuName = null;
        vinMode = VinLookupMode.V_250;

        parseArgs(cmd.parameters(), node);

        if (ccuName == null)
            ccuName = kshRc.defaultCcuName();
        // When -o is omitted, the rc default CCU password is taken as the current password.
        if (oldPassword == null)
            oldPassword = kshRc.defaultCcuPassword();

        // The same vin mode gate as the other CCU commands: V_250, V_350 and V_450 pass, and
        // anything else throws RuntimeException before any request is sent.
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
            ChangePassword changePassword = CcuServices.getChangePassword(ccuIdentifier.getKTransportProtocol());
            // This instance is added as a listener on each call, before change is sent.
            changePassword.addListener(this);
            changePassword.change(oldPassword, newPassword, vinMode.toString(), ccuIdentifier.getAddress());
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
    public void onSuccess(String password) {
        kLogger.log("Successfully changed password to '" + password + "'");
    }
}
