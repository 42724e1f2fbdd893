/*
 * Shell command that calls the sender's GPS-signal-available callback, through the no-argument
 * overload or, when given one parameter, through the overload that takes it.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.tbt.TbtSender;

public class TbtGpsAvailable implements Node.CmdNodeListener {

    private final TbtSender tbtSender;


    public TbtGpsAvailable(TbtSender tbtSender) {
        this.tbtSender = tbtSender;
    }


    @Override
    public void execute(Node node, Command command) {
        // More than one parameter throws IllegalArgumentException showing the node's usage.
        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        if (command.parameters().size() == 0) {
            tbtSender.onGpsSignalAvailable();
        } else {
            tbtSender.onGpsSignalAvailable(command.parameters().get(0));
        }
    }

}
