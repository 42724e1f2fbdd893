package com.veldanix.mob.services.base.shell;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.VirtualCcuOnLoopback;
import com.veldanix.mob.services.base.BaseClient;

/** The base shell (BaseKshell.main) against a virtual CCU on loopback. */
public class BaseKshellTest {

	static final String CCU = "tcp:127.0.0.22";
	static final String PW = "Secret-Pass1";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuOnLoopback ccu;
	private LiveShell shell;

	/** The shell as BaseKshell.main builds it. */
	static Kshell baseShell() {
		Kshell shell = new Kshell(new String[0]);
		KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".baseKshell"));
		new KshRcKshell(kshRc, shell.binDir, shell);
		BaseClient bc = new BaseClient(new AppBase(shell));
		new BaseKshell(bc, kshRc, shell.rootNode, shell);
		shell.setPromptPrefix("Base ");
		return shell;
	}

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		Kshell kshell = baseShell();
		ccu = new VirtualCcuOnLoopback(CCU, kshell);
		shell = new LiveShell(kshell);
		shell.send("base", "Base  /base -> ");
		shell.send("connect " + CCU, "[BASE APP]    services online");
	}

	@After
	public void tearDown() throws Exception {
		shell.close();
		ccu.close();
	}

	private void login() throws Exception {
		ccu.setApplicationPassword(PW);
		shell.send("login -p " + PW, "[BASE CCU]    access granted", "[BASE APP]    login success (VIN: 250)");
	}

	@Test
	public void factoryPasswordMustBeChangedFirst() throws Exception {
		shell.send("login -p factory", "[BASE APP]    login failed  (SET_APPPW_EXPCTD: password needs to be changed)");
		shell.send("get -g CCUID", "get CCUID error  (SET_APPPW_EXPCTD: password needs to be changed)");
		ccu.setApplicationPassword(PW);
		shell.send("login -p factory", "[BASE APP]    login failed  (INCORRECT_PASSWORD)");
	}

	@Test
	public void getEachValue() throws Exception {
		login();
		shell.send("get -g BatteryStatus", "[BASE CCU]    get 'BatteryStatus' request success", "[BASE APP]    BatteryStatus: {", "\"Voltage\":");
		shell.send("get -g BikeErrors", "[BASE CCU]    get 'BikeErrors' request success", "[BASE APP]    BikeErrors: [");
		shell.send("get -g CCUFW", "[BASE APP]    CCUFW: VirtCcu-1.0.0");
		shell.send("get -g CCUID", "[BASE APP]    CCUID: " + CCU);
		shell.send("get -g CCUStatus", "[BASE APP]    CCUStatus: {", "\"LEDBright\": 70", "\"CCUID\": \"" + CCU + "\"");
		shell.send("get -g VehicleStatus", "[BASE APP]    VehicleStatus: {", "\"OperationHours\"", "\"Type\": ");
		shell.send("get -g Mileage", "'-g Mileage' parameter error, usage: get -g what [-r response]");
	}

	@Test
	public void eraseBikeErrors() throws Exception {
		login();
		shell.send("erase", "[BASE CCU]    erased all bike errors", "[BASE APP]    erase all bike errors success");
	}

	@Test
	public void ledBrightnessInAndOutOfRange() throws Exception {
		login();
		shell.send("led -b 50", "[BASE CCU]    set led brightness performed", "[BASE APP]    set led brightness success");
		shell.send("get -g CCUStatus", "\"LEDBright\": 50");
		shell.send("led -b 101", "[BASE APP]    set led brightness error  (LED_VAL_OOR: SetLEDBright value out of range '101')");
		shell.send("led -b -1", "(LED_VAL_OOR: SetLEDBright value out of range '-1')");
		shell.send("get -g CCUStatus", "\"LEDBright\": 50");
	}

	@Test
	public void factoryResetLeavesTheCcuServing() throws Exception {
		login();
		shell.send("led -b 20", "set led brightness success");
		shell.send("reset", "[BASE CCU]    factory reset performed", "[BASE APP]    factory reset success",
				"[BASE APP]    disconnected by peer", "[BASE APP]    services offline");
		// the CCU closes every connection, then all four services accept again
		shell.await("[BASE CCU]    accepting connection");
		assertEquals(ccu.ccu().state(), "Accepting", ccu.ccu().connectionStates());
		shell.send("connect " + CCU, "[BASE APP]    services online");
		shell.send("login -p " + PW, "login failed  (SET_APPPW_EXPCTD: password needs to be changed)");
		ccu.setApplicationPassword("Other-Pass2");
		shell.send("login -p Other-Pass2", "[BASE APP]    login success");
		shell.send("get -g CCUStatus", "\"LEDBright\": 70");
	}

	@Test
	public void unknownGetValueIsAnsweredWithAnError() throws Exception {
		login();
		shell.send("raw {\"Get\":\"Mileage\"}", "{\"Error\":\"PROT_DATA\",\"Error_Detail\":\"Get unknown option Mileage\"}");
		shell.send("get -g CCUID", "[BASE APP]    CCUID: " + CCU);
	}
}
