/*
 * Shell command that sets the follow-up time through LoggingClient from the required -f option,
 * converting the text to an int and picking the poison overload when parsing set poison.
 */
package com.veldanix.mob.services.logging.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.logging.LoggingClient;

import org.kohsuke.args4j.Option;

public class SetFollowUpTimeCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
    @Option(name = "-f", required = true)
    protected String followUpTime;

    private final LoggingClient loggingClient;

    public SetFollowUpTimeCmd(LoggingClient loggingClient) {
        this.loggingClient = loggingClient;
    }

    @Override
    public void execute(Node node, Command command) {
        // Cleared so a value from an earlier call on this reused instance is not sent again.
        followUpTime = null;
        parseArgs(command.parameters(), node);
        try {
            if (poison == null) {
                loggingClient.setFollowUpTime(Integer.parseInt(followUpTime));
            } else {
                loggingClient.setFollowUpTime(Integer.parseInt(followUpTime), poison);
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("parsing error: " + e.getMessage());
        }
    }
}
