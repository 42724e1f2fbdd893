package com.veldanix.mob.services.wifi.shell;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.services.VirtualCcuOnLoopback;

/** The wifi-config shell (WifiConfigKshell.main) against a virtual CCU on loopback. */
public class WifiConfigKshellTest {

	static final String CCU = "tcp:127.0.0.21";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuOnLoopback ccu;
	private LiveShell shell;

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		Kshell kshell = VirtualCcuOnLoopback.wifiShell();
		ccu = new VirtualCcuOnLoopback(CCU, kshell);
		shell = new LiveShell(kshell);
		shell.send("wifi", "WIFI  /wifi -> ");
		shell.send("connect " + CCU, "[WIFI APP]    services online");
	}

	@After
	public void tearDown() throws Exception {
		shell.close();
		ccu.close();
	}

	@Test
	public void firstLoginWithFactoryPasswordThenSetApplicationPassword() throws Exception {
		shell.send("login -p factory", "[WIFI CCU]    factory state access granted", "[WIFI APP]    login success (VIN: 250)");
		shell.send("applipw -p Secret-Pass1", "[WIFI CCU]    application password changed", "[WIFI APP]    set application password success");
		shell.send("login -p Secret-Pass1", "[WIFI CCU]    access granted", "[WIFI APP]    login success (VIN: 250)");
		assertEquals("Secret-Pass1", ccu.ccu().getPassword());
	}

	@Test
	public void passwordBreakingTheGuidelineIsRejected() throws Exception {
		shell.send("login -p factory", "login success");
		shell.send("applipw -p short", "set application password error  (GUIDELINE_VIOLATED: password too short)");
		// two of the four character classes only
		shell.send("applipw -p abcdefgh12", "(GUIDELINE_VIOLATED: password does not match guideline criterias)");
		shell.send("applipw -p factory", "(GUIDELINE_VIOLATED: password equals factory reset password)");
		assertEquals("factory", ccu.ccu().getPassword());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		shell.send("login -p wrong", "[WIFI CCU]    password incorrect", "[WIFI APP]    login failed  (INCORRECT_PASSWORD)");
		shell.send("applipw -p Secret-Pass1", "set application password error  (UNAUTHORIZED");
	}

	@Test
	public void ccuIdOnlyAfterThePasswordWasChanged() throws Exception {
		shell.send("login -p factory", "login success");
		shell.send("ccuid", "get CCU Identifier error  (SET_APPPW_EXPCTD: password needs to be changed)");
		shell.send("applipw -p Secret-Pass1", "set application password success");
		shell.send("ccuid", "[WIFI APP]    CCU Identifier: " + CCU);
	}

	@Test
	public void setWifiCredentials() throws Exception {
		shell.send("login -p factory", "login success");
		shell.send("applipw -p Secret-Pass1", "set application password success");
		shell.send("setwifi -p pass-phrase -s MySsid", "[WIFI CCU]    set WiFi passphrase and SSID 'MySsid'", "[WIFI APP]    set WiFi credentials success");
		String db = ccu.ccu().toString();
		assertEquals(db, true, db.matches("(?s).*\"SSID\": \"MySsid\".*") && db.matches("(?s).*\"Passphrase\": \"pass-phrase\".*"));
	}

	@Test
	public void restartWifiModule() throws Exception {
		shell.send("login -p factory", "login success");
		shell.send("applipw -p Secret-Pass1", "set application password success");
		shell.send("restart", "[WIFI CCU]    restarted WiFi module", "[WIFI APP]    restart WiFi modul success");
	}
}
