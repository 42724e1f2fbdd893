package com.veldanix.mob.tracklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.mob.tracklog.parser.BinaryTrackReader;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The track-log readers with a main, and the parser's rules on broken buckets. */
public class TrackReadersTest {
    private static final long START = 1700000000000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String home;
    private String user;
    private PrintStream out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        home = System.getProperty("user.home");
        user = System.getProperty("user.name");
        out = System.out;
        System.setProperty("user.home", tmp.getRoot().getPath());
        System.setProperty("user.name", "rider");
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
        System.setProperty("user.home", home);
        System.setProperty("user.name", user);
    }

    @Test
    public void binaryTrackReaderPrintsPacketCounts() throws Exception {
        BucketFiles.write(new File(tmp.getRoot(), "Downloads/buckets"), BucketFiles.bucket(START, 2, 3));
        BinaryTrackReader.main(new String[0]);
        String table = printed.toString();
        assertTrue(table, table.matches("(?s).*Short Location +6\n.*"));
        assertTrue(table, table.matches("(?s).*CCU Packet +2\n.*"));
        assertTrue(table, table.matches("(?s).*Parsed binary bytes +358\n.*"));
    }

    @Test
    public void trackDescriptorAndTrackRepoReadStoredTracks() throws Exception {
        TrackRepo repo = new TrackRepo(new FileSystemTrackDatabaseImpl(
                new File(tmp.getRoot(), MobsdkConfig.get("mobsdk.TrackRepoDirectory"))));
        for (byte[] bucket : Arrays.asList(BucketFiles.bucket(START, 2, 3), BucketFiles.bucket(START + 5000, 3, 1))) {
            assertEquals(RrResponseCodes.SUCCESSS, repo.onBucketReceived("rider", "tcp:127.0.0.1", 1, 1, bucket).getResponseCode());
        }
        TrackDescriptor.main(new String[0]);
        assertEquals("Track rider-tcp:127.0.0.1-" + START + " got 5 Datapoints\n", printed.toString());
        TrackRepo.main(new String[0]);
        assertEquals(1, repo.getTrackDescriptors("rider", "tcp:127.0.0.1").size());
    }

    @Test
    public void packetOutOfOrderIsAParserErrorAndTheBucketIsSkipped() throws Exception {
        byte[] good = BucketFiles.bucket(START, 1, 1);
        // the header's HRM packet (3 bytes) moved in front of the CCU packet
        int hrm = 2 + 8 + 2 + 19;
        byte[] bad = new byte[good.length];
        System.arraycopy(good, hrm, bad, 0, 3);
        System.arraycopy(good, 0, bad, 3, hrm);
        System.arraycopy(good, hrm + 3, bad, hrm + 3, good.length - hrm - 3);
        try {
            new BinaryTrackReader().parse(new ByteArrayInputStream(bad));
            fail("parsed");
        } catch (TrackLoggingException e) {
            assertEquals(TrackLoggingError.BUCKET_PARSER_ERROR, e.result().getResponseCode());
            assertTrue(e.getMessage(), e.getMessage().contains("unexpected packet 'HRM'"));
        }
        TrackRepo repo = new TrackRepo(new FileSystemTrackDatabaseImpl(tmp.newFolder("tracks")));
        assertEquals(RrResponseCodes.SUCCESSS, repo.onBucketReceived("rider", "tcp:127.0.0.1", 1, 1, bad).getResponseCode());
        assertTrue(repo.getTrackDescriptors("rider", "tcp:127.0.0.1").isEmpty());
    }

    @Test
    public void bucketCutInsideASampleIsCorrupted() throws Exception {
        byte[] good = BucketFiles.bucket(START, 1, 2);
        try {
            new BinaryTrackReader().parse(new ByteArrayInputStream(Arrays.copyOf(good, good.length - 7)));
            fail("parsed");
        } catch (TrackLoggingException e) {
            assertEquals("track log is corrupted", e.getMessage());
        }
    }
}
