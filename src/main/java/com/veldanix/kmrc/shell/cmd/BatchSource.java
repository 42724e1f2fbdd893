/*
 * Runs a script: it reads the named file relative to the shell's current directory and feeds each
 * line to Kshell.process, so each line is handled like a typed command, and a line may itself
 * source another script.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.shell.helpers.Helpers;

import java.util.List;

public class BatchSource implements Node.CmdNodeListener {
    private final Kshell kshell;

    public BatchSource(Kshell kshell) {
        this.kshell = kshell;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.params());
        }

        List<String> lines = Helpers.readFile(command.parameters().get(0), kshell.cwd());

        for (String line : lines) {
            // The first failing line stops the script: its message goes to the error stream, which
            // is flushed, and the remaining lines are skipped instead of the exception reaching
            // the caller.
            try {
                kshell.process(line);
            } catch (final Exception e) {
                kshell.errStream().println(e.getMessage());
                kshell.errStream().flush();
                break;
            }
        }
    }
}
