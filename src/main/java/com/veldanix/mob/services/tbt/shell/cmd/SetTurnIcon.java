/*
 * Shell command that stores a turn icon into the value holder given at construction, or clears it
 * when called without parameters.
 */
package com.veldanix.mob.services.tbt.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.kmrc.staging.Value;
import com.veldanix.mob.services.tbt.icon.TurnIcon;

public class SetTurnIcon implements Node.CmdNodeListener {

    private final Value<TurnIcon> keyValue;


    public SetTurnIcon(Value<TurnIcon> keyValue) {
        this.keyValue = keyValue;
    }


    @Override
    public void execute(Node node, Command command) {
        // for empty string stored properties
        for (int i = 0; i < command.parameters().size(); i++) {
            // A parameter typed as two double quotes becomes an empty string, rewritten in place
            // in the command's own list before the join.
            if (command.parameters().get(i).equals("\"\"")) {
                command.parameters().set(i, "") ;
            }
        }

        // no parameters clears the icon
        if (command.parameters().size() == 0) {
            keyValue.set(null) ;
        } else {
            // No count check applies: any number of parameters is joined with Kshell.join into one
            // name before TurnIcon.valueOf.
            keyValue.set( TurnIcon.valueOf( Kshell.join( command.parameters() ) ) ) ;
        }
    }

}
