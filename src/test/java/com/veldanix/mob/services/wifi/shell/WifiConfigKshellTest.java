package com.veldanix.mob.services.wifi.shell;

import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.wifi.WifiClient;

public class WifiConfigKshellTest {

	static final String CCU = "tcp:127.0.0.21";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuManager manager;
	private LiveShell shell;

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		// the shell as WifiConfigKshell.main builds it
		Kshell kshell = new Kshell(new String[0]);
		KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".wifiConfigKshell"));
		new KshRcKshell(kshRc, kshell.binDir, kshell);
		WifiClient wifiClient = new WifiClient(new AppWifi(kshell));
		new WifiConfigKshell(wifiClient, kshRc, kshell.rootNode, kshell);
		kshell.setPromptPrefix("WIFI ");
		// a virtual CCU on loopback, as the MobSdk shell's /bin add + start make it
		manager = new VirtualCcuManager(new File(System.getProperty("user.home"), ".mobsdk"), kshell);
		manager.add(new CcuIdentifier(CCU));
		manager.start(new CcuIdentifier(CCU));
		shell = new LiveShell(kshell);
	}

	@After
	public void tearDown() throws Exception {
		shell.close();
		manager.shutdown(new CcuIdentifier(CCU));
	}

	@Test
	public void explore() throws Exception {
		System.out.println(shell.send("wifi", "WIFI  /wifi -> "));
		System.out.println(shell.send("connect " + CCU, "services online"));
		System.out.println(shell.send("login -p factory", "login"));
		System.out.println(shell.send("ccuid", "CCU Identifier"));
		System.out.println(shell.send("applipw -p short", "set application password"));
		System.out.println(shell.send("applipw -p Secret-Pass1", "set application password"));
		System.out.println(shell.send("setwifi -p pass-phrase -s MySsid", "set WiFi"));
		System.out.println(shell.send("restart", "restart WiFi"));
		System.out.println(shell.send("login -p wrong", "login"));
		System.out.println(shell.send("login -p Secret-Pass1", "login"));
		Thread.sleep(300);
		System.out.println(shell.all());
	}
}
