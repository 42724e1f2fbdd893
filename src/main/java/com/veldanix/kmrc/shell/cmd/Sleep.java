/*
 * Pauses the calling thread, and with it the command or script being run, for the given number of
 * milliseconds.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

public class Sleep implements Node.CmdNodeListener {
    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.usage());
        }

        // A non-numeric value, a negative value and an interruption all surface as one
        // RuntimeException that quotes the command line.
        try {
            Thread.sleep(Integer.parseInt(command.parameters().get(0)));
        } catch (final Exception e) {
            throw new RuntimeException("'" + command.line() + "' runtime error: " + e.getMessage());
        }

    }
}
