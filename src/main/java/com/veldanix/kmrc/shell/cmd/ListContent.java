/*
 * Prints a two-column help listing of all children of the invoking node's parent: id plus
 * parameters on the left, usage on the right. A first pass finds the widest left column and a
 * second pass prints with that padding. Children with an empty id become blank separator lines.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;

import java.util.Iterator;

public class ListContent implements Node.CmdNodeListener {
    private final KLogger kLogger;

    public ListContent(KLogger kLogger) {
        this.kLogger = kLogger;
    }

    @Override
    public void execute(Node node, Command command) {
        Iterator<Node> nodes = node.parent().getChildren();

        boolean hasparams = false;
        int len = 0;

        // determine longest text so indentation of second column is same
        while (nodes.hasNext()) {
            Node c = nodes.next();
            if (c.id().length() + c.params().length() > len) {
                len = c.id().length() + c.params().length();
            }
            // If any child has parameters the column grows by one for the space placed between id
            // and parameters; for example, a longest id plus params of 10 gives the format
            // "\t%-11s : %s".
            if (c.params().length() > 0) {
                hasparams = true;
            }
        }

        // prepare format
        String format = String.format("\t%%-%ds : %%s", (hasparams) ? len + 1 : len);

        // list all child elements
        nodes = node.parent().getChildren();
        while (nodes.hasNext()) {
            Node c = nodes.next();
            if (c.id().isEmpty()) {
                kLogger.out().println();
            }
            else {
                kLogger.out().println(String.format(format, c.id() + ((c.params().length() > 0) ? " " + c.params() : ""), c.usage()));
            }
        }
    }
}
