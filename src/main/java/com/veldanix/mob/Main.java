/*
 * Starts the MobSdk shell application by choosing a local or remote shell and creating the shared
 * data directory under the user's home. It then constructs shell front ends for KshRc, WiFi, base,
 * UST, logging, the resolver, the HTTP daemon, the virtual CCU manager, the track repository,
 * kperf and TBT. Next it starts each CCU that the manager returns, and at the end it runs the
 * shell interpreter. The parts share one logger and, where they take one, the same KshRcImpl
 * rooted in that data directory.
 */
package com.veldanix.mob;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.mob.ccu.shell.MyKtmKShell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.shell.ResolverKshell;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.shell.AppBase;
import com.veldanix.mob.services.base.shell.BaseKshell;
import com.veldanix.mob.services.kperf.KPerfCon;
import com.veldanix.mob.services.kperf.KPerfLess;
import com.veldanix.mob.services.kperf.shell.KperfKshell;
import com.veldanix.mob.services.logging.LoggingClient;
import com.veldanix.mob.services.logging.shell.AppLogging;
import com.veldanix.mob.services.logging.shell.LoggingKshell;
import com.veldanix.mob.services.tbt.TbtReceiver;
import com.veldanix.mob.services.tbt.TbtSender;
import com.veldanix.mob.services.tbt.shell.DashBoard;
import com.veldanix.mob.services.tbt.shell.NavApp;
import com.veldanix.mob.services.tbt.shell.TbtKshell;
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.shell.AppUst;
import com.veldanix.mob.services.ust.shell.UstKshell;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.shell.AppWifi;
import com.veldanix.mob.services.wifi.shell.WifiConfigKshell;
import com.veldanix.mob.tracklog.FileSystemTrackDatabaseImpl;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.TrackRepo;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.File;
import java.io.IOException;

public class Main {

    public static void main(String[] args) {

        // Only the exact argument -r switches to remote mode; whichever shell is chosen still
        // receives the full args array.
        boolean isRemote = false;
        for (String arg: args) {
            if (arg.equals("-r")) {
                isRemote = true;
                break;
            }
        }

        /*** create user-directory for all sim data ***/
        File userHome = new File(System.getProperty("user.home"));
        // The directory name comes from mobsdk.PersistenceDirPrefix in MobsdkConfig, and mkdirs
        // leaves an existing directory in place. KshRcImpl and VirtualCcuManager both use it as
        // their base.
        File dotMob = new File(userHome, MobsdkConfig.get("mobsdk.PersistenceDirPrefix"));
        dotMob.mkdirs();  // create if not existing

        /*** startup mobsdk structure ***/
        Kshell kshell;
        // In remote mode the shell itself also serves as the logger, so messages go through it;
        // locally a StandardKLogger is created instead.
        if (isRemote) {        /*** Remote-client ***/
            kshell = new RemoteKshell(args);
        } else {               /*** Local application ***/
            kshell = new Kshell(args);
        }

        /*** create logger ***/
        KLogger logger = isRemote ? kshell : new StandardKLogger();

        /*** startup all (local-) services ***/
        KshRcImpl kshRc = new KshRcImpl(dotMob);
        // The objects built here are not stored. The WiFi, base, UST and logging ones each wrap a
        // client around an App object that uses the shared logger.
        new KshRcKshell(kshRc, kshell.binDir, logger);
        new WifiConfigKshell(
                new WifiClient(new AppWifi(logger)), kshRc, kshell.rootNode, logger);
        new BaseKshell(
                new BaseClient(new AppBase(logger)), kshRc, kshell.rootNode, logger);
        new UstKshell(
                new UstClient(new AppUst(logger)), kshRc, kshell.rootNode, logger);
        new LoggingKshell(
                new LoggingClient(new AppLogging(logger)), kshRc, kshell.rootNode, logger);

        /*** startup resolver ***/
        new ResolverKshell(kshell.rootNode, logger);
        new com.veldanix.mob.backend.shell.HttpdKshell(kshell);

        /*** startup ccus ***/
        VirtualCcuManager virtualCcuManager = new VirtualCcuManager(dotMob, logger);
        new VirtualCcuManagerKshell(
                virtualCcuManager, kshRc, kshell.binDir, logger);

        /*** start ccus ***/
        try {
            // A resolver failure is only printed; the CCUs are started regardless.
            Resolver.getInstance().initialize(new File(System.getProperty("user.home")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The try encloses the whole loop, so the first CCU whose start throws ends the loop
            // and any later CCUs stay unstarted; the error is only printed.
            for (VirtualCcu vc : virtualCcuManager.getAllVirtualCcus()) {
                vc.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The track repository is kept under the user home, in the directory named by
            // mobsdk.TrackRepoDirectory. If it cannot be opened, the error goes to the shell and
            // the process exits with -1 before the kperf and TBT parts and the interpreter are set
            // up.
            TrackRepo trackRepo = new TrackRepo(
                    new FileSystemTrackDatabaseImpl(
                            new File(System.getProperty("user.home"), MobsdkConfig.get("mobsdk.TrackRepoDirectory"))),
                            logger);
            new MyKtmKShell(trackRepo, kshRc, kshell.rootNode, kshell);
        } catch (TrackLoggingException e) {
            kshell.logErr(e.getMessage());
            System.exit(-1);
        }

        new KperfKshell(
                new KPerfCon(logger), new KPerfLess(logger), kshell.rootNode, kshRc, logger);

        /*** tbt compatible applications ***/
        new TbtKshell(
                kshell,
                new TbtSender(new NavApp(kshell)),
                new TbtReceiver(new DashBoard(kshell))
        );

        /*** start shell interpreter ***/
        kshell.setPromptPrefix("MobSdk " + MobVersion.get());
        // System.exit(0) runs only when start returns normally; an IOException is printed, and
        // main then returns without an explicit exit call.
        try {
            kshell.start();
            System.exit(0);  // normal exit
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
