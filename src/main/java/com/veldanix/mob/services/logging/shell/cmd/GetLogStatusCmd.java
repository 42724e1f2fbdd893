/*
 * Shell command with no options of its own: it parses the arguments so the inherited poison value
 * can be read, then asks LoggingClient for the log status with or without that poison.
 */
package com.veldanix.mob.services.logging.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.logging.LoggingClient;

public class GetLogStatusCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
    private final LoggingClient loggingClient;

    public GetLogStatusCmd(LoggingClient loggingClient) {
        this.loggingClient = loggingClient;
    }

    @Override
    public void execute(Node node, Command command) {
        parseArgs(command.parameters(), node);
        if (poison == null) {
            loggingClient.getLogStatus();
        } else {
            loggingClient.getLogStatus(poison);
        }
    }
}
