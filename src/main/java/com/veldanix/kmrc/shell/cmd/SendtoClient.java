/*
 * Sends the joined arguments as bytes to the connected client through Server.sendMsg; at least one
 * argument is needed, and the usage text is shown otherwise.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.Server;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

public class SendtoClient implements Node.CmdNodeListener {
    private final Server server;

    public SendtoClient(Server server) {
        this.server = server;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() == 0) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.usage());
        }

        // Any exception from sending, checked or unchecked, is rewrapped as a RuntimeException
        // that carries the command word and the original message.
        try {
            server.sendMsg(Kshell.join(command.parameters()).getBytes());
        } catch (Exception ex) {
            throw new RuntimeException("'" + command.command() + "' : " + ex.getMessage());
        }
    }
}
