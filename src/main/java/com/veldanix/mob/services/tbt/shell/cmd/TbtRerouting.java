/*
 * Shell command that reports rerouting to the sender, always passing the fixed text "Rerouting"
 * first and any single parameter second.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.tbt.TbtSender;

public class TbtRerouting implements Node.CmdNodeListener {

    private final TbtSender tbtSender;


    public TbtRerouting(TbtSender tbtSender) {
        this.tbtSender = tbtSender;
    }


    @Override
    public void execute(Node node, Command command) {
        // Two or more parameters throw IllegalArgumentException with the node's usage; the fixed
        // text cannot be changed from the shell.
        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        if (command.parameters().size() == 0) {
            tbtSender.onRerouting("Rerouting") ;
        } else {
            tbtSender.onRerouting("Rerouting", command.parameters().get(0)) ;
        }
    }

}
