/*
 * Shell command that sends a guidance maneuver through the sender, built from the turn icon, road,
 * info text, turn distance and its unit that the shared shell object holds when the command runs.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.tbt.TbtSender;
import com.veldanix.mob.services.tbt.shell.TbtKshell;

public class ManeuverUpdate implements Node.CmdNodeListener {

    private final TbtSender tbtSender;
    private final TbtKshell tbtKshell;


    public ManeuverUpdate(TbtSender tbtSender, TbtKshell tbtKshell) {
        this.tbtSender = tbtSender;
        this.tbtKshell = tbtKshell ;
    }


    @Override
    public void execute(Node node, Command command) {
        // Zero or one parameter is allowed; more throw IllegalArgumentException with the node's
        // usage text.
        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        if (command.parameters().size() == 0) {
            // Without a parameter the five-argument overload is used.
            tbtSender.onNewGuidanceManeuver(tbtKshell.turnIcon.get(), tbtKshell.turnRoad.get(),
                                            tbtKshell.turnInfo.get(), tbtKshell.turnDist.get(), tbtKshell.turnDistUnit.get()) ;
        } else {
            // A single parameter is appended unchanged as the sixth argument.
            tbtSender.onNewGuidanceManeuver(tbtKshell.turnIcon.get(), tbtKshell.turnRoad.get(),
                                            tbtKshell.turnInfo.get(), tbtKshell.turnDist.get(), tbtKshell.turnDistUnit.get(),
                                            command.parameters().get(0)) ;
        }
    }

}
