/*
 * Connects the Telnet client to a remote shell on the fixed KTELNET port from TransportMap. It
 * uses "localhost" when no host is given, otherwise the single argument.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.Telnet;

public class StartTelnet implements Node.CmdNodeListener {
    private final Telnet remoteKshellClient;

    public StartTelnet(Telnet remoteKshellClient) {
        this.remoteKshellClient = remoteKshellClient;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        // More than one argument is rejected before any connection attempt. Any connection failure
        // is rethrown as a RuntimeException that prefixes the original message with "Error: ".
        try {
            if (command.parameters().size() == 0) {
                remoteKshellClient.connect("localhost", TransportMap.KTELNET.port());
            } else {
                remoteKshellClient.connect(command.parameters().get(0), TransportMap.KTELNET.port());
            }
        } catch (Exception ex) {
            throw new RuntimeException("Error: " + ex.getMessage());
        }
    }
}
