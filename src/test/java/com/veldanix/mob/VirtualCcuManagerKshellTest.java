package com.veldanix.mob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The /bin virtual CCU commands in a shell wired as mob.Main wires them (kshrc, CCU manager). */
public class VirtualCcuManagerKshellTest {

	private static final String CCU = "tcp:127.0.0.61";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuManager manager;
	private LiveShell shell;

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
	}

	@After
	public void tearDown() throws Exception {
		if (shell != null) shell.close();
		for (VirtualCcu vc : manager.getAllVirtualCcus()) vc.shutdown();
	}

	/** Builds the shell as Main does and auto-starts the persisted CCUs. */
	private LiveShell startProgram() throws Exception {
		File dotMob = new File(new File(System.getProperty("user.home")), MobsdkConfig.get("mobsdk.PersistenceDirPrefix"));
		dotMob.mkdirs();
		Kshell kshell = new Kshell(new String[0]);
		KshRcImpl kshRc = new KshRcImpl(dotMob);
		new KshRcKshell(kshRc, kshell.binDir, kshell);
		manager = new VirtualCcuManager(dotMob, kshell);
		new VirtualCcuManagerKshell(manager, kshRc, kshell.binDir, kshell);
		for (VirtualCcu vc : manager.getAllVirtualCcus()) vc.start();
		kshell.setPromptPrefix("MobSdk " + MobVersion.get());
		return new LiveShell(kshell);
	}

	private static boolean listens(int port) {
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress("127.0.0.61", port), 1000);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Test
	public void addStartSetStopRestartDelete() throws Exception {
		shell = startProgram();
		shell.send("ccus", "no virtual CCUs");
		shell.send("add " + CCU, "added virtual CCU " + CCU);
		shell.send("ccus", CCU + "            Idle");
		shell.send("start " + CCU, "started virtual CCU " + CCU);
		shell.send("ccu " + CCU, CCU + " BASE     enabled, Accepting", CCU + " LOGGING  enabled, Accepting");
		for (int port : new int[] {52010, 52030, 52040, 52050})
			assertTrue("port " + port, listens(port));
		shell.send("vin " + CCU, "VIN of " + CCU + ": VBKEXK208WM714856");
		shell.send("vin -v WB10000000000001 " + CCU, "VIN of " + CCU + " set to : WB10000000000001");
		shell.send("vinmode -m V_350 " + CCU, "VIN Lookup Mode " + CCU + " set to : V_350");
		shell.send("disable -s BASE " + CCU, CCU + " BASE    disabled,");
		shell.send("recon -r false -s UST " + CCU, CCU + " UST      enabled, Accepting,   Reconnect: false,");
		shell.send("delay -d 20 " + CCU, "Processing Delay:      20 ms");
		shell.send("stop " + CCU, "shutting down CCU " + CCU);
		shell.send("ccus", CCU + "            Idle");
		shell.close();
		shell = null;

		// a restart of the program brings the CCU and its settings back and starts it
		shell = startProgram();
		String state = shell.send("ccu " + CCU, CCU + " WIFI     enabled, Accepting");
		assertTrue(state, state.contains(CCU + " BASE    disabled, Idle"));
		assertTrue(state, state.contains(CCU + " UST      enabled, Accepting,   Reconnect: false,"));
		assertTrue(state, state.contains("Processing Delay:      20 ms"));
		assertTrue(listens(52040));
		assertFalse(listens(52010));
		shell.send("vin " + CCU, "VIN of " + CCU + ": WB10000000000001");
		shell.send("vinmode " + CCU, "VIN Lookup Mode of " + CCU + ": V_350");
		shell.send("enable -s BASE " + CCU, CCU + " BASE     enabled,");

		shell.send("delete " + CCU, "deleted virtual CCU " + CCU);
		shell.send("ccus", "no virtual CCUs");
		assertFalse(new File(System.getProperty("user.home"), ".mobsdk/tcp-127.0.0.61").exists());
		assertFalse(listens(52040));
	}

	@Test
	public void aHostnameWithAHyphenIsLoadedAgainAfterARestart() throws Exception {
		shell = startProgram();
		shell.send("add tcp:my-ccu", "added virtual CCU tcp:my-ccu");
		shell.close();
		shell = startProgram();
		shell.send("ccus", "tcp:my-ccu");
	}

	@Test
	public void wrongIdentifiersAndParametersAreReported() throws Exception {
		shell = startProgram();
		shell.send("add " + CCU, "added virtual CCU");
		shell.send("add " + CCU, "Virtual CCU " + CCU + " alredy exists");
		shell.send("add 127.0.0.61", "missing protocol prefix");
		shell.send("delete", "'delete' parameter error, usage: delete <ccuIdentifier>");
		shell.send("ccu tcp:127.0.0.69", "Virtual CCU tcp:127.0.0.69 does not exist");
		shell.send("recon " + CCU, "parameter error, usage: recon  -r <true|false>");
		shell.send("vinmode -m V_999 " + CCU, "parameter error, usage: vinmode");
		// without an identifier the kshrc default CCU is meant
		shell.send("defccu " + CCU, "MobSdk");
		shell.send("vin", "VIN of " + CCU + ": VBKEXK208WM714856");
	}
}
