/*
 * Writes log lines to the standard output and error streams, each prefixed with an HH:mm:ss.SSS
 * timestamp.
 */
package com.veldanix.mob;

import com.veldanix.kmrc.shell.KLogger;

import java.io.PrintStream;
import java.text.SimpleDateFormat;

public class StandardKLogger implements KLogger {

    @Override
    public void log(String msg) {
        out().println(formatLogMsg(msg));
    }

    @Override
    public PrintStream out() {
        return System.out;
    }

    @Override
    public void logErr(String msg) {
        err().println(formatLogMsg(msg));
    }

    @Override
    public PrintStream err() {
        return System.err;
    }

    private String formatLogMsg(String message) {
        // Messages starting with a two-word bracket tag such as "[Foo Bar] " get 27 spaces after
        // the timestamp, the same width VirtualCcu uses for its 25-character identifier plus two
        // spaces.
        return "[" + new SimpleDateFormat("HH:mm:ss.SSS").format(System.currentTimeMillis()) + "] "
                + (message.matches("^\\[[A-Za-z]+\\s+[A-Za-z]+]\\s+.*")
                ? String.format("%-26s %s", " ", message)
                : message);
    }
}
