/*
 * Entry point that builds the command shell, remote when "-r" appears among the arguments and
 * local otherwise, then creates each service client together with its shell command tree, all
 * attached to the shell's root node, before starting the shell. One KshRcImpl, rooted at the
 * .mobapp directory under the user's home, is shared by most command trees. The process exits with
 * status 0 when start returns normally, while an IOException is only printed.
 */
package com.veldanix.mob;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.shell.ResolverKshell;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.shell.AppBase;
import com.veldanix.mob.services.base.shell.BaseKshell;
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

import java.io.File;
import java.io.IOException;

public class App
{
    public static void main( String[] args )
    {
        boolean remote = false;
        // Only the presence of "-r" is checked here; the full argument array is still passed on to
        // the shell constructor.
        for(String arg : args) {
            if(arg.equals("-r")) {
                remote = true;
                break;
            }
        }

// create kshells !

        Kshell kshell;
        if(remote) kshell = new RemoteKshell(args);
        else kshell = new Kshell(args);

        KLogger klogger;
        // In remote mode the shell itself acts as the logger, so log output goes through it
        // instead of a StandardKLogger.
        if(remote) klogger = kshell;
        else klogger = new StandardKLogger();

        KshRcImpl kshRcImpl = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".mobapp"));
        KshRcKshell kshRcKshell= new KshRcKshell(kshRcImpl, kshell.binDir, klogger);

        // The command-tree objects are kept only in local variables; each receives the root node
        // and logger when it is constructed, and all of this happens before start() is called.
        WifiClient wifiClient = new WifiClient( new AppWifi(klogger));
        WifiConfigKshell wifiConfigKshell = new WifiConfigKshell(wifiClient, kshRcImpl, kshell.rootNode, klogger);

        BaseClient baseClient = new BaseClient( new AppBase(klogger));
        BaseKshell baseKshell = new BaseKshell(baseClient, kshRcImpl, kshell.rootNode, klogger);

        UstClient ustClient = new UstClient( new AppUst(klogger));
        UstKshell ustKshell = new UstKshell(ustClient, kshRcImpl, kshell.rootNode, klogger);

        LoggingClient loggingClient = new LoggingClient( new AppLogging(klogger));
        LoggingKshell loggingKshell = new LoggingKshell(loggingClient, kshRcImpl, kshell.rootNode, klogger);

        ResolverKshell resolverKshell = new ResolverKshell(kshell.rootNode, klogger);

        // If resolver initialization fails, the stack trace is printed and startup carries on with
        // the resolver in whatever state the failure left it.
        try {
            Resolver.getInstance().initialize(new File(System.getProperty("user.home")));
        } catch(Exception e) {
            e.printStackTrace();
        }

        TbtSender tbtSender = new TbtSender(new NavApp(kshell));
        TbtReceiver tbtReceiver = new TbtReceiver(new DashBoard(kshell));
        TbtKshell tbtKshell = new TbtKshell(kshell, tbtSender, tbtReceiver);

// start mob !

        kshell.setPromptPrefix("Mob-App " + MobVersion.get());
        try {
            kshell.start();
            // This exit is reached only when start returns without an IOException; on that
            // exception the trace is printed and main simply returns.
            System.exit(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
