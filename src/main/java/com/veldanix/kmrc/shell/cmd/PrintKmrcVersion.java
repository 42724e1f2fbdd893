/*
 * Writes the text "KMRC Core version: " followed by KmrcVersion.get() to the logger's output
 * stream.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.KmrcVersion;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;

/*
 * Prints the KMRC Core version
 */
public class PrintKmrcVersion implements Node.CmdNodeListener {
    private final KLogger kLogger;

    public PrintKmrcVersion(KLogger kLogger) {
        this.kLogger = kLogger;
    }

    @Override
    public void execute(Node node, Command command) {

        // Any argument is an error; unlike most commands here, the message shows the node's usage
        // text instead of its parameter list.
        if (command.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.usage());
        }

        kLogger.out().println("KMRC Core version: " + KmrcVersion.get());
    }
}
