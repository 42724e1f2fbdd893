/*
 * Shell command listener that joins the command's parameters with Kshell.join and stores the
 * result in a string Value, clearing the value to null when there are no parameters.
 */
package com.veldanix.kmrc.staging;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;

public class KeyValueSetString implements Node.CmdNodeListener {

//---------------------------------------------------------------------------------------------
// constructor
//---------------------------------------------------------------------------------------------

    public KeyValueSetString(Value<String> keyValue) {
        this.keyValue = keyValue;
    }

//---------------------------------------------------------------------------------------------
// Node.CmdNodeListener impl
//---------------------------------------------------------------------------------------------

    @Override
    public void execute(Node node, Command cmd) {
        for(int i = 0; i < cmd.parameters().size(); i++) {
            // A literal two-quote token stands for an empty string; it is replaced inside the
            // command's own parameter list, so anyone reading that list afterwards sees the change
            // as well.
            if(cmd.parameters().get(i).equals("\"\"")) cmd.parameters().set(i, "");
        }

        // Having no parameters clears the value to null rather than setting an empty string,
        // whereas a single "" parameter stores whatever join produces from one empty element.
        if (cmd.parameters().size() == 0) {
            keyValue.set(null);
        } else {
            String s = Kshell.join(cmd.parameters());
            keyValue.set(s);
        }
    }

//---------------------------------------------------------------------------------------------
// internals
//---------------------------------------------------------------------------------------------

    private final Value<String> keyValue;
}
