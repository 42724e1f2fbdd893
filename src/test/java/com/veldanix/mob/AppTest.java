package com.veldanix.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts mob.App (the Mob-App shell) as bin/run does and looks at its menus. */
public class AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startsWithServiceMenusAndExits() throws Exception {
        try (ShellProcess shell = new ShellProcess("com.veldanix.mob.App", tmp.getRoot())) {
            shell.await("Mob-App 1.0.0 / -> ");
            String help = shell.call("?");
            for (String menu : new String[]{"bin", "wifi", "base", "ust", "log", "resolver", "tbt"}) {
                assertTrue(help, help.contains("\t" + menu + " "));
            }
            assertFalse(help, help.contains("myktm"));
            String def = shell.call("/bin/def");
            assertTrue(def, def.contains("tcp:127.0.0.1"));
            shell.run("exit", "exiting shell");
            assertEquals(0, shell.waitForExit());
        }
    }
}
