/*
 * Shell command that deletes one downloaded track from the repository. The track is found by its
 * id, the local user name and the CCU name, which is the rc default when no identifier is given.
 */
package com.veldanix.mob.ccu.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParser;
import com.veldanix.mob.kshrc.KshRc;
import com.veldanix.mob.tracklog.TrackLoggingException;
import com.veldanix.mob.tracklog.TrackRepo;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class DeleteTrackDescriptors extends CmdParser implements Node.CmdNodeListener {
    @Argument
    protected String ccuName;
    /**
     * Required, so every call must supply it on the command line; unlike ccuName, execute does not
     * reset it.
     */
    @Option(name = "-t", required = true)
    private String trackId;

    private final TrackRepo trackRepo;
    private final KshRc kshRc;
    private final KLogger kLogger;

    public DeleteTrackDescriptors(TrackRepo trackRepo, KshRc kshRc, KLogger kLogger) {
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

        try {
            // The lookup and the delete share one try block, so a failure in either is reported by
            // printing the exception's result to the error stream.
            trackRepo.getTrackDescriptorById(trackId, System.getProperty("user.name"), ccuName).delete();
        } catch (TrackLoggingException e) {
            kLogger.err().println(e.result());
        }
    }
}
