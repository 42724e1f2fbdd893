/*
 * Acts as the link between bucket downloads and stored tracks. As a BucketDownloader.Receiver it
 * parses each incoming bucket to get its time range, saves it through the TrackDataBase, and
 * forwards progress, success, error and event callbacks to the application's
 * TrackDownloadReceiver. On the reading side it loads a user's buckets for one CCU, sorts them by
 * start time, and splits them into tracks wherever the gap exceeds fifteen minutes. setAppReceiver
 * must be called before any forwarded callback arrives.
 */
package com.veldanix.mob.tracklog;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.StandardKLogger;
import com.veldanix.mob.ccu.BucketDownloader;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.tracklog.parser.BinaryTrackReader;
import com.veldanix.mob.tracklog.track.Track;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackRepo implements BucketDownloader.Receiver {
    
    /**
     * The forwarding callbacks call this without a null check, so it has to be set before a
     * download reports back.
     */
    private TrackDownloadReceiver appReceiver;
    /**
     * The logger is optional; when it is null, skipped corrupted buckets are not logged.
     */
    private KLogger kLogger = null;
    private final TrackDataBase trackDataBase;

    /**
     * 15 minutes in milliseconds, i.e. 900000.
     */
    private static final long NEW_TRACK_THRESHOLD = 15 * 60 * 1000;

    public TrackRepo(TrackDataBase trackDataBase) {
        this.trackDataBase = trackDataBase;
    }
    
    public TrackRepo(TrackDataBase trackDataBase, KLogger kLogger) {
        this.trackDataBase = trackDataBase;
        this.kLogger = kLogger;
    }

    public void setAppReceiver(TrackDownloadReceiver receiver) {
        appReceiver = receiver;
    }


    /**
     * Returns a list of track descriptors for each track available in the repo.
     * Buckets separated by a gap larger than NEW_TRACK_THRESHOLD start a new track.
     *
     * @param userId    Id of the user
     * @param ccuId     Id of the ccu
     * @return          track descriptors, newest first
     */
    public List<TrackDescriptor> getTrackDescriptors(String userId, String ccuId) throws TrackLoggingException {

        List<TrackDescriptor> trackDescriptorList = new ArrayList<>();
        List<Bucket> bucketList = trackDataBase.getBuckets(userId, ccuId);
        // Returning early avoids building a TrackDescriptor from an empty list, which would throw.
        if (bucketList.size() == 0) return trackDescriptorList;

        Collections.sort(bucketList);
        long lastBucketEndTime;
        // Starting with the first bucket as its own predecessor gives a first gap of its start
        // minus its own end. That is normally negative, so the first bucket never closes an empty
        // track.
        Bucket previousBucket  = bucketList.get(0);

        List<Bucket> bL = new ArrayList<>();

        for(Bucket b : bucketList){

            // Despite its name, this holds the gap between this bucket's start and the previous
            // bucket's end. For buckets [0,60000], [120000,180000] and [1200000,1260000], the gaps
            // are 60000 (same track) and 1020000, which exceeds 900000 and starts a new track.
            lastBucketEndTime =  b.startTs - previousBucket.endTs;
            // The comparison is strict, so a gap of exactly 900000 keeps the buckets in one track.
            if(lastBucketEndTime > NEW_TRACK_THRESHOLD){
                trackDescriptorList.add(new TrackDescriptor(bL, trackDataBase));
                bL = new ArrayList<>();
            }
            bL.add(b);
            previousBucket = b;
        }

        // The last group is never closed inside the loop, so it is added here.
        trackDescriptorList.add(new TrackDescriptor(bL, trackDataBase));
        // TrackDescriptor.compareTo sorts descending, so the newest track comes first.
        Collections.sort(trackDescriptorList);

        return trackDescriptorList;
    }

    public TrackDescriptor getTrackDescriptorById(String id, String username, String ccuid) throws TrackLoggingException {
       // The descriptors are rebuilt from storage on each call, and the match is against each
       // track's first-bucket id.
       List<TrackDescriptor> trackDescriptorList = getTrackDescriptors(username, ccuid);
        for(TrackDescriptor t : trackDescriptorList){
            if(t.id.equals(id)){
                return t;
            }
        }

        throw new TrackLoggingException(TrackLoggingError.TRACK_NOT_FOUND, TrackLoggingError.TRACK_NOT_FOUND.description());
    }

    @Override
    public void onProgress(int bucketsRemaining) {
        appReceiver.onProgress(bucketsRemaining);
    }

    @Override
    public Result onBucketReceived(String username, String ccuid, int transfer, int remaining, byte[] bucket) {

        BinaryTrackReader parser = new BinaryTrackReader();
        ByteArrayInputStream is = new ByteArrayInputStream(bucket);
        Track track;

        try {
            track = parser.parse(is);
        } catch (TrackLoggingException e) {
            if (kLogger != null)
                kLogger.logErr("corrupted bucket received, bucket skipped");
            return new Result(RrResponseCodes.SUCCESSS);
        }

        try {
            if (track != null) {
                String id = username + "-" + ccuid + "-" + track.getStartTimeMs();
                Bucket recievedBucket = new Bucket(id, ccuid, "", track.getStartTimeMs(), track.getStopTimeMs(), bucket);
                this.trackDataBase.saveBucket(username, recievedBucket);
            }
        } catch (TrackLoggingException e) {
            // A storage failure is returned as the exception's Result instead of success.
            return e.result();
        }

        return new Result(RrResponseCodes.SUCCESSS);
    }

    @Override
    public void onSuccess(String username, String ccuid, int totalAmountOfTransmission) {
        appReceiver.onSuccess(ccuid, totalAmountOfTransmission);
    }

    @Override
    public void onEvent(CcuServiceEvent event) {
        appReceiver.onEvent(event);
    }
    
    @Override
    public void onError(String username, String ccuid, Result error) {
        appReceiver.onError(error);
    }

    @Override
    public void onError(Result error) {
        appReceiver.onError(error);
    }

    public static void main(String args[]) {

        File trackLoggingDirectory = new File(System.getProperty("user.home"), MobsdkConfig.get("mobsdk.TrackRepoDirectory"));
        KLogger logger = new StandardKLogger();

        try {

            BucketDownloader bucketDownloader = CcuServices.getBucketDownloader(KTransportProtocol.TCP);
            TrackRepo trackRepo = new TrackRepo(new FileSystemTrackDatabaseImpl(trackLoggingDirectory));
            bucketDownloader.addListener(trackRepo);


            trackRepo.setAppReceiver(new TrackDownloadReceiver() {
                @Override
                public void onProgress(int bucketsLeft) {
                    logger.log("Progress: " + bucketsLeft);
                }

                @Override
                public void onSuccess(String ccuId, int downloadedBuckets) {
                    logger.log("Success: downloaded " + downloadedBuckets + " bucket(s) from " + ccuId);
                }

                @Override
                public void onError(Result result) {
                    logger.logErr("Error occured: " + result.getResponseCode() + " " + (result.getReason() != null ? result.getReason() : ""));
                }

                @Override
                public void onEvent(CcuServiceEvent event) {

                }
            });

            List<TrackDescriptor> trackDescriptorList = trackRepo.getTrackDescriptors(System.getProperty("user.name"), "tcp:127.0.0.1");
            TrackDescriptor  trackDescriptor = trackRepo.getTrackDescriptorById(trackDescriptorList.get(0).id, System.getProperty("user.name"), "tcp:127.0.0.1");

        } catch (TrackLoggingException | RrInternallException e) {
            System.err.println(e.getMessage());
        }
    }
}
