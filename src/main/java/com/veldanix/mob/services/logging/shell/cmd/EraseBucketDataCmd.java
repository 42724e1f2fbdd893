/*
 * Shell command that erases bucket data for the source type named by the required -s option,
 * handing the inherited poison value to LoggingClient when parsing left it set.
 */
package com.veldanix.mob.services.logging.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.logging.LoggingClient;

import org.kohsuke.args4j.Option;

public class EraseBucketDataCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
	@Option(name = "-s", required = true)
    protected String sourceType;

    private final LoggingClient loggingClient;

    public EraseBucketDataCmd(LoggingClient loggingClient) {
        this.loggingClient = loggingClient;
    }

    @Override
    public void execute(Node node, Command command) {
        // Cleared before each parse so a source type from an earlier call on this reused instance
        // never carries over.
        sourceType = null;
        parseArgs(command.parameters(), node);
        if (poison == null) {
            loggingClient.eraseBucketData(sourceType);
        } else {
            loggingClient.eraseBucketData(sourceType, poison);
        }
    }
}
