/*
 * Shell command that prints every stored default by passing the KshRc itself to println, so the
 * output is whatever its toString formats.
 */
package com.veldanix.mob.kshrc.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.kshrc.KshRc;

public class PrintKshrc implements Node.CmdNodeListener {

    private final KshRc kshrc;

    private final KLogger kLogger;

    public PrintKshrc(KshRc kshrc, KLogger kLogger) {
        this.kshrc = kshrc;
        this.kLogger = kLogger;
    }

    @Override
    public void execute(Node n, Command command) {
        kLogger.out().println(kshrc);
    }

}
