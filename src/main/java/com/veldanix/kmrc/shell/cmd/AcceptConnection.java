/*
 * Shell command that starts the server side of a connection: it takes an optional host argument,
 * falls back to the wildcard address, and passes the protocol and transport map held in
 * TransportInfo to Server.establish. Only TCP uses the chosen host; every other protocol is
 * established on "localhost". An IOException from establishing is rethrown as an unchecked
 * exception with its message.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.Server;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

import java.io.IOException;

public class AcceptConnection implements Node.CmdNodeListener {
    private static final String INADDRANY = "0.0.0.0";
    private final Server server;
    private final TransportInfo transportInfo;

    public AcceptConnection(Server server, TransportInfo transportInfo) {
        this.server = server;
        this.transportInfo = transportInfo;
    }

    @Override
    public void execute(Node node, Command command) {

        String hostname;
        try {
            if (command.parameters().size() > 1) {
                throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
            }

            hostname = command.parameters().size() == 1 ? command.parameters().get(0) : INADDRANY;
            //establish as TCP server on the given host for tcp type, other protocols get "localhost"
            server.establish(transportInfo.getTransportProtocol(), transportInfo.getTransportMap(),
                    (transportInfo.getTransportProtocol().equals(KTransportProtocol.TCP)) ? hostname : "localhost");
        } catch (IOException ex) {
            throw new RuntimeException("Error establish server: " + ex.getMessage());
        }
    }
}
