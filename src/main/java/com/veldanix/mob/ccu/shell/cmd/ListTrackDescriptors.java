/*
 * Shell command that prints, as a table, the downloaded tracks stored for the local user and one
 * CCU. execute fetches the descriptors from TrackRepo, then prints head() once and one hdr() row
 * for each descriptor, numbered from 1.
 */
package com.veldanix.mob.ccu.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParser;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.tracklog.TrackDescriptor;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.TrackRepo;

import java.text.SimpleDateFormat;
import java.util.List;

import org.kohsuke.args4j.Argument;

public class ListTrackDescriptors extends CmdParser implements Node.CmdNodeListener {
    @Argument
    protected String ccuName;

    private final TrackRepo trackRepo;
    private final KshRc kshRc;
    private final KLogger kLogger;

    public ListTrackDescriptors(TrackRepo trackRepo, KshRc kshRc, KLogger kLogger) {
        this.trackRepo = trackRepo;
        this.kshRc = kshRc;
        this.kLogger = kLogger;
    }

    @Override
    public void execute(Node node, Command cmd) {
        ccuName = null;
        parseArgs(cmd.parameters(), node);
        if (ccuName == null)
            ccuName = kshRc.defaultCcuName();

        List<TrackDescriptor> trackDescriptorList;
        try {
            // On a repository error only the message is printed and no table is output.
            trackDescriptorList = trackRepo.getTrackDescriptors(System.getProperty("user.name"), ccuName);
        } catch (TrackLoggingException e) {
            kLogger.err().println(e.getMessage());
            return;
        }

        int nr = 1;

        // An empty list prints a single notice and no table header.
        if (trackDescriptorList.size() == 0) {
            kLogger.out().println("no track(s) found");
            return;
        }
        kLogger.out().println(head());
        for (TrackDescriptor trackDescriptor : trackDescriptorList) {
            kLogger.out().println(hdr(nr++, trackDescriptor));
        }
    }

    private String head() {
        // Column widths match hdr: the Start/Stop column is 41 wide because each "dd.MM.yyyy
        // HH:mm:ss" timestamp takes 19 characters and the " - " between them adds 3 (19+3+19=41).
        String hdr = String.format("\n%-2s | %-40s | %-20s | %-41s | %s\n", " Nr", "Track Identifier", "CCU Device Id", "Start/Stop Time", "Number Buckets");
        // Each "-" is padded to its column width and every space is then turned into '-', giving a
        // dashed rule with '+' at the column borders: 3 dashes, then " + " becomes "-+-", then 40
        // dashes, and so on.
        String head = String.format("%3s + %40s + %20s + %41s + %19s", "-", "-", "-", "-", "-").replace(' ', '-');

        return hdr + head;
    }

    private String hdr(int nr, TrackDescriptor trackDescriptor) {
        // The row number is right-aligned in 3 characters (1 becomes "  1"), SimpleDateFormat
        // formats the millisecond times in the default time zone, and the bucket count is
        // right-aligned in 4 characters.
        return String.format("%3d", nr) + " | " + String.format("%-40s", trackDescriptor.id) + " | " + String.format("%-20s", trackDescriptor.ccuDeviceId) + " | " + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(trackDescriptor.trackStartTimeMs) + " - " + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(trackDescriptor.trackStopTimeMs) + " | " + String.format("%4d", trackDescriptor.bucketList.size());
    }
}
