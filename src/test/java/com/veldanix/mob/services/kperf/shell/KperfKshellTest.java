package com.veldanix.mob.services.kperf.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.mob.StandardKLogger;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.kperf.KPerfCon;
import com.veldanix.mob.services.kperf.KPerfLess;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KperfKshellTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Builds the local shell as KperfKshell.main does, with the lines as its input, and returns its output. */
	private String run(String... lines) throws Exception {
		System.setProperty("user.home", tmp.getRoot().getPath());
		InputStream in = System.in;
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bytes, true, StandardCharsets.UTF_8);
		try {
			System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
			System.setOut(ps);
			System.setErr(ps);
			Kshell shell = new Kshell(new String[0]);
			KLogger logger = new StandardKLogger();
			KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".kperfKshell"));
			new KshRcKshell(kshRc, shell.binDir, shell);
			new KperfKshell(new KPerfCon(shell), new KPerfLess(shell), shell.rootNode, kshRc, logger);
			shell.setPromptPrefix("Kperf ");
			shell.start();
		} finally {
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	private static int count(String out, String regex) {
		Matcher m = Pattern.compile(regex).matcher(out);
		int n = 0;
		while (m.find()) n++;
		return n;
	}

	@Test
	public void connectionAndDatagramRunsReportRequestsAndRates() throws Exception {
		String out = run("kperf",
				"con/start tcp:127.0.0.62",
				"/bin/sleep 200",
				"con/connect tcp:127.0.0.62",
				"con/wait4connected",
				"con/response true",
				"con/count 3",
				"con/rate 0",
				"con/size 2",
				"con/send",
				"/bin/sleep 500",
				"con/disconnect",
				"/bin/sleep 300",
				"con/stop",
				"less/send udp:127.0.0.62",
				"less/open udp:127.0.0.62",
				"less/response true",
				"less/count 2",
				"less/rate 10",
				"less/size 3",
				"less/send udp:127.0.0.62",
				"/bin/sleep 500",
				"less/close",
				"exit");

		assertEquals(out, 3, count(out, "\\[PERF CCU\\] request +\\d"));
		assertEquals(out, 3, count(out, "\\[PERF CLT\\] response +\\d, size 2048 Byte, time \\d+ ms, received \\S+ Mb, \\S+ MBit/s"));
		assertTrue(out, out.contains("DatagramEndpoint is closed, can't send packets"));
		assertTrue(out, out.contains("State open, udp:127.0.0.62:52002"));
		assertEquals(out, 2, count(out, "\\[ENDP\\] request +\\d from 127.0.0.62:52002"));
		assertEquals(out, 2, count(out, "\\[ENDP\\] response +\\d from 127.0.0.62:52002, size 3072 Byte, time \\d+ ms, received \\S+ Mb, \\S+ MBit/s"));
		assertTrue(out, out.contains("State closed"));
	}
}
