/*
 * Sets the RRServer processing delay from exactly one integer argument.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.request_response.RRServer;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

public class SetDelay implements Node.CmdNodeListener {
    private final RRServer rrServer;

    public SetDelay(RRServer rrServer) {

        this.rrServer = rrServer;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.params());
        }

        // Integer.parseInt accepts a sign, so "-5" passes here and is handed on unchanged. Text
        // such as "5ms" or a number outside the int range raises NumberFormatException, which is
        // rethrown as a usage error carrying the parser's message.
        try {
            rrServer.setProcessingDelay(Integer.parseInt(command.parameters().get(0)));
        } catch (final NumberFormatException e) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error (" + e.getMessage() +
                    ") usage: " + node.id() + " " + node.params());
        }
    }
}
