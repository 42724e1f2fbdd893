package com.veldanix.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldanix.mob.tracklog.BucketFiles;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives mob.Main (the MobSdk shell) as its user does: a virtual CCU on loopback, then the /myktm
 * CCU flows and track logs against it.
 */
public class MainTest {
    private static final String PROMPT = "MobSdk 1.0.0 / -> ";
    private static final String PASSWORD = "Summer-Ride24";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Adds and starts a virtual CCU, makes it the default and claims it with the password. */
    private static void claimedCcu(ShellProcess shell, String ccu) throws Exception {
        shell.await(PROMPT);
        shell.run("/bin/add " + ccu, "added virtual CCU " + ccu);
        shell.run("/bin/start " + ccu, "started virtual CCU " + ccu);
        shell.call("/bin/defccu " + ccu);
        shell.call("myktm");
        shell.run("claim -p " + PASSWORD, "Successful claimed CCU");
        shell.call("/bin/passwd " + PASSWORD);
    }

    @Test
    public void startsWithAllMenusAndExits() throws Exception {
        try (ShellProcess shell = new ShellProcess("com.veldanix.mob.Main", tmp.getRoot())) {
            shell.await(PROMPT);
            String help = shell.call("?");
            for (String menu : new String[]{"bin", "wifi", "base", "ust", "log", "resolver", "myktm", "kperf", "tbt"}) {
                assertTrue(help, help.contains("\t" + menu + " "));
            }
            String myktm = shell.call("/myktm/?");
            for (String cmd : new String[]{"claim", "opc", "ust", "down", "ls", "delete", "passwd", "ecureset", "ccureset"}) {
                assertTrue(myktm, myktm.contains("\t" + cmd + " "));
            }
            shell.run("exit", "exiting shell");
            assertEquals(0, shell.waitForExit());
        }
        assertTrue(new File(tmp.getRoot(), ".mobsdk").isDirectory());
    }

    @Test
    public void claimOpcUstPasswdEcuResetCcuReset() throws Exception {
        try (ShellProcess shell = new ShellProcess("com.veldanix.mob.Main", tmp.getRoot())) {
            shell.await(PROMPT);
            shell.run("/bin/add tcp:127.0.0.41", "added virtual CCU");
            shell.run("/bin/start tcp:127.0.0.41", "started virtual CCU");
            shell.call("/bin/defccu tcp:127.0.0.41");
            shell.call("myktm");

            // the password guideline rejects a short password, the claim fails
            String rejected = shell.run("claim -p short1A", "Error: GUIDELINE_VIOLATED");
            assertTrue(rejected, rejected.contains("\"articleId\": \"F8101U5\""));
            assertFalse(rejected, rejected.contains("Successful claimed CCU"));

            shell.run("claim -p " + PASSWORD, "Successful claimed CCU");
            shell.call("/bin/passwd " + PASSWORD);

            String opc = shell.run("opc", "\"Type\": ");
            assertTrue(opc, opc.contains("\"BatteryStatus\""));
            assertTrue(opc, opc.contains("\"OperationHours\""));

            shell.run("ust", "Sucessfully uploaded UST parameters");

            shell.run("passwd -n Winter-Ride25", "Successfully changed password to 'Winter-Ride25'");
            // the old password no longer opens the CCU, the new one does
            shell.run("opc", "Error: INCORRECT_PASSWORD");
            shell.call("/bin/passwd Winter-Ride25");

            shell.run("ecureset", "Successful ECU reset performed");
            shell.run("ccureset", "Successful CCU reset performed");
            // a reset CCU is back in its factory state and has to be claimed again
            shell.run("opc", "Error: ");
            // the reset closes every connection, gone ones too; the next login still gets its own answer
            shell.call("/bin/passwd " + PASSWORD);
            for (int i = 0; i < 20; i++) {
                for (int wait = 0; !shell.call("/bin/ccu").contains("BASE     enabled, Accepting") && wait < 50; wait++) {
                    Thread.sleep(100);
                }
                shell.run("claim -p " + PASSWORD, "Successful claimed CCU");
                shell.run("ccureset", "[BASE CCU]    factory reset performed");
            }
            shell.run("exit", "exiting shell");
        }
    }

    @Test
    public void downloadListDeleteTracks() throws Exception {
        File buckets = new File(tmp.getRoot(), ".mobsdk/tcp-127.0.0.42/ccuBuckets");
        long start = 1700000000000L;
        try (ShellProcess shell = new ShellProcess("com.veldanix.mob.Main", tmp.getRoot())) {
            claimedCcu(shell, "tcp:127.0.0.42");
            assertTrue(shell.call("ls").contains("no track(s) found"));
            // two buckets 5 s apart make one track, one an hour later a second track
            BucketFiles.write(buckets,
                    BucketFiles.bucket(start, 2, 3),
                    BucketFiles.bucket(start + 5000, 2, 3),
                    BucketFiles.bucket(start + 3600000, 1, 2));

            String down = shell.run("down", "Successful downloaded 3 bucket(s) from tcp:127.0.0.42");
            assertTrue(down, down.contains("Progress: 33 %"));
            assertTrue(down, down.contains("Progress: 67 %"));
            assertTrue(down, down.contains("Progress: 100 %"));
            // the CCU's buckets are erased after the download
            assertEquals(0, buckets.list().length);

            String ls = shell.call("ls");
            assertTrue(ls, ls.contains("  1 | rider-tcp:127.0.0.42-" + (start + 3600000)));
            assertTrue(ls, ls.contains("  2 | rider-tcp:127.0.0.42-" + start));
            assertTrue(ls, ls.matches("(?s).*-" + start + " .*\\|    2\\n.*"));

            shell.call("delete -t rider-tcp:127.0.0.42-" + start);
            ls = shell.call("ls");
            assertTrue(ls, ls.contains("  1 | rider-tcp:127.0.0.42-" + (start + 3600000)));
            assertFalse(ls, ls.contains("-" + start + " "));
            assertTrue(shell.call("delete -t nosuch").contains("TRACK_NOT_FOUND"));

            // with nothing left on the CCU the download says so
            shell.run("down", "Error: LOG_SERVICE_NO_BUCKETS_AVAILABLE");
            shell.run("exit", "exiting shell");
        }
        assertEquals(1, new File(tmp.getRoot(), ".mobsdk-tracks").list().length);
    }
}
