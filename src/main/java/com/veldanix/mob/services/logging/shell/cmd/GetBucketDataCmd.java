/*
 * Shell command that requests bucket data from LoggingClient using a source type from -s and a
 * count from -n, both required; the count text is turned into an int before the call, and the
 * poison overload is used when parsing set poison.
 */
package com.veldanix.mob.services.logging.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.logging.LoggingClient;

import org.kohsuke.args4j.Option;

public class GetBucketDataCmd extends CmdParserWithPoison implements Node.CmdNodeListener {

    @Option(name = "-s", required = true)
    private String sourceType;

    @Option(name = "-n", required = true)
    private String numberStrg;

    private final LoggingClient loggingClient;

    public GetBucketDataCmd(LoggingClient loggingClient) {
        this.loggingClient = loggingClient;
    }

    @Override
    public void execute(Node node, Command command) {
        // Both fields are cleared so values from an earlier run of this reused instance cannot
        // leak into this one.
        sourceType = null;
        numberStrg = null;

        parseArgs(command.parameters(), node);

        try {
            if (poison == null) {
                loggingClient.getBucketData(sourceType, Integer.parseInt(numberStrg));
            } else {
                loggingClient.getBucketData(sourceType, Integer.parseInt(numberStrg), poison);
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("parsing error: " + e.getMessage());
        }
    }
}
