/*
 * Shell command that takes no parameters and hands control to the sender's request-wait call.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.tbt.TbtSender;

public class Wait4Transmitted implements Node.CmdNodeListener {

    private final TbtSender tbtSender;


    public Wait4Transmitted(TbtSender tbtSender) {
        this.tbtSender = tbtSender;
    }


    @Override
    public void execute(Node node, Command command) {
        if (command.parameters().size() != 0) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        // The call runs synchronously inside execute, so the command finishes only when it
        // returns.
        tbtSender.wait4RequestsSubmitted();
    }

}
