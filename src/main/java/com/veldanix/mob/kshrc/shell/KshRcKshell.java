/*
 * Creates three shell command nodes with the given parent: passwd and defccu get or set one stored
 * default each, and def prints them all. Every listener shares the same KshRc and logger.
 */
package com.veldanix.mob.kshrc.shell;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.kshrc.shell.cmd.GetSetDefaultCcu;
import com.veldanix.mob.kshrc.shell.cmd.GetSetDefaultPasswd;
import com.veldanix.mob.kshrc.shell.cmd.PrintKshrc;

public class KshRcKshell {

    public KshRcKshell(KshRc kshrc, Node parent, KLogger log ) {

        new Node(parent,"passwd", "[password]", "get/set Kshell default CCU application password", new GetSetDefaultPasswd
                (kshrc, log));

        new Node(parent, "defccu", "[CcuIdentifier]","get/set Kshell default CCU", new GetSetDefaultCcu(kshrc, log));

        new Node(parent, "def", "print current Kshell default values", new PrintKshrc(kshrc, log));

    }

}
