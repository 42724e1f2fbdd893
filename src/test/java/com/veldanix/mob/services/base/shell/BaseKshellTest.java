package com.veldanix.mob.services.base.shell;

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
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.shell.AppWifi;
import com.veldanix.mob.services.wifi.shell.WifiConfigKshell;

public class BaseKshellTest {

	static final String CCU = "tcp:127.0.0.22";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuManager manager;
	private LiveShell shell;

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		Kshell kshell = new Kshell(new String[0]);
		KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".baseKshell"));
		new KshRcKshell(kshRc, kshell.binDir, kshell);
		BaseClient bc = new BaseClient(new AppBase(kshell));
		new BaseKshell(bc, kshRc, kshell.rootNode, kshell);
		new WifiConfigKshell(new WifiClient(new AppWifi(kshell)), kshRc, kshell.rootNode, kshell);
		kshell.setPromptPrefix("Base ");
		manager = new VirtualCcuManager(new File(System.getProperty("user.home"), ".mobsdk"), kshell);
		manager.add(new CcuIdentifier(CCU));
		manager.start(new CcuIdentifier(CCU));
		shell = new LiveShell(kshell);
	}

	@After
	public void tearDown() throws Exception {
		System.out.println(shell.all());
		shell.close();
		manager.shutdown(new CcuIdentifier(CCU));
	}

	@Test
	public void explore() throws Exception {
		shell.send("base", "Base  /base -> ");
		shell.send("connect " + CCU, "services online");
		shell.send("login -p factory", "login");
		shell.send("get -g CCUID", "CCUID");
		shell.send("/wifi/connect " + CCU, "services online");
		shell.send("/wifi/login -p factory", "login");
		shell.send("/wifi/applipw -p Secret-Pass1", "set application password");
		shell.send("login -p Secret-Pass1", "login");
		for (String g : new String[] {"BatteryStatus","BikeErrors","CCUFW","CCUID","CCUStatus","VehicleStatus"})
			shell.send("get -g " + g, "response received");
		shell.send("get -g Nothing", "Base  /base -> ");
		shell.send("erase", "response received");
		shell.send("get -g BikeErrors", "response received");
		shell.send("led -b 50", "led");
		shell.send("led -b 101", "led");
		shell.send("led -b -1", "led");
		shell.send("reset", "factory reset success", "[BASE APP]    services offline", "[WIFI APP]    services offline");
		shell.await("[BASE CCU]    accepting connection", "[WIFI CCU]    accepting connection");
		System.out.println(manager.getVirtualCcu(new CcuIdentifier(CCU)).state());
		shell.send("connect " + CCU, "services online");
		shell.send("login -p factory", "login");
		shell.send("/wifi/connect " + CCU, "services online");
		shell.send("/wifi/login -p factory", "login");
		shell.send("/wifi/applipw -p Secret-Pass2", "set application password");
		shell.send("login -p Secret-Pass2", "login");
		shell.send("get -g CCUID", "CCUID");
		Thread.sleep(300);
		System.out.println(shell.all());
		System.out.println(manager.getVirtualCcu(new CcuIdentifier(CCU)).state());
	}
}
