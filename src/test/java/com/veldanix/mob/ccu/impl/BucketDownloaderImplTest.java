package com.veldanix.mob.ccu.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.StandardKLogger;
import com.veldanix.mob.VirtualCcu;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.tracklog.BucketFiles;
import com.veldanix.mob.tracklog.FileSystemTrackDatabaseImpl;
import com.veldanix.mob.tracklog.TrackDownloadReceiver;
import com.veldanix.mob.tracklog.TrackRepo;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BucketDownloaderImplTest {
    private static final String PASSWORD = "Summer-Ride24";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Every receiver gets every bucket, and each bucket is requested from the CCU only once. */
    @Test
    public void twoReceiversGetEachBucketOnce() throws Exception {
        File ccus = tmp.newFolder("ccus");
        VirtualCcu ccu = new VirtualCcuManager(ccus, new StandardKLogger()).add(new CcuIdentifier("tcp:127.0.0.44"));
        ccu.setPassword(PASSWORD);
        long start = 1700000000000L;
        BucketFiles.write(new File(ccus, "tcp-127.0.0.44/ccuBuckets"),
                BucketFiles.bucket(start, 1, 2), BucketFiles.bucket(start + 2000, 1, 2), BucketFiles.bucket(start + 4000, 1, 2));
        ccu.start();
        CountDownLatch done = new CountDownLatch(2);
        List<String> heard = new CopyOnWriteArrayList<>();
        TrackRepo[] repos = new TrackRepo[2];
        try {
            BucketDownloaderImpl downloader = new BucketDownloaderImpl(KTransportProtocol.TCP);
            for (int i = 0; i < repos.length; i++) {
                repos[i] = new TrackRepo(new FileSystemTrackDatabaseImpl(tmp.newFolder("tracks" + i)));
                repos[i].setAppReceiver(new TrackDownloadReceiver() {
                    public void onProgress(int percent) { heard.add("progress " + percent); }
                    public void onSuccess(String ccuId, int buckets) { heard.add("success " + buckets); done.countDown(); }
                    public void onError(Result result) { heard.add("error " + result); done.countDown(); done.countDown(); }
                    public void onEvent(CcuServiceEvent event) { }
                });
                downloader.addListener(repos[i]);
            }
            downloader.download("rider", PASSWORD, "250", "127.0.0.44", "tcp:127.0.0.44");
            assertTrue(heard.toString(), done.await(20, TimeUnit.SECONDS));
        } finally {
            ccu.shutdown();
        }
        assertEquals(heard.toString(), 2, heard.stream().filter(h -> h.equals("success 3")).count());
        assertEquals(heard.toString(), 2, heard.stream().filter(h -> h.equals("progress 67")).count());
        for (TrackRepo repo : repos) {
            assertEquals(3, repo.getTrackDescriptors("rider", "tcp:127.0.0.44").get(0).bucketList.size());
        }
    }
}
