/*
 * Changes the shell's command-echo flag, the public isEchoCmd field on Kshell, and logs the
 * resulting state.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

public class Echo implements Node.CmdNodeListener {
    private final Kshell kshell;

    public Echo(Kshell kshell) {
        this.kshell = kshell;
    }

    @Override
    public void execute(Node node, Command command) {
        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        // With no argument the flag is flipped by XOR, so true becomes false and back again;
        // "true" and "false" set it directly, and any other word is rejected before the flag
        // changes.
        if (command.parameters().size() == 0) {
            // no params toggles true/false
            kshell.isEchoCmd ^= true;
        } else if (command.parameters().get(0).equals("true")) {
            kshell.isEchoCmd = true;
        } else if (command.parameters().get(0).equals("false")) {
            kshell.isEchoCmd = false;
        } else {
            throw new IllegalArgumentException("'" + command.line() + "' unknown parameter '" +
                    command.parameters().get(0) + "', usage: " + node.id() + " " + node.params());
        }

        // The log reports the final state even when an explicit value left the flag unchanged.
        if (kshell.isEchoCmd) {
            kshell.log("echoing enabled");
        } else {
            kshell.log("echoing disabled");
        }
    }
}
