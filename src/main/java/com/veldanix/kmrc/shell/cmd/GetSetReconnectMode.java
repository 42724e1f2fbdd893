/*
 * Shows or sets the reconnect settings of the endpoint it was built with. With no argument it
 * prints both the reconnect flag and the reconnect-on-error flag. "true" or "false" sets the
 * reconnect flag, and for a Client the reconnect-on-error flag as well. Any other value or number
 * of arguments is rejected with the usage text.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.Client;
import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;

public class GetSetReconnectMode implements Node.CmdNodeListener {

    private final ConnectiveEndpoint connectiveEndpoint;
    private final KLogger kLogger;

    public GetSetReconnectMode(ConnectiveEndpoint connectiveEndpoint, KLogger kLogger) {
        this.connectiveEndpoint = connectiveEndpoint;
        this.kLogger = kLogger;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() == 0) {
            kLogger.out().println("Reconnect: " + connectiveEndpoint.isShallReconnect() + ", Reconnect on error: " + connectiveEndpoint.isShallReconnectOnError());
            return;
        }

        if (command.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        // For endpoints that are not a Client only the plain reconnect flag changes, so the
        // reconnect-on-error value printed later keeps whatever it held before.
        switch (command.parameters().get(0)) {
            case "true":
                connectiveEndpoint.setShallReconnect(true);
                if (connectiveEndpoint instanceof Client) {
                    connectiveEndpoint.setShallReconnectOnError(true);
                }
                break;

            case "false":
                connectiveEndpoint.setShallReconnect(false);
                if (connectiveEndpoint instanceof Client) {
                    connectiveEndpoint.setShallReconnectOnError(false);
                }
                break;

            default:
                throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }
    }
}
