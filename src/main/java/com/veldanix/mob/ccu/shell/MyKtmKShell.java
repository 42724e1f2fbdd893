/*
 * Builds the interactive service shell for working with a CCU and managing downloaded tracks. main
 * picks a local or remote shell from the arguments, loads the per-user rc settings from the home
 * directory and opens the track repository. It then constructs MyKtmKShell, whose constructor
 * hangs a "myktm" menu node, with its command nodes, under the shell's root node. Each command
 * object is created once there and holds the shared TrackRepo, KshRc and logger, and the shell
 * calls that same object on every invocation. The Resolver singleton is initialized before the
 * shell starts because the claim command looks bike models up through it.
 */
package com.veldanix.mob.ccu.shell;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.mob.VinLookupMode;
import com.veldanix.mob.ccu.shell.cmd.BucketDownloaderCmd;
import com.veldanix.mob.ccu.shell.cmd.ChangePasswordCmd;
import com.veldanix.mob.ccu.shell.cmd.ClaimCcuCmd;
import com.veldanix.mob.ccu.shell.cmd.DeleteTrackDescriptors;
import com.veldanix.mob.ccu.shell.cmd.ListTrackDescriptors;
import com.veldanix.mob.ccu.shell.cmd.OperatingConditionCcuCmd;
import com.veldanix.mob.ccu.shell.cmd.ProfileMotorTuningCmd;
import com.veldanix.mob.ccu.shell.cmd.ResetCcuCmd;
import com.veldanix.mob.ccu.shell.cmd.ResetEcuCmd;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.tracklog.FileSystemTrackDatabaseImpl;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.TrackRepo;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.File;
import java.io.IOException;

public class MyKtmKShell {

    /**
     * The Node objects are not kept in fields; each is tied into the tree only through the parent
     * passed as its first constructor argument. The kLogger passed from main is the Kshell itself,
     * so command output goes through the shell.
     */
    public MyKtmKShell(TrackRepo trackRepo, KshRc kshRc, Node rootNode, KLogger kLogger) {
        // The menu node gets a null listener, so it only groups the command nodes created below
        // it.
        Node myKtm = new Node(rootNode, "myktm", "enter CCU service menu", null);
        new Node(myKtm,"claim", "[-a <bikemodelArcticleId> -p <password>] [<ccuIdentifier>]",
                "claim CCU related to specific bike model (defaults to " + ClaimCcuCmd.DEFAULT_ARTICLE_ID + ", KTM 250 SX-F)",
                new ClaimCcuCmd(kshRc, kLogger));
        new Node(myKtm, "opc", "[-m <vinmode> -p <password>] [<ccuIdentifier>]",
                "get operating conditions (vinmode: '" + VinLookupMode.V_250.name() + "', '" + VinLookupMode.V_350.name() + "', '" + VinLookupMode.V_450.name() + "')",
                new OperatingConditionCcuCmd(kshRc, kLogger));
        new Node(myKtm, "ust", "[-m <vinmode> -p <password>] [<ccuIdentifier>]",
                "upload random ust params (vinmode: '" + VinLookupMode.V_250.name() + "', '" + VinLookupMode.V_350.name() + "', '" + VinLookupMode.V_450.name() + "')",
                new ProfileMotorTuningCmd(kshRc, kLogger));
        // trackLogging is just another name for myKtm, so down, ls, delete, passwd, ecureset and
        // ccureset are direct children of the myktm menu, like claim, opc and ust.
        Node trackLogging;
        new Node(trackLogging = myKtm, "down", "[-m <vinmode> -p <password>] [<ccuIdentifier>]",
                "download track(s) from CCU and import them as track into trackrepo (vinmode: '" + VinLookupMode.V_250.name() + "', '" + VinLookupMode.V_350.name() + "', '" + VinLookupMode.V_450.name() + "')",
                new BucketDownloaderCmd(trackRepo, kshRc, kLogger));
        new Node(trackLogging, "ls", "[<ccuIdentifier>]", "list downloaded track(s)",
                new ListTrackDescriptors(trackRepo, kshRc, kLogger));
        new Node(trackLogging, "delete", "-t <trackId> [<ccuIdentifier>]", "delete track",
                new DeleteTrackDescriptors(trackRepo, kshRc, kLogger));
        new Node(trackLogging, "passwd", "-n <newpassword> [-o <oldpassword> -m <vinmode>] [<ccuIdentifier>]",
                "change CCU password (vinmode: '" + VinLookupMode.V_250.name() + "', '" + VinLookupMode.V_350.name() + "', '" + VinLookupMode.V_450.name() + "')",
                new ChangePasswordCmd(kshRc, kLogger));
        new Node(trackLogging, "ecureset", "[-m <vinmode> -p <password>] [<ccuIdentifier>]",
                "reset ECU (vinmode: '" + VinLookupMode.V_250.name() + "', '" + VinLookupMode.V_350.name() + "', '" + VinLookupMode.V_450.name() + "')",
                new ResetEcuCmd(kshRc, kLogger));
        new Node(trackLogging, "ccureset", "[-m <vinmode> -p <password>] [<ccuIdentifier>]",
                "reset CCU (vinmode: '" + VinLookupMode.V_250.name() + "', '" + VinLookupMode.V_350.name() + "', '" + VinLookupMode.V_450.name() + "')",
                new ResetCcuCmd(kshRc, kLogger));
        new Node(myKtm, "?", "help", new ListContent(kLogger));
    }

    public static void main(String[] args) {
        // Only the presence of "-r" anywhere in args matters; the full args array, including "-r",
        // is still passed on to whichever shell is built.
        boolean useRemoteCommandLine = false;
        for (String arg : args) {

            if (arg.equals("-r")) {
                useRemoteCommandLine = true;
                break;
            }
        }
        Kshell kshell;
        if (useRemoteCommandLine)
            kshell = new RemoteKshell(args);
        else
            kshell = new Kshell(args);


        // The default CCU name and password, which commands use when the ccuIdentifier argument or
        // a password option is omitted, come from the .baseKshell file in the user's home
        // directory.
        KshRc kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".baseKshell"));
        // Adds the rc commands to the shell's binDir node, using the same KshRc instance that the
        // CCU commands read.
        new KshRcKshell(kshRc, kshell.binDir, kshell);

        try {
            // The track directory is the configured mobsdk.TrackRepoDirectory value, resolved
            // against the home directory; this one repository instance backs down, ls and delete.
            TrackRepo trackRepo = new TrackRepo(new FileSystemTrackDatabaseImpl(new File(System.getProperty("user.home"), MobsdkConfig.get("mobsdk.TrackRepoDirectory"))));
            new MyKtmKShell(trackRepo, kshRc, kshell.rootNode, kshell);
        } catch (TrackLoggingException e) {
            // Without a track repository no menu is built, so startup stops here with exit status
            // -1, before the resolver is touched.
            kshell.logErr(e.getMessage());
            System.exit(-1);
        }
        try {
            // A resolver failure is only printed, and the shell still starts.
            Resolver.getInstance().initialize(new File(System.getProperty("user.home")));
        } catch (ResolverException e) {
            e.printStackTrace();
        }
        kshell.setPromptPrefix("Services ");
        try {
            // exit(0) runs only after start returns normally; on IOException the stack trace is
            // printed and main returns without an explicit exit status.
            kshell.start();
            System.exit(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
