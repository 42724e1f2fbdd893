/*
 * Controls one KSniffer kept in a field between calls. With no argument it reports whether the
 * sniffer is alive. "start" creates the sniffer lazily and starts it, and "stop" stops it and
 * clears the field. Any other single word does nothing.
 */
package com.veldanix.kmrc.shell.cmd;

import com.veldanix.kmrc.io.KSniffer;
import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;

public class StartStopKSniffer implements Node.CmdNodeListener {
    private final KLogger klogger;
    private KSniffer kSniffer;

    public StartStopKSniffer(KLogger klogger) {
        this.klogger = klogger;

        kSniffer = null;
    }

    @Override
    public void execute(Node node, Command command) {
        if (command.parameters().size() > 1) {
            throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
        }

        if (command.parameters().size() == 0) {
            // report whether the sniffer is running
            if (kSniffer == null || !kSniffer.isAlive()) {
                klogger.log("Sniffer not running");
            }
            else {
                klogger.log("Sniffer is running");
            }
            return;
        }

        if (command.parameters().size() == 1 && command.parameters().get(0).equals("start")) {
            // start a sniffer
            if (kSniffer == null) {
                kSniffer = new KSniffer(klogger);
            }

            // A second start while the sniffer is alive is refused with an error message.
            if (kSniffer.isAlive()) {
                klogger.logErr("Sniffer already running");
                return;
            }

            kSniffer.start();
        }
        else if (command.parameters().size() == 1 && command.parameters().get(0).equals("stop")) {
            // stop sniffer
            if (kSniffer == null || !kSniffer.isAlive()) {
                klogger.logErr("Sniffer not running, can't stop it");
                return;
            }

            // The finally block nulls the field even when stopping is interrupted, so the next
            // start builds a new KSniffer instead of reusing the stopped one.
            try {
                kSniffer.stopSniffer();
            } catch (InterruptedException ex) {
                klogger.logErr("error stopping Sniffer: " + ex.getMessage());
            } finally {
                kSniffer = null;
            }
        }

    }
}
