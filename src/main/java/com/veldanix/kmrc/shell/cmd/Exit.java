/*
 * Ends the whole JVM at once with status 0 and ignores any arguments given to the command.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;

public class Exit implements Node.CmdNodeListener {
    @Override
    public void execute(Node node, Command command) {
        System.exit(0);
    }
}
