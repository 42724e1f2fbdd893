/*
 * Shell command that prints the stored default password with no parameter, stores a single given
 * one, and rejects more.
 */
package com.veldanix.mob.kshrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.kshrc.KshRc;

public class GetSetDefaultPasswd implements Node.CmdNodeListener {

    private final KshRc kshrc;

    private final KLogger kLogger;


    public GetSetDefaultPasswd(KshRc kshrc,KLogger kLogger) {
        this.kshrc = kshrc;
        this.kLogger = kLogger;
    }

    @Override
    public void execute(Node node, Command command) {
        // For example 'passwd a b' fails with usage text built from the node id and params, here
        // 'passwd [password]', before anything is read or stored.
        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException(
                    "'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        if (command.parameters().size() == 0) {
            kLogger.out().println(kshrc.defaultCcuPassword());
        } else {
            // An empty value is refused by the KshRc setter, which throws
            // IllegalArgumentException.
            kshrc.setDefaultCcuPassword(command.parameters().get(0));
        }
    }
}
