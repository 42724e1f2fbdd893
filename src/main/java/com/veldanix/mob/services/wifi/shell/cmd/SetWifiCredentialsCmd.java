/*
 * Shell command that passes a passphrase (-p) and an SSID (-s) to the WifiClient, adding the
 * poison value when one was parsed.
 */
package com.veldanix.mob.services.wifi.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.wifi.WifiClient;

import org.kohsuke.args4j.Option;

public class SetWifiCredentialsCmd extends CmdParserWithPoison implements Node.CmdNodeListener {

    private final WifiClient wifiClient;

    public SetWifiCredentialsCmd(WifiClient wifiClient) {
        this.wifiClient = wifiClient;
    }

    /**
     * Both options are marked required, so args4j treats a command line without -p or -s as a
     * parse error.
     */
    @Option(name = "-p", required = true)
    protected String passphrase;

    @Option(name = "-s", required = true)
    protected String ssid;

    @Override
    public void execute(Node currentNode, Command command) {
        // Both fields are cleared before parsing so values from an earlier call on this instance
        // cannot carry over.
        passphrase = null;
        ssid = null;
        parseArgs(command.parameters(), currentNode);
        if (poison == null) {
            // The passphrase is passed first and the SSID second.
            wifiClient.setWiFiCredentials(passphrase, ssid);
        } else {
            wifiClient.setWiFiCredentials(passphrase, ssid, poison);
        }
    }

}
