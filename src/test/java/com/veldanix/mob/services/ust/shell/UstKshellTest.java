package com.veldanix.mob.services.ust.shell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.resolver.Resolver;
import com.veldanix.mob.resolver.exceptions.ResolverException;
import com.veldanix.mob.services.VirtualCcuOnLoopback;
import com.veldanix.mob.services.ust.UstClient;

/** The user settings shell (UstKshell.main) against a virtual CCU on loopback. */
public class UstKshellTest {

	static final String CCU = "tcp:127.0.0.24";
	static final String PW = "Secret-Pass1";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuOnLoopback ccu;
	private LiveShell shell;

	/** The shell as UstKshell.main builds it. */
	static Kshell ustShell() {
		Kshell kshell = new Kshell(new String[0]);
		KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".ustKshell"));
		new KshRcKshell(kshRc, kshell.binDir, kshell);
		UstClient ustClient = new UstClient(new AppUst(kshell));
		new UstKshell(ustClient, kshRc, kshell.rootNode, kshell);
		kshell.setPromptPrefix("UST ");
		try {
			Resolver.getInstance().initialize(new File(System.getProperty("user.home")));
		} catch (ResolverException e) {
			// already initialized in this JVM
		}
		return kshell;
	}

	/**
	 * The resolver is one per JVM and keeps the cache folder of its first initialisation, so that
	 * folder must outlive this class's temporary homes.
	 */
	@BeforeClass
	public static void initResolver() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("ust-home").toString());
		ustShell();
	}

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		Kshell kshell = ustShell();
		ccu = new VirtualCcuOnLoopback(CCU, kshell);
		ccu.setApplicationPassword(PW);
		shell = new LiveShell(kshell);
		shell.send("ust", "UST  /ust -> ");
		shell.send("connect " + CCU, "[UST  APP]    services online");
		shell.send("login -p " + PW, "[UST  CCU]    access granted", "login success");
	}

	@After
	public void tearDown() throws Exception {
		shell.close();
		ccu.close();
	}

	@Test
	public void getShowsTheStoredValues() throws Exception {
		shell.send("get -g All", "[UST  CCU]    get 'All' request success", "received values of 'All':",
				"\"FC_Params\": {", "\"IC_Params\": {", "\"MAP_Points\": {", "\"SpeedHold\": 0,", "\"IgnitionTiming\": 1.0");
		String out = shell.send("get -g TC_Param", "received values of 'TC_Param':", "\"IgnitionTiming\": 1.0");
		assertFalse(out, out.contains("LC_Params"));
		shell.send("get -g Nothing", "'-g Nothing' parameter error, usage: get -g what [-r response]");
	}

	@Test
	public void setChangesTheStoredValues() throws Exception {
		String out = shell.send("set -s TcIgnitionTiming", "[UST  CCU]    UST params set performed", "[UST  APP]    set request succeded:", "}\n}");
		Matcher m = Pattern.compile("\"IgnitionTiming\": ([0-9.]+)").matcher(out.substring(out.indexOf("set request succeded")));
		assertTrue(out, m.find());
		shell.send("get -g TC_Param", "received values of 'TC_Param':", "\"IgnitionTiming\": " + m.group(1));
		// the other groups are left as they were
		shell.send("get -g LC_Params", "\"SpeedHold\": 0,");
	}

	@Test
	public void resetRestoresTheFactoryValues() throws Exception {
		shell.send("set -s LcParams", "set request succeded:");
		shell.send("reset", "[UST  CCU]    ECU params reset performed", "[UST  APP]    ECU params reset success");
		shell.send("get -g LC_Params", "\"SpeedHold\": 0,", "\"RetTreatDNE\": 1.0,", "\"RetTreatIntTim\": 1.0");
	}

	@Test
	public void valueOutOfRangeIsRefused() throws Exception {
		shell.send("raw {\"SetSettingParameters\":{\"TC_Param\":{\"IgnitionTiming\":99.0}}}",
				"{\"Error\":\"PARAM_VAL_OOR\",\"Error_Detail\":\"TC_Param.IgnitionTiming out of range\"}");
		shell.send("get -g TC_Param", "\"IgnitionTiming\": 1.0");
		// throttle support points are bounded by the throttle range, not by the rpm range
		shell.send("raw {\"SetSettingParameters\":{\"MAP_Points\":{\"FCIC_TH_SuppPoints\":[0.0,10.0,20.0,30.0,40.0,7000.0]}}}",
				"{\"Error\":\"PARAM_VAL_OOR\",\"Error_Detail\":\"MAP_Points.FCIC_TH_SuppPoints out of range\"}");
		shell.send("raw {\"SetSettingParameters\":{\"MAP_Points\":{\"FCIC_TH_SuppPoints\":[0.0,10.0,20.0,30.0,40.0,6553.5]}}}", "SetDataStatusOK");
		shell.send("get -g MAP_Points", "6553.5");
	}

	@Test
	public void levelsAndMapComeFromTheResolver() throws Exception {
		shell.send("levels -a F8401U5 -p STANDARD", "Default Levels:", "Traction Control : THREE(3)", "Launch Control   : THREE(3)");
		shell.send("map -a F8401U5 -p STANDARD -t DEFAULT", "Resulting UST Params: ", "\"SpeedHold\": 3000,", "\"FCIC_RPM_SuppPoints\": [ 2000, 4000");
		shell.send("map -a NOPE", "RUNTIME, 404, Not Found, file:/resolver/bikemodels/NOPE not found");
	}
}
