/*
 * Shell command that asks the WifiClient for the CCU id, using the poison-taking overload only
 * when one was parsed.
 */
package com.veldanix.mob.services.wifi.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.wifi.WifiClient;

public class GeCcuIdCmd extends CmdParserWithPoison implements Node.CmdNodeListener {

    private final WifiClient wifiClient;

    public GeCcuIdCmd(WifiClient wifiClient) {
        this.wifiClient = wifiClient;
    }

    @Override
    public void execute(Node currentNode, Command command) {
        // Parsing runs before the branch because the choice of overload depends on the inherited
        // poison field as it stands after parsing.
        parseArgs(command.parameters(), currentNode);
        if (poison == null) {
            wifiClient.getCcuId();
        } else {
            wifiClient.getCcuId(poison);
        }
    }
}
