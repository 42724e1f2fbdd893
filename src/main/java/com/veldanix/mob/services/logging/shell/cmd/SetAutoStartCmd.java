/*
 * Shell command that turns auto start on or off through LoggingClient from the required -a option,
 * passing the inherited poison value along when parsing set it.
 */
package com.veldanix.mob.services.logging.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.logging.LoggingClient;

import org.kohsuke.args4j.Option;

public class SetAutoStartCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
    @Option(name = "-a", required = true)
    protected String isAutoStartAsString;

    private final LoggingClient loggingClient;
    private final KLogger klogger;

    public SetAutoStartCmd(LoggingClient loggingClient, KLogger klogger) {
        this.loggingClient = loggingClient;
        this.klogger = klogger;
    }

    @Override
    public void execute(Node node, Command command) {
        // Cleared so an -a value from an earlier call on this reused instance is never applied
        // again.
        isAutoStartAsString = null;
        parseArgs(command.parameters(), node);
        if (poison == null) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; "yes", "1" or
            // null all give false, so this step never raises a parsing error.
            loggingClient.setAutoStart(Boolean.parseBoolean(isAutoStartAsString));
        } else {
            loggingClient.setAutoStart(Boolean.parseBoolean(isAutoStartAsString), poison);
        }
    }
}
