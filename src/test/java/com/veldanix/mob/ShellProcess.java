package com.veldanix.mob;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: starts a program's main class in its own JVM, as bin/run does, with user.home set to
 * a given folder, feeds it command lines and collects what it prints (stdout and stderr together).
 */
public class ShellProcess implements AutoCloseable {
    private final Process process;
    private final OutputStream stdin;
    private final StringBuffer output = new StringBuffer();
    private int mark = 0;
    private int calls = 0;

    public ShellProcess(String mainClass, File home, String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        cmd.add("-Duser.home=" + home.getAbsolutePath());
        cmd.add("-Duser.name=rider");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(mainClass);
        for (String a : args) cmd.add(a);
        process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        stdin = process.getOutputStream();
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try (InputStream in = process.getInputStream()) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    output.append(new String(buf, 0, n, StandardCharsets.UTF_8));
                }
            } catch (IOException ignore) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Sends one command line. */
    public ShellProcess send(String line) throws IOException {
        stdin.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        stdin.flush();
        return this;
    }

    /**
     * Waits until the output printed since the last await contains the text, and returns that
     * output; fails after 20 seconds.
     */
    public String await(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            int at = output.indexOf(text, mark);
            if (at >= 0) {
                String seen = output.substring(mark, at + text.length());
                mark = at + text.length();
                return seen;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("'" + text + "' not printed, output since last check:\n" + output.substring(mark));
    }

    /** Sends a line and waits for the text. */
    public String run(String line, String text) throws IOException, InterruptedException {
        send(line);
        return await(text);
    }

    /**
     * Sends a line of a command that answers at once, then an unknown command as a marker, and
     * returns what was printed up to the marker's error message.
     */
    public String call(String line) throws IOException, InterruptedException {
        String marker = "end-of-call-" + (++calls);
        send(line);
        send(marker);
        return await("'" + marker + "' command not found");
    }

    public String output() {
        return output.toString();
    }

    /** Waits for the program to end by itself and returns its exit code. */
    public int waitForExit() throws InterruptedException {
        return process.waitFor();
    }

    @Override
    public void close() {
        process.destroy();
    }
}
