package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

import java.io.File;
import java.io.IOException;

/**
 * Changes the shell's working directory. It takes exactly one parameter, the directory, resolved
 * against the current working directory when relative.
 */
public class BatchCd implements Node.CmdNodeListener {
    private final Kshell kshell;

    public BatchCd(Kshell kshell) {
        this.kshell = kshell;
    }

    @Override
    public void execute(Node node, Command command) {

        if (command.parameters().size() != 1) {
            throw new IllegalArgumentException("'" + command.line() +
                    "' parameter error, usage: " + node.id() + " " + node.params());
        }

        File dir = new File(command.parameters().get(0));
        if (!dir.isAbsolute()) {
            dir = new File(kshell.cwd(), command.parameters().get(0));
        }
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(dir.getPath() + " is not a directory");
        }
        try {
            kshell.setCwd(dir.getCanonicalPath());
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }
}
