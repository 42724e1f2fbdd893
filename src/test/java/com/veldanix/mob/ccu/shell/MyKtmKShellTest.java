package com.veldanix.mob.ccu.shell;

import static org.junit.Assert.assertTrue;

import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ShellProcess;
import com.veldanix.mob.StandardKLogger;
import com.veldanix.mob.VirtualCcu;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.tracklog.BucketFiles;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the standalone MyKtmKShell program against a virtual CCU that the test serves on
 * loopback.
 */
public class MyKtmKShellTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void claimOpcAndDownloadFromTheServicesShell() throws Exception {
        File ccus = tmp.newFolder("ccus");
        CcuIdentifier id = new CcuIdentifier("tcp:127.0.0.43");
        VirtualCcu ccu = new VirtualCcuManager(ccus, new StandardKLogger()).add(id);
        ccu.start();
        try (ShellProcess shell = new ShellProcess("com.veldanix.mob.ccu.shell.MyKtmKShell", tmp.getRoot())) {
            shell.await("Services  / -> ");
            shell.call("/bin/defccu tcp:127.0.0.43");
            shell.call("myktm");
            shell.run("claim -p Summer-Ride24", "Successful claimed CCU");
            shell.call("/bin/passwd Summer-Ride24");
            assertTrue(shell.run("opc", "\"Type\": ").contains("\"BatteryStatus\""));

            BucketFiles.write(new File(ccus, "tcp-127.0.0.43/ccuBuckets"), BucketFiles.bucket(1700000000000L, 1, 2));
            shell.run("down", "Successful downloaded 1 bucket(s) from tcp:127.0.0.43");
            String ls = shell.call("ls");
            assertTrue(ls, ls.contains("  1 | rider-tcp:127.0.0.43-1700000000000"));
            shell.run("exit", "exiting shell");
        } finally {
            ccu.shutdown();
        }
    }
}
