package com.veldanix.kmrc.shell;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The user's way: "mob.Main -r" serves the shell on port 52000, and a second MobSdk shell runs
 * commands there after "/bin/telnet localhost". Both are started as programs.
 */
public class RemoteShellTelnetTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final List<Program> programs = new ArrayList<>();

	/** A started program whose output is collected; lines are typed into its standard input. */
	private class Program {
		final Process process;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int mark = 0;

		Program(String home, String... args) throws Exception {
			List<String> cmd = new ArrayList<>(Arrays.asList(
					new File(System.getProperty("java.home"), "bin/java").getPath(),
					"-Duser.home=" + home, "-cp", System.getProperty("java.class.path")));
			cmd.addAll(Arrays.asList(args));
			process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			programs.add(this);
			Thread reader = new Thread(() -> {
				try (InputStream in = process.getInputStream()) {
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1; )
						synchronized (out) { out.write(buf, 0, n); }
				} catch (Exception ignore) {
				}
			});
			reader.setDaemon(true);
			reader.start();
		}

		String all() {
			synchronized (out) { return out.toString(StandardCharsets.UTF_8); }
		}

		String send(String line, String... expected) throws Exception {
			mark = all().length();
			OutputStream stdin = process.getOutputStream();
			stdin.write((line + "\n").getBytes(StandardCharsets.UTF_8));
			stdin.flush();
			return await(expected);
		}

		String await(String... expected) throws Exception {
			long end = System.currentTimeMillis() + 20000;
			while (true) {
				String since = all().substring(mark);
				if (Arrays.stream(expected).allMatch(since::contains))
					return since;
				if (System.currentTimeMillis() > end)
					throw new AssertionError("missing " + String.join(" / ", expected) + " in:\n" + since);
				Thread.sleep(50);
			}
		}
	}

	@After
	public void tearDown() throws Exception {
		for (Program p : programs) {
			p.process.destroy();
			p.process.waitFor();
		}
	}

	@Test
	public void telnetRunsCommandsInTheRemoteShell() throws Exception {
		Program server = new Program(tmp.newFolder("server").getPath(), "com.veldanix.mob.Main", "-r");
		server.await("RemoteKshell: Accepting CLI Connection 0.0.0.0:52000");

		Program client = new Program(tmp.newFolder("client").getPath(), "com.veldanix.mob.Main");
		client.await("MobSdk 1.0.0 / -> ");
		client.send("/bin/defccu tcp:127.0.0.63", "MobSdk 1.0.0 / -> ");
		client.send("telnet localhost", " MobSdk 1.0.0 / -> ");
		server.await("RemoteKshell: Accepted Remote CLI Connection 127.0.0.1:52000<->127.0.0.1:");
		// the remote shell has its own kshrc: the default CCU set locally is not there
		client.send("/bin/defccu", "tcp:127.0.0.1");
		client.send("version", "KMRC Core version: 1.0.0");
		client.send("local /bin/defccu", "tcp:127.0.0.63");
		client.send("exit", "telnet connection closed by server");
		server.await("closed locally", "RemoteKshell: Accepting CLI Connection 0.0.0.0:52000");
		client.send("/bin/defccu", "tcp:127.0.0.63");
		client.send("exit", "exiting shell");
	}
}
