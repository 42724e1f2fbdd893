/*
 * Prints a text file to the shell's output stream line by line; Helpers.readFile resolves the
 * single file-name argument against the shell's current directory.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.helpers.Helpers;

import java.util.List;

public class BatchCat implements Node.CmdNodeListener {
    private final Kshell kshell;

    public BatchCat(Kshell kshell) {
        this.kshell = kshell;
    }

    @Override
    public void execute(Node node, Command command) {

        // Exactly one file name is required; zero or several arguments are rejected with the
        // node's parameter list.
        if (command.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.params());
        }

        List<String> lines = Helpers.readFile(command.parameters().get(0), kshell.cwd());

        for (String line : lines) {
            kshell.outStream().println(line);
        }
    }
}
