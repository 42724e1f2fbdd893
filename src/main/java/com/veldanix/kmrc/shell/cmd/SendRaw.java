/*
 * Command that sends all its arguments, joined into one string by Kshell.join, through
 * RRClient.sendRawData.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.request_response.RRClient;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

/*
 * Sends the joined parameters as raw bytes (not Strings) to the connected Endpoint.
 */
public class SendRaw implements Node.CmdNodeListener {
    private final RRClient rrClient;

    public SendRaw(RRClient rrClient) {
        this.rrClient = rrClient;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() == 0) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.params());
        }

        // At least one argument is required. getBytes uses the platform default charset, so
        // non-ASCII text can encode differently on different machines.
        rrClient.sendRawData(Kshell.join(command.parameters()).getBytes());
    }
}
