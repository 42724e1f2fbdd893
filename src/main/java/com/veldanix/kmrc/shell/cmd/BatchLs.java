/*
 * Lists the shell's current directory: it prints the directory path first, then each entry name in
 * the order File.list returns them.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

import java.io.File;

public class BatchLs implements Node.CmdNodeListener {
    private final Kshell kshell;

    public BatchLs(Kshell kshell) {
        this.kshell = kshell;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.params());
        }

        File dir = new File(kshell.cwd());
        kshell.outStream().println(kshell.cwd());

        // File.list returns null when the path is not a directory or cannot be read, so that case
        // becomes an error; the path line has already been printed at that point.
        String[] filenames = dir.list();
        if (filenames == null) {
            throw new IllegalArgumentException("'" + kshell.cwd() + "' is not a readable directory");
        }
        for (String filename : filenames) {
            kshell.outStream().println(filename);
        }
    }
}
