package com.veldanix.mob.services.tbt.shell;

import static org.junit.Assert.assertTrue;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.mob.services.tbt.TbtReceiver;
import com.veldanix.mob.services.tbt.TbtSender;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TbtKshellTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Builds the shell as TbtKshell.main does, with the lines as its input, and returns its output. */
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
			Kshell kshell = new Kshell(new String[0]);
			TbtSender tbtSender = new TbtSender(new NavApp(kshell));
			TbtReceiver tbtReceiver = new TbtReceiver(new DashBoard(kshell));
			new TbtKshell(kshell, tbtSender, tbtReceiver);
			kshell.setPromptPrefix("TBT ");
			kshell.start();
		} finally {
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void navigationAppDrivesDashboardOverLoopback() throws Exception {
		String out = run("tbt",
				"srv/accept 127.0.0.61",
				"/bin/sleep 200",
				"clt/connect 127.0.0.61",
				"clt/wait4connected",
				"ticon GO_STRAIGHT", "tdist 300", "tunit m", "troad Main Street", "tinfo turn left", "eta 12:30", "dist \"\"",
				"e",
				"gon", "mup", "lup", "re trace1", "gpsoff", "gps", "goff",
				"wait4transmitted",
				"/bin/sleep 500",
				"ls",
				"clt/send no json",
				"/bin/sleep 300",
				"clt/disconnect",
				"/bin/sleep 500",
				"srv/disconnect",
				"/bin/sleep 200",
				"exit");

		assertTrue(out, out.contains("[TBT  DSB]    accepted connection"));
		assertTrue(out, out.contains("[TBT  NAV]    connected"));
		assertTrue(out, out.contains("\"value\": \"Main Street\""));
		assertTrue(out, out.contains("[TBT  DSB]    Set Guidance UI Context"));
		assertTrue(out, out.contains("[TBT  DSB]    Change TurnIcon content to GO_STRAIGHT"));
		assertTrue(out, out.contains("[TBT  DSB]    Change TurnDist content to 300"));
		assertTrue(out, out.contains("[TBT  DSB]    Change TurnRoad content to Main Street"));
		assertTrue(out, out.contains("[TBT  DSB]    Change TurnInfo content to turn left"));
		assertTrue(out, out.contains("[TBT  DSB]    Change ETA content to 12:30"));
		assertTrue(out, out.contains("[TBT  DSB]    Change Dist2Target visibility to HIDDEN"));
		assertTrue(out, out.contains("[TBT  NAV]    rerouting: trace1"));
		assertTrue(out, out.contains("[TBT  DSB]    Change NotificationIcon content to NOTIFICATION_REROUTING"));
		assertTrue(out, out.contains("[TBT  DSB]    Change NotificationText content to Rerouting"));
		assertTrue(out, out.contains("[TBT  DSB]    Change GpsIcon visibility to HIDDEN"));
		assertTrue(out, out.contains("[TBT  DSB]    Change GpsIcon content to GPS"));
		assertTrue(out, out.contains("[TBT  DSB]    Set Default UI Context"));
		assertTrue(out, out.contains("\"committed\": {\n      \"value\": \"default\""));
		assertTrue(out, out.contains("[TBT  DSB]    invalid navigation command 'no json'"));
		assertTrue(out, out.contains("[TBT  NAV]    connection closed locally"));
		assertTrue(out, out.contains("[TBT  DSB]    disconnected by peer"));
	}
}
