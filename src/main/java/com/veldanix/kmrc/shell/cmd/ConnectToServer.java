package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.Client;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

import java.io.IOException;

public class ConnectToServer implements Node.CmdNodeListener {
    private final Client client;
    private final TransportInfo transportInfo;

    public ConnectToServer(Client client, TransportInfo transportInfo) {
        this.client = client;
        this.transportInfo = transportInfo;
    }

    @Override
    public void execute(Node node, Command command) {

        try {
            if (transportInfo.getTransportProtocol().equals(KTransportProtocol.TCP)) {
                if (command.parameters().size() > 1) {
                    throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
                }
                else if (command.parameters().size() == 0) {   // localhost
                    client.establish(KTransportProtocol.TCP, transportInfo.getTransportMap(), "127.0.0.1");
                }
                else {
                    client.establish(KTransportProtocol.TCP, transportInfo.getTransportMap(), Kshell.join(command.parameters()));
                }

            } else {
                //empty param list must be catched for RFCOMM
                if (transportInfo.getTransportProtocol().equals(KTransportProtocol.RFCOMM) && command.parameters().size() == 0)
                    throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());

                // For protocols other than TCP and RFCOMM this address may be the join of an empty
                // argument list.
                client.establish(transportInfo.getTransportProtocol(),
                                 transportInfo.getTransportMap(),
                                 Kshell.join(command.parameters()));

            }
        } catch (IOException e) {
            throw new RuntimeException("Error establish client: " + e.getMessage());
        }
    }
}
