/*
 * Builds the shell menu for managing virtual CCUs. Each statement creates a Node under the given
 * root menu with a command name, an argument syntax, a help text and a command object that holds
 * the VirtualCcuManager and the logger. Most command objects also receive the KshRc, but delete
 * and ccus are built without it. No Node reference is kept.
 */
package com.veldanix.mob;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.AddVirtualCccuCmd;
import com.veldanix.mob.cmd.DeleteVirtualCcuCmd;
import com.veldanix.mob.cmd.GetSetVinCmd;
import com.veldanix.mob.cmd.GetSetVinModeCmd;
import com.veldanix.mob.cmd.ListCcuDataBaseCmd;
import com.veldanix.mob.cmd.ListLocalCcus;
import com.veldanix.mob.cmd.SetEnabledFlag;
import com.veldanix.mob.cmd.SetServiceProcessingDelay;
import com.veldanix.mob.cmd.SetServiceReconnect;
import com.veldanix.mob.cmd.SetServiceReconnectOnError;
import com.veldanix.mob.cmd.SetServiceReconnectTimer;
import com.veldanix.mob.cmd.ShutdownVirtualCccuCmd;
import com.veldanix.mob.cmd.StartVirtualCccuCmd;
import com.veldanix.mob.cmd.StateOfVirtualCcuCmd;
import com.veldanix.mob.kshrc.KshRc;

public class VirtualCcuManagerKshell {

    public VirtualCcuManagerKshell(VirtualCcuManager virtualCcuManager, KshRc kshRc,
            Node fsKPicoMobileRootMenu, KLogger logger) {

        // CHECKSTYLE:OFF
        new Node(fsKPicoMobileRootMenu, "add", "[<ccuIdentifier>]",
                "add a virtual Ccu instance (ccuIdentifier: bt:KTM SPORTMOTORCYCLE, tcp:0.0.0.0, tcp:127.0.0.1, tcp:localhost, tcp:192.168.178.55, tcp:thispc.fritz.box)", new AddVirtualCccuCmd(virtualCcuManager, logger, kshRc));
        // In the syntax strings, brackets mark the identifier as optional. delete lists its
        // identifier without brackets.
        new Node(fsKPicoMobileRootMenu, "start", "[<ccuIdentifier>]",
                "start a virtual Ccu instance", new StartVirtualCccuCmd(virtualCcuManager, kshRc,
                        logger));
        new Node(fsKPicoMobileRootMenu, "stop", "[<ccuIdentifier>]",
                "shutdown a virtual Ccu instance", new ShutdownVirtualCccuCmd(
                        virtualCcuManager, kshRc, logger));
        new Node(fsKPicoMobileRootMenu, "delete", "<ccuIdentifier>",
                "delete a virtual Ccu instance", new DeleteVirtualCcuCmd(virtualCcuManager,
                        logger));
        // enable and disable share the SetEnabledFlag class and differ only in the last boolean:
        // true for enable, false for disable.
        new Node(fsKPicoMobileRootMenu, "enable", "[-s <service>] [<ccuIdentifier>]",
                "set service enable flag (service: " + ServiceType.allowedValues() + ")",
                new SetEnabledFlag(virtualCcuManager, kshRc, logger, true));
        new Node(fsKPicoMobileRootMenu, "disable", "[-s <service>] [<ccuIdentifier>]",
                "unset service enable flag (service: " + ServiceType.allowedValues() + ")",
                new SetEnabledFlag(virtualCcuManager, kshRc, logger, false));
        // The service list in these help texts comes from ServiceType.allowedValues() when this
        // constructor runs, so it is fixed into the text at menu build time.
        new Node(fsKPicoMobileRootMenu, "recon", " -r <true|false> [-s <service>] [<ccuIdentifier>]",
                "set service reconnect flag (service: " + ServiceType.allowedValues() + ")",
                new SetServiceReconnect(virtualCcuManager, kshRc, logger));
        new Node(fsKPicoMobileRootMenu, "reconerr", " -r <true|false> [-s <service>] [<ccuIdentifier>]",
                "set service reconnect on error flag (service: " + ServiceType.allowedValues() + ")",
                new SetServiceReconnectOnError(virtualCcuManager, kshRc, logger));
        // recontimer and delay take their values in milliseconds, as their help texts state.
        new Node(fsKPicoMobileRootMenu, "recontimer", " -t <duration> [-s <service>] [<ccuIdentifier>]",
                "set service reconnect timer in ms (service: "
                        + ServiceType.allowedValues() + ")",
                new SetServiceReconnectTimer(virtualCcuManager, kshRc, logger));
        new Node(fsKPicoMobileRootMenu, "delay", " -d <delay> [-s <service>] [<ccuIdentifier>]", "set service processing delay (ms) (service: " + ServiceType.allowedValues() + ")", new SetServiceProcessingDelay(virtualCcuManager, kshRc, logger)); 
        new Node(fsKPicoMobileRootMenu, "vin", " [-v <VIN>] [<ccuIdentifier>]", "set/get native VIN of virtual Ccu",  new GetSetVinCmd(virtualCcuManager, kshRc, logger));
        // The mode list comes from VinLookupMode.allowedValues() and is fixed into the help text
        // here, like the service lists.
        new Node(fsKPicoMobileRootMenu, "vinmode", "[-m <mode>] [<ccuIdentifier>]", "set/get VIN lookup mode of virtual Ccu (mode: " + VinLookupMode.allowedValues() + ")",  new GetSetVinModeCmd(virtualCcuManager, kshRc, logger));        
        // ccus uses the shorter Node constructor, which has no argument-syntax string between the
        // name and the help text. Its command object gets only the manager and the logger.
        new Node(fsKPicoMobileRootMenu, "ccus", "list virtual Ccus",
                new ListLocalCcus(virtualCcuManager, logger));
        // ccu and db both take an optional identifier. Their help texts say that ccu shows one
        // instance's configuration and db lists its data settings.
        new Node(fsKPicoMobileRootMenu, "ccu", "[<ccuIdentifier>]",
                "get config of virtual Ccu instance", new StateOfVirtualCcuCmd(
                        virtualCcuManager, kshRc, logger));
        new Node(fsKPicoMobileRootMenu, "db", "[<ccuIdentifier>]",
                "list CCU's data settings", new ListCcuDataBaseCmd(virtualCcuManager,
                        kshRc, logger));
        // CHECKSTYLE:ON
    }
}
