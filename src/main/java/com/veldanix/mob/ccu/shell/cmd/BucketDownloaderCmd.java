/*
 * Shell command that downloads track buckets from a CCU and hands them to the track repository.
 * execute takes the target CCU and password from the arguments or from the rc defaults, and gets a
 * downloader for the CCU's transport protocol. It then wires two paths: the downloader feeds the
 * TrackRepo, and the TrackRepo reports progress, success and errors back to this object through
 * the TrackDownloadReceiver callbacks, which write to the logger.
 */
package com.veldanix.mob.ccu.shell.cmd;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VinLookupMode;
import com.veldanix.mob.ccu.BucketDownloader;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.cmd.CmdParser;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.tracklog.TrackDownloadReceiver;
import com.veldanix.mob.tracklog.TrackRepo;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class BucketDownloaderCmd extends CmdParser implements Node.CmdNodeListener, TrackDownloadReceiver {
    /**
     * Optional positional CCU identifier; when it is absent, the rc default name is used.
     */
    @Argument
    protected String ccuName;

    @Option(name = "-p")
    protected String password;

    @Option(name = "-m")
    protected VinLookupMode vinMode = VinLookupMode.V_250;

    private final TrackRepo trackRepo;
    private final KLogger kLogger;
    private final KshRc kshRc;

    public BucketDownloaderCmd(TrackRepo trackRepo, KshRc kshRc, KLogger kLogger) {
        this.trackRepo = trackRepo;
        this.kLogger = kLogger;
        this.kshRc = kshRc;
    }

    @Override
    public void execute(Node node, Command cmd) {
        // One instance serves every invocation, so the fields args4j set on an earlier call are
        // cleared before parsing; otherwise an omitted -p or ccuIdentifier would keep the previous
        // value instead of falling back to the defaults.
        password = null;
        ccuName = null;
        vinMode = VinLookupMode.V_250;

        parseArgs(cmd.parameters(), node);

        if (ccuName == null)
            ccuName = kshRc.defaultCcuName();

        if (password == null)
            password = kshRc.defaultCcuPassword();

        // Only V_250, V_350 and V_450 pass; any other VinLookupMode value ends the command with an
        // unchecked RuntimeException rather than a logged error.
        switch (vinMode) {
            case V_250:
            case V_350:
            case V_450:
                break;

            default:
                throw new RuntimeException("Vinmode " + vinMode.name() + " not supported here");
        }

        // CcuIdentifier supplies the transport protocol, the address and the string form used
        // below.
        CcuIdentifier ccuIdentifier = new CcuIdentifier(ccuName);

        try {
            BucketDownloader bucketDownloader = CcuServices.getBucketDownloader(ccuIdentifier.getKTransportProtocol());
            // The repository becomes the downloader's listener and this command becomes the
            // repository's app receiver, and both are set before download is called.
            bucketDownloader.addListener(trackRepo);
            trackRepo.setAppReceiver(this);
            // The local OS user name is passed as the user; ls and delete use the same user.name
            // when they look tracks up.
            bucketDownloader.download(System.getProperty("user.name"), password, vinMode.toString(), ccuIdentifier.getAddress(), ccuIdentifier.toString());
        }
        catch (RrInternallException e) {
            // Exceptions thrown by the calls above are logged as "responseCode: reason"; errors
            // reported through the receiver arrive in onError instead.
            kLogger.logErr(e.result().getResponseCode() + ": " + e.result().getReason());
        }
    }

    @Override
    public void onEvent(CcuServiceEvent ccuServiceEvent) {

    }

    @Override
    public void onProgress(int progress) {
        kLogger.log("Progress: " + progress + " %");
    }

    @Override
    public void onSuccess(String fileName, int numberBuckets) {
        kLogger.log("Successful downloaded " + numberBuckets + " bucket(s) from " + fileName);
    }

    @Override
    public void onError(Result result) {
        // A null reason is printed as empty text, so code 404 with no reason logs "Error: 404 ".
        kLogger.logErr("Error: " + result.getResponseCode() + " " + (result.getReason() != null ? result.getReason() : ""));
    }
}
