package com.veldanix.kmrc.shell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs a shell on its own thread and types lines into it the way a user does, one at a time,
 * waiting for the answer of each before typing the next (the service clients answer
 * asynchronously).
 */
public class LiveShell implements AutoCloseable {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PipedOutputStream keyboard = new PipedOutputStream();
	private final Thread thread;
	private int mark = 0;
	private PrintStream systemOut, systemErr;

	public LiveShell(Kshell kshell) throws IOException {
		kshell.inputStream = new PipedInputStream(keyboard);
		PrintStream ps = new PrintStream(out, true, StandardCharsets.UTF_8);
		kshell.setOutStream(ps);
		kshell.setErrStream(ps);
		thread = new Thread(() -> {
			try {
				kshell.start();
			} catch (IOException e) {
				ps.println(e);
			}
		}, "live-shell");
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Also collects what goes to System.out and System.err (a program that logs through
	 * StandardKLogger), until close.
	 */
	public LiveShell captureSystemOut() {
		systemOut = System.out;
		systemErr = System.err;
		PrintStream ps = new PrintStream(out, true, StandardCharsets.UTF_8);
		System.setOut(ps);
		System.setErr(ps);
		return this;
	}

	/** Everything the shell printed so far. */
	public String all() {
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Types the line and waits until the text printed after it contains each of the expected
	 * strings; returns that text. Fails with the output if they do not show up in time.
	 */
	public String send(String line, String... expected) throws Exception {
		mark = all().length();
		keyboard.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		keyboard.flush();
		return await(expected);
	}

	/** Waits until the text printed since the last typed line contains each expected string. */
	public String await(String... expected) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			String since = all().substring(mark);
			boolean ok = true;
			for (String e : expected)
				ok &= since.contains(e);
			if (ok)
				return since;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("missing " + String.join(" / ", expected) + " in:\n" + since);
			Thread.sleep(20);
		}
	}

	@Override
	public void close() throws Exception {
		keyboard.write("exit\n".getBytes(StandardCharsets.UTF_8));
		keyboard.flush();
		thread.join(5000);
		if (systemOut != null) {
			System.setOut(systemOut);
			System.setErr(systemErr);
		}
	}
}
