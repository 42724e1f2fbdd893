/*
 * Shell command that sends a location update through the sender. It reads turn distance, its unit,
 * distance to target and ETA from the shared shell object at the moment it runs, so those values
 * must be in place beforehand.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.tbt.TbtSender;
import com.veldanix.mob.services.tbt.shell.TbtKshell;

public class LocationUpdate implements Node.CmdNodeListener {

    private final TbtSender tbtSender;
    private final TbtKshell tbtKshell;


    public LocationUpdate(TbtSender tbtSender, TbtKshell tbtKshell) {
        this.tbtSender = tbtSender;
        this.tbtKshell = tbtKshell ;
    }


    @Override
    public void execute(Node node, Command command) {
        // Zero or one parameter is accepted; two or more throw IllegalArgumentException carrying
        // the node's usage text.
        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        if (command.parameters().size() == 0) {
            tbtSender.onNewLocation(tbtKshell.turnDist.get(), tbtKshell.turnDistUnit.get(),
                                    tbtKshell.dist2Target.get(), tbtKshell.eta.get()) ;
        } else {
            // A single parameter is forwarded unchanged as the trailing argument of the sender's
            // longer overload.
            tbtSender.onNewLocation(tbtKshell.turnDist.get(), tbtKshell.turnDistUnit.get(),
                                    tbtKshell.dist2Target.get(), tbtKshell.eta.get(),
                                    command.parameters().get(0)) ;
        }
    }

}
