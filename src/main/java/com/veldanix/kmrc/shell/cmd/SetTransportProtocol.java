/*
 * Sets TransportInfo to the protocol fixed in this command's constructor, so each instance always
 * selects the same protocol. AcceptConnection and ConnectToServer read the protocol from a
 * TransportInfo, so they see this change when they hold the same instance.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

public class SetTransportProtocol implements Node.CmdNodeListener {
    private final KTransportProtocol defaultTransportType;
    private final TransportInfo transportInfo;

    public SetTransportProtocol(TransportInfo transportInfo, KTransportProtocol defaultTransportType) {
        this.defaultTransportType = defaultTransportType;
        this.transportInfo = transportInfo;
    }

    @Override
    public void execute(Node node, Command command) {
        if (command.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.usage());
        }

        transportInfo.setTransportType(defaultTransportType);
    }
}
