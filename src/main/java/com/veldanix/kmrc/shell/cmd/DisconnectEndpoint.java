/*
 * Disconnects the ConnectiveEndpoint this command was built with and wraps any failure in an
 * unchecked exception that names the command word. Arguments are not checked, so extra parameters
 * are ignored.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

public class DisconnectEndpoint implements Node.CmdNodeListener {
    private final ConnectiveEndpoint connectiveEndpoint;

    public DisconnectEndpoint(ConnectiveEndpoint connectiveEndpoint) {
        this.connectiveEndpoint = connectiveEndpoint;
    }

    @Override
    public void execute(Node node, Command command) {

        try {
            connectiveEndpoint.disconnect();
        } catch (Exception ex) {
            throw new RuntimeException("'" + command.command() + "' : " + ex.getMessage());
        }
    }
}
