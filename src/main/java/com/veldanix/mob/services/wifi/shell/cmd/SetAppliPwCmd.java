/*
 * Shell command that sends an application password to the WifiClient, using the -p option or the
 * configured default CCU password from KshRc when -p is absent.
 */
package com.veldanix.mob.services.wifi.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.services.wifi.WifiClient;

import org.kohsuke.args4j.Option;

public class SetAppliPwCmd extends CmdParserWithPoison implements Node.CmdNodeListener {

    private final WifiClient wifiClient;
    private final KshRc kshRc;

    public SetAppliPwCmd(WifiClient wifiClient, KshRc kshRc) {
        this.wifiClient = wifiClient;
        this.kshRc = kshRc;
    }

    @Option(name = "-p")
    protected String password;

    @Override
    public void execute(Node currentNode, Command command) {
        // The field is reset before each parse, so a call without -p gets the configured default
        // and does not keep a -p value from an earlier call on this instance.
        password = kshRc.defaultCcuPassword();
        parseArgs(command.parameters(), currentNode);
        if (poison == null) {
            wifiClient.setApplicationPassword(password);
        } else {
            wifiClient.setApplicationPassword(password, poison);
        }

    }
}
