package com.veldanix.mob;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.shell.AppBase;
import com.veldanix.mob.services.base.shell.BaseKshell;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.shell.AppWifi;
import com.veldanix.mob.services.wifi.shell.WifiConfigKshell;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The generic endpoint commands of a service menu (connect, disconnect, reconnect, wait4*),
 * against a virtual CCU, in a shell wired as mob.Main wires them.
 */
public class EndpointCommandsTest {

	private static final String CCU = "tcp:127.0.0.62";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuManager manager;
	private LiveShell shell;

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		File dotMob = new File(System.getProperty("user.home"), ".mobsdk");
		Kshell kshell = new Kshell(new String[0]);
		KshRcImpl kshRc = new KshRcImpl(dotMob);
		new KshRcKshell(kshRc, kshell.binDir, kshell);
		new WifiConfigKshell(new WifiClient(new AppWifi(kshell)), kshRc, kshell.rootNode, kshell);
		new BaseKshell(new BaseClient(new AppBase(kshell)), kshRc, kshell.rootNode, kshell);
		manager = new VirtualCcuManager(dotMob, kshell);
		new VirtualCcuManagerKshell(manager, kshRc, kshell.binDir, kshell);
		kshell.setPromptPrefix("MobSdk");
		shell = new LiveShell(kshell);
		shell.send("add " + CCU, "added virtual CCU");
		shell.send("start " + CCU, "started virtual CCU", "[BASE CCU]    accepting connection");
	}

	@After
	public void tearDown() throws Exception {
		shell.close();
		for (VirtualCcu vc : manager.getAllVirtualCcus()) vc.shutdown();
	}

	@Test
	public void connectDisconnectReconnectAndWait() throws Exception {
		shell.send("base", "MobSdk /base -> ");
		shell.send("reconnect", "Reconnect: false, Reconnect on error: false");
		shell.send("connect " + CCU, "[BASE APP]    services online", "[BASE CCU]    services online");
		shell.send("wait4connected", "MobSdk /base -> ");
		shell.send("raw {\"Get\":\"CCUID\"}", "[BASE CCU] <- request received   {\"Get\":\"CCUID\"}", "[BASE APP] <- response received");
		shell.send("disconnect", "[BASE APP]    connection closed locally", "[BASE CCU]    disconnected by peer");
		shell.send("wait4disconnected", "MobSdk /base -> ");
		shell.send("disconnect", "'disconnect' : endpoint not connected, can't disconnect");

		// with reconnect on, the client comes back by itself once the CCU is started again
		shell.send("reconnect true", "MobSdk /base -> ");
		shell.send("reconnect", "Reconnect: true, Reconnect on error: true");
		// without an identifier, connect goes to the kshrc default CCU
		shell.send("/bin/defccu " + CCU, "MobSdk /base -> ");
		shell.send("connect", "[BASE APP]    connected tcp:127.0.0.1:", "<->127.0.0.62:52010");
		shell.send("wait4connected", "MobSdk /base -> ");
		shell.send("/bin/stop " + CCU, "[BASE APP]    disconnected by peer", "Retry in 1000 milliseconds.");
		shell.send("/bin/start " + CCU, "[BASE APP]    services online", "[BASE CCU]    services online");
		shell.send("wait4connected", "MobSdk /base -> ");
		shell.send("reconnect false", "MobSdk /base -> ");
		shell.send("disconnect", "[BASE APP]    connection closed locally");
		shell.send("wait4disconnected", "MobSdk /base -> ");
	}
}
