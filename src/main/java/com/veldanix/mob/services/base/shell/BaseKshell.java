/*
 * Sets up an interactive shell for the CCU base service. The constructor hangs a "base" menu node
 * under the given root and attaches one command node per operation, each bound to the shared
 * BaseClient. main chooses a local or remote shell and loads settings from a file in the user's
 * home directory. It then wires an AppBase listener into a new BaseClient, builds the menu and
 * hands control to the shell loop.
 */
package com.veldanix.mob.services.base.shell;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.RemoteKshell;
import com.veldanix.kmrc.shell.cmd.DisconnectEndpoint;
import com.veldanix.kmrc.shell.cmd.GetSetReconnectMode;
import com.veldanix.kmrc.shell.cmd.KmrcStream;
import com.veldanix.kmrc.shell.cmd.ListContent;
import com.veldanix.kmrc.shell.cmd.SendRaw;
import com.veldanix.kmrc.shell.cmd.Wait4Connect;
import com.veldanix.kmrc.shell.cmd.Wait4DisConnect;
import com.veldanix.mob.cmd.EstablishEndpoint;
import com.veldanix.mob.cmd.LoginCmd;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.BaseGetOption;
import com.veldanix.mob.services.base.shell.cmd.EraseAllBikeErrorsCmd;
import com.veldanix.mob.services.base.shell.cmd.FactoryResetCmd;
import com.veldanix.mob.services.base.shell.cmd.GetCmd;
import com.veldanix.mob.services.base.shell.cmd.SetLedBrighnessCmd;

import java.io.File;
import java.io.IOException;

public class BaseKshell {
    
    private KTransportProtocol transportType = KTransportProtocol.TCP;
    /**
     * transportMap is passed to EstablishEndpoint for the connect command.
     */
    private TransportMap transportMap = TransportMap.CCUBASE;

    public BaseKshell(BaseClient baseClient, KshRc kshRc, Node rootNode, KLogger kLogger) {
        
        // Every command node below is a child of this node, so all base commands are reached
        // through the base menu; nodes with the extra string argument carry a usage hint before
        // the description.
        Node base = new Node(rootNode, "base", "enter base service menu", null);
        
        new Node(base, "connect", "[<ccuIdentifier>]", "connect to base service", new EstablishEndpoint(baseClient, transportMap, kshRc));
        new Node(base, "disconnect", "disconnect connection to base server", new DisconnectEndpoint(baseClient));
        new Node(base, "reconnect", "[<true|false>]", "get/set reconnect mode of CCU base service client", new GetSetReconnectMode(baseClient, kLogger));
        new Node(base, "kstream", "[<true|false>]", "enable/disable/state protocol streaming on multicast group 239.75.84.77:" + TransportMap.KSTREAM.port(), new KmrcStream(kLogger, baseClient));
        new Node(base, "wait4connected", "wait until Base client is connected ", new Wait4Connect(baseClient));
        new Node(base, "wait4disconnected", "wait until Base client is disconnected ", new Wait4DisConnect(baseClient));
        
        // login and connect share kshRc with the settings shell that main creates.
        new Node(base, "login", "[-p password] [-r response]", "login to CCU", new LoginCmd(baseClient, kshRc));
        new Node(base, "get", "-g what [-r response]", "get settings from CCU (what: " + BaseGetOption.allowedValues() + ")", new GetCmd(baseClient));
        new Node(base, "erase", "[-r response]", "erase all bike errors request", new EraseAllBikeErrorsCmd(baseClient));
        new Node(base, "reset", "[-r response]", "factory reset request", new FactoryResetCmd(baseClient));
        new Node(base, "led", "-b brightness [-r response]", "set led brightness", new SetLedBrighnessCmd(baseClient));
        
        new Node(base, "raw", "string", "send raw data to server", new SendRaw(baseClient));
        new Node(base, "?", "help", new ListContent(kLogger));

    }

    
    public static void main(String[] args) {
        
        boolean remote = false;
        // Any "-r" argument selects the remote shell; the full args array still goes to whichever
        // shell constructor is chosen.
        for(String arg : args) {
            if (arg.equals("-r")) {
                remote = true;
                break;
            }
        }
        Kshell shell;
        
        if (remote) {
             shell = new RemoteKshell(args);
        } else {
             shell = new Kshell(args);
        }
        

       
        // Settings are read from a file named .baseKshell in the user's home directory.
        KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".baseKshell"));

        KshRcKshell kshRcKshell = new KshRcKshell(kshRc, shell.binDir, shell);

        // The shell itself is passed as the KLogger, so AppBase output goes to the shell's own
        // log.
        BaseClient bc = new BaseClient(new AppBase(shell));
        // The instance is kept only for its constructor, which attaches the base menu to
        // shell.rootNode before start is called.
        BaseKshell baseKshell = new BaseKshell(bc, kshRc, shell.rootNode, shell);
        
        shell.setPromptPrefix("Base ");

        try {
            
            // When start returns normally the process exits with status 0; an IOException prints
            // its stack trace and main returns without calling System.exit.
            shell.start();
            System.exit(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
