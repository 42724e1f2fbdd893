/*
 * Shell command that gets or sets the CcuMode through LoggingClient: an -s value leads to
 * setCcuMode, no value to getCcuMode, and either way the overload taking the inherited poison
 * value is used when parsing left poison set.
 */
package com.veldanix.mob.services.logging.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.logging.LoggingClient;

import org.kohsuke.args4j.Option;

public class CcuModeCmd extends CmdParserWithPoison implements Node.CmdNodeListener {
    @Option(name = "-s")
    protected String ccuMode;

    private final LoggingClient loggingClient;

    public CcuModeCmd(LoggingClient loggingClient) {
        this.loggingClient = loggingClient;
    }

    @Override
    public void execute(Node node, Command command) {
        // Reset first because this instance is reused, so an -s value from an earlier call would
        // otherwise turn a later get into a set.
        ccuMode = null;
        parseArgs(command.parameters(), node);
        if (ccuMode == null) {
            if (poison == null) {
                loggingClient.getCcuMode();
            } else {
                loggingClient.getCcuMode(poison);
            }
        } else {
            if (poison == null) {
                loggingClient.setCcuMode(ccuMode);
            } else {
                loggingClient.setCcuMode(ccuMode, poison);
            }
        }

    }
}
