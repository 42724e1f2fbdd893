package com.veldanix.mob.services.logging.shell;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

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
import com.veldanix.mob.services.logging.LoggingClient;

/** The logging shell (LoggingKshell.main) against a virtual CCU on loopback. */
public class LoggingKshellTest {

	static final String CCU = "tcp:127.0.0.23";
	static final String PW = "Secret-Pass1";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VirtualCcuOnLoopback ccu;
	private LiveShell shell;

	/** The shell as LoggingKshell.main builds it. */
	static Kshell loggingShell() {
		final Kshell shell = new Kshell(new String[0]);
		final File kshConfDir = new File(new File(System.getProperty("user.home")), ".LoggingKshell");
		KshRcImpl kshRc = new KshRcImpl(kshConfDir);
		new KshRcKshell(kshRc, shell.binDir, shell);
		LoggingClient loggingClient = new LoggingClient(new AppLogging(shell));
		new LoggingKshell(loggingClient, kshRc, shell.rootNode, shell);
		shell.setPromptPrefix("Logging ");
		return shell;
	}

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		Kshell kshell = loggingShell();
		ccu = new VirtualCcuOnLoopback(CCU, kshell);
		ccu.setApplicationPassword(PW);
		shell = new LiveShell(kshell);
		shell.send("log", "Logging  /log -> ");
		shell.send("connect " + CCU, "[LOG  APP]    services online");
		shell.send("login -p " + PW, "[LOG  CCU]    access granted", "login success");
	}

	@After
	public void tearDown() throws Exception {
		shell.close();
		ccu.close();
	}

	private void bucket(String folder, String name, String content) throws Exception {
		File dir = new File(ccu.ccuBuckets().getParentFile(), folder);
		Files.write(new File(dir, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void modeChangesFollowTheModeRules() throws Exception {
		shell.send("mode", "[LOG  CCU]    get CCU mode", "[LOG  APP]    CCU Mode: Idle");
		shell.send("mode -s Live", "[LOG  APP]    set CCU mode error  (WRG_CCUMODE: CCu mode Live is not supported)");
		shell.send("mode -s Logging", "[LOG  APP]    set CCU Mode: Logging");
		shell.send("mode -s Download", "set CCU mode error  (WRG_CCUMODE: invalid mode transition from Logging to Download)");
		shell.send("mode -s Logging", "(WRG_CCUMODE: CCU mode Logging is already active)");
		shell.send("mode -s Idle", "[LOG  APP]    set CCU Mode: Idle");
		shell.send("mode -s Download", "[LOG  APP]    set CCU Mode: Download");
		shell.send("mode", "[LOG  APP]    CCU Mode: Download");
		assertEquals("Download", ccu.ccu().getLoggingMode());
	}

	@Test
	public void followUpTimeAndAutoStartAreStored() throws Exception {
		bucket("ccuBuckets", "1.bkt", "one");
		shell.send("follow -f 10", "[LOG  CCU]    set follow up time to 10", "[LOG  APP]    set Follow Up Time: 10");
		shell.send("auto -a true", "[LOG  CCU]    set auto start to true", "[LOG  APP]    set auto start to true");
		shell.send("state", "[LOG  APP]    LogStatus: {", "\"FollowUpTime\": 10", "\"AutoStart\": true",
				"{\"Source\":\"CCU\",\"Count\":1}", "{\"Source\":\"EXT\",\"Count\":0}");
		assertEquals(Integer.valueOf(10), ccu.ccu().getLoggingFollowUpTime());
		assertEquals(Boolean.TRUE, ccu.ccu().getLoggingAutStart());
	}

	@Test
	public void autoStartWithPoisonResponseIsNotRun() throws Exception {
		shell.send("auto -a true -r {\"Error\":\"WRG_CCUMODE\"}", "{\"SetAutoStart\":true,\"PoisonResponse\":",
				"[LOG  APP]    set auto start error  (WRG_CCUMODE)");
		assertEquals(Boolean.FALSE, ccu.ccu().getLoggingAutStart());
	}

	@Test
	public void eraseOnlyInIdle() throws Exception {
		bucket("ccuBuckets", "1.bkt", "one");
		bucket("ccuBuckets", "2.bkt", "two");
		bucket("extBuckets", "1.bkt", "ext");
		shell.send("mode -s Download", "set CCU Mode: Download");
		shell.send("erase -s CCU", "[LOG  APP]    erase bucketdata error  (WRG_CCUMODE: erasing buckets denied, ccu mode is Download)");
		assertEquals(2, ccu.ccuBuckets().list().length);
		shell.send("mode -s Idle", "set CCU Mode: Idle");
		shell.send("erase -s CCU", "[LOG  CCU]    erase CCU bucket data", "[LOG  APP]    erase bucketdata success: [{\"Source\":\"CCU\",\"Count\":0}]");
		assertEquals(0, ccu.ccuBuckets().list().length);
		shell.send("state", "{\"Source\":\"CCU\",\"Count\":0}", "{\"Source\":\"EXT\",\"Count\":1}");
	}

	@Test
	public void getHandsOverABucketInDownloadMode() throws Exception {
		bucket("ccuBuckets", "1.bkt", "bucket one");
		shell.send("get -s CCU -n 1", "[LOG  APP]    get bucket data error  (WRG_CCUMODE: downloading buckets denied, ccu mode is Idle)");
		shell.send("mode -s Download", "set CCU Mode: Download");
		shell.send("get -s CCU -n 1", "[LOG  CCU]    send bucket 1 of CCU",
				"[LOG  APP]    received bucket success: {\"EncodedLogData\":\"" + Base64.getEncoder().encodeToString("bucket one".getBytes(StandardCharsets.UTF_8)).replace("=", "\\u003d"),
				"\"Type\":\"CCU\",\"Number\":1}");
		shell.send("get -s CCU -n 7", "[LOG  APP]    get bucket data error  (ILLEGAL_BUCKETNO: bucket does not exist (7))");
		shell.send("get -s CCU -n x", "parsing error: For input string: \"x\"");
	}
}
