/*
 * Shell command that claims a CCU for a bike model, in two steps. execute asks the resolver for
 * the bike model that matches the article id. MyresolverReceiver, given the CCU identifier and
 * desired password up front, builds a Claiming service once the model arrives and starts the
 * claim. MyClaimingListener then logs the outcome. All output goes through the shared logger, and
 * nothing is returned to the shell.
 */
package com.veldanix.mob.ccu.shell.cmd;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.Claiming;
import com.veldanix.mob.cmd.CmdParser;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.resolver.Gettable;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.ResolverError;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.services.base.params.VehicleStatus;

import java.util.ArrayList;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class ClaimCcuCmd extends CmdParser implements Node.CmdNodeListener {
    /**
     * Article id used when -a is not given; it is also shown in the claim command's help text.
     */
    public static final String DEFAULT_ARTICLE_ID = "F8101U5";
    @Argument
    protected String ccuName;
    @Option(name = "-p")
    protected String desiredPassword;
    @Option(name = "-a")
    private String articleId = DEFAULT_ARTICLE_ID;
    /**
     * Set on each execute and handed to the resolver receiver, which keeps its own reference to
     * it.
     */
    private CcuIdentifier ccuIdentifier;
    private final KLogger kLogger;
    private final KshRc kshRc;

    public ClaimCcuCmd(KshRc kshRc, KLogger kLogger) {
        this.kLogger = kLogger;
        this.kshRc = kshRc;
    }

    @Override
    public void execute(Node node, Command cmd) {
        // Fields are reset before parsing because this instance serves every invocation; articleId
        // returns to the default so that an earlier -a does not stick.
        desiredPassword = null;
        ccuName = null;
        articleId = DEFAULT_ARTICLE_ID;


        parseArgs(cmd.parameters(), node);
        if (ccuName == null)
            ccuName = kshRc.defaultCcuName();

        // Without -p, the rc default CCU password becomes the password requested for the claimed
        // CCU.
        if (desiredPassword == null)
            desiredPassword = kshRc.defaultCcuPassword();

        ccuIdentifier = new CcuIdentifier(ccuName);

        try {
            // run starts the lookup, and the claim itself happens in onGotBikeModel, so a failed
            // lookup means no claim is attempted.
            Resolver.getInstance().createBikeModelByArticleIdGetter(articleId, new MyresolverReceiver(kLogger, ccuIdentifier, desiredPassword)).run();
        }
        catch (ResolverException e) {
            // Only a ResolverException thrown while creating or running the getter is caught here;
            // errors delivered to the receiver go to its onError.
            kLogger.logErr(e.getResolverError().toString());
        }
    }

    /**
     * Claim outcome listener; on success it does not use the protocol, password, bucket name,
     * location or vehicle status it receives and only logs a fixed message.
     */
    private static class MyClaimingListener implements Claiming.Listener {
        private final KLogger kLogger;

        public MyClaimingListener(KLogger kLogger) {
            this.kLogger = kLogger;
        }

        @Override
        public void onEvent(CcuServiceEvent ccuServiceEvent) {

        }

        @Override
        public void onSuccess(KTransportProtocol kTransportProtocol, String password, String bucketName, String currentLocation, VehicleStatus status) {
            kLogger.log("Successful claimed CCU");
        }

        @Override
        public void onError(Result result) {
            // Logs the whole Result through its string form, unlike the other commands, which
            // print the code and reason separately.
            kLogger.logErr("Error: " + result);
        }
    }

    /**
     * Bridges the resolver callback to the claim, carrying the CCU identifier and desired password
     * captured when execute ran.
     */
    private static class MyresolverReceiver implements Resolver.BikeModelReceiver {
        private final KLogger kLogger;
        private final CcuIdentifier ccuIdentifier;
        private final String desiredPassword;

        public MyresolverReceiver(KLogger kLogger, CcuIdentifier ccuIdentifier, String desiredPassword) {
            this.kLogger = kLogger;
            this.ccuIdentifier = ccuIdentifier;
            this.desiredPassword = desiredPassword;
        }

        @Override
        public void onError(ResolverError resolverError, Gettable gettable) {
            kLogger.logErr("Error: " + resolverError);
        }

        @Override
        public void onGotBikeModel(BikeModel bikeModel, Gettable gettable) {
            kLogger.log("Received Bike Model:\n" + bikeModel.toStringShort());

            try {
                // The service is chosen by the CCU's transport protocol and receives the resolved
                // model and the desired password.
                Claiming claiming = CcuServices.getClaiming(bikeModel, ccuIdentifier.getKTransportProtocol(), desiredPassword);
                claiming.addListener(new MyClaimingListener(kLogger));
                // The claim goes to the CCU address, with a new empty list as its second argument.
                claiming.claim(bikeModel, new ArrayList<>(), ccuIdentifier.getAddress());
            }
            catch (RrInternallException e) {
                // Errors here are logged inside the resolver callback, not in execute.
                kLogger.logErr(e.result().getResponseCode() + ": " + e.result().getReason());
            }
        }
    }
}
