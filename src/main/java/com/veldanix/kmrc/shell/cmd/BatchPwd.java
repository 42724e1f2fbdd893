/*
 * Prints the shell's current working directory to its output stream; the command takes no
 * arguments and rejects any it is given.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

public class BatchPwd implements Node.CmdNodeListener {
    private final Kshell kshell;

    public BatchPwd(Kshell kshell) {
        this.kshell = kshell;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.params());
        }

        kshell.outStream().println(kshell.cwd());
    }
}
