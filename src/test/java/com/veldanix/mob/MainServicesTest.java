package com.veldanix.mob;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.shell.AppBase;
import com.veldanix.mob.services.base.shell.BaseKshell;
import com.veldanix.mob.services.logging.LoggingClient;
import com.veldanix.mob.services.logging.shell.AppLogging;
import com.veldanix.mob.services.logging.shell.LoggingKshell;
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.shell.AppUst;
import com.veldanix.mob.services.ust.shell.UstKshell;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.shell.AppWifi;
import com.veldanix.mob.services.wifi.shell.WifiConfigKshell;
import com.veldanix.mob.utils.MobsdkConfig;

/**
 * The four service menus of the MobSdk shell (mob.Main) against a virtual CCU that the same shell
 * adds and starts: first use with the wifi menu, then base, ust and log.
 */
public class MainServicesTest {

	private static final String CCU = "tcp:127.0.0.25";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuManager manager;
	private LiveShell shell;

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		// the services part of the shell as Main.main builds it (local, so it logs to System.out)
		File dotMob = new File(new File(System.getProperty("user.home")), MobsdkConfig.get("mobsdk.PersistenceDirPrefix"));
		dotMob.mkdirs();
		Kshell kshell = new Kshell(new String[0]);
		KLogger logger = new StandardKLogger();
		KshRcImpl kshRc = new KshRcImpl(dotMob);
		new KshRcKshell(kshRc, kshell.binDir, logger);
		new WifiConfigKshell(new WifiClient(new AppWifi(logger)), kshRc, kshell.rootNode, logger);
		new BaseKshell(new BaseClient(new AppBase(logger)), kshRc, kshell.rootNode, logger);
		new UstKshell(new UstClient(new AppUst(logger)), kshRc, kshell.rootNode, logger);
		new LoggingKshell(new LoggingClient(new AppLogging(logger)), kshRc, kshell.rootNode, logger);
		manager = new VirtualCcuManager(dotMob, logger);
		new VirtualCcuManagerKshell(manager, kshRc, kshell.binDir, logger);
		kshell.setPromptPrefix("MobSdk " + MobVersion.get());
		shell = new LiveShell(kshell).captureSystemOut();
	}

	@After
	public void tearDown() throws Exception {
		shell.close();
		for (VirtualCcu vc : manager.getAllVirtualCcus())
			vc.shutdown();
	}

	@Test
	public void firstUseThenEachService() throws Exception {
		shell.send("add " + CCU, "added virtual CCU " + CCU);
		shell.send("start " + CCU, "started virtual CCU " + CCU, "[WIFI CCU]    accepting connection");
		// kshrc defaults: this CCU, and the password that login and applipw take
		shell.send("defccu " + CCU, "MobSdk");
		shell.send("passwd Secret-Pass1", "MobSdk");

		shell.send("/wifi/connect", "[WIFI APP]    services online");
		shell.send("/wifi/login -p factory", "[WIFI APP]    login success (VIN: 250)");
		shell.send("/wifi/applipw -p bad", "(GUIDELINE_VIOLATED: password too short)");
		shell.send("/wifi/applipw", "[WIFI APP]    set application password success");
		shell.send("/wifi/ccuid", "[WIFI APP]    CCU Identifier: " + CCU);

		shell.send("/base/connect", "[BASE APP]    services online");
		shell.send("/base/login", "[BASE APP]    login success (VIN: 250)");
		shell.send("/base/get -g CCUFW", "[BASE APP]    CCUFW: VirtCcu-" + MobVersion.get());
		shell.send("/base/led -b 101", "(LED_VAL_OOR: SetLEDBright value out of range '101')");

		shell.send("/ust/connect", "[UST  APP]    services online");
		shell.send("/ust/login", "[UST  APP]    login success (VIN: 250)");
		shell.send("/ust/reset", "[UST  APP]    ECU params reset success");

		shell.send("/log/connect", "[LOG  APP]    services online");
		shell.send("/log/login", "[LOG  APP]    login success (VIN: 250)");
		shell.send("/log/mode -s Download", "[LOG  APP]    set CCU Mode: Download");
		shell.send("/log/get -s EXT -n 1", "(ILLEGAL_BUCKETNO: bucket does not exist (1))");
	}
}
