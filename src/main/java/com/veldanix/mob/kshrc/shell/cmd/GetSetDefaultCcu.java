/*
 * Shell command that prints the stored default CCU when given no parameters and otherwise stores a
 * new one.
 */
package com.veldanix.mob.kshrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.kshrc.KshRc;

public class GetSetDefaultCcu implements Node.CmdNodeListener {

    private final KshRc kshrc;
    private final KLogger kLogger;


    public GetSetDefaultCcu(KshRc kshrc, KLogger kLogger) {
        this.kshrc = kshrc;
        this.kLogger = kLogger;
    }

    @Override
    public void execute(Node node, Command command) {
        if (command.parameters().size() == 0) {
            kLogger.out().println(kshrc.defaultCcuName());
        } else {
            // Any number of parameters is accepted and passed through Kshell.join as one
            // identifier, unlike passwd, which rejects more than one.
            kshrc.setDefaultCcuName(Kshell.join(command.parameters()));
        }
    }
}
