/*
 * Shell command that takes no parameters and prints the sender's navigation repository as JSON to
 * the print stream given at construction, which need not be the shell's output stream.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.tbt.TbtSender;

import java.io.PrintStream;

public class TbtEngineToString implements Node.CmdNodeListener {

    private final TbtSender tbtSender;
    private final PrintStream out;


    public TbtEngineToString(TbtSender tbtSender, PrintStream out) {
        this.tbtSender = tbtSender;
        this.out = out;
    }


    @Override
    public void execute(Node node, Command command) {
        // Any parameter is rejected with the node's usage text.
        if (command.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        out.println(tbtSender.navRepo().toJson()) ;
    }

}
