/*
 * Groups a time-ordered run of buckets into one track. It takes the track's id, CCU and start from
 * the first bucket and its stop time from the last. Data points are parsed from the stored bucket
 * bytes on demand. Deletion goes through the shared TrackDataBase bucket by bucket. The
 * Expose-annotated fields are what toString prints as JSON, and compareTo orders descriptors
 * newest first.
 */
package com.veldanix.mob.tracklog;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.veldanix.kmrc.request_response.exceptions.RrException;
import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mob.tracklog.parser.BinaryTrackReader;
import com.veldanix.mob.tracklog.track.Track;
import com.veldanix.mob.utils.MobsdkConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackDescriptor implements Serializable, Comparable<TrackDescriptor> {

    /**
     * Only fields marked Expose appear in toString output; the bucket list and database stay out
     * of the JSON.
     */
    @Expose
    public final String id;
    @Expose
    public final String ccuDeviceId;
    @Expose
    public final long trackStartTimeMs;
    @Expose
    public final long trackStopTimeMs;

    public List<Bucket> bucketList;

    private final TrackDataBase trackDataBase;

    /**
     * The list must be non-empty and sorted by start time, as TrackRepo supplies it. For buckets
     * starting at 1000 and 5000 and ending at 4000 and 9000, the track runs from 1000 to 9000 and
     * takes the first bucket's id.
     */
    TrackDescriptor(List<Bucket> bucketList, TrackDataBase trackDataBase) throws TrackLoggingException {
        if (bucketList.size() == 0) {
            throw new TrackLoggingException(CcuServiceError.LOG_SERVICE_NO_BUCKETS_AVAILABLE);
        }
        this.trackDataBase = trackDataBase;
        this.id = bucketList.get(0).id;
        this.ccuDeviceId = bucketList.get(0).ccuId;
        this.trackStartTimeMs = bucketList.get(0).startTs;
        this.trackStopTimeMs = bucketList.get(bucketList.size() - 1).endTs;
        this.bucketList = bucketList;
    }

    /**
     * Each bucket with a payload is parsed in list order and its points are appended, so points
     * come out in bucket order. A parse error raises TrackLoggingException, and no points are
     * returned.
     */
    public DataPoint[] getDataPoints() throws TrackLoggingException {

        BinaryTrackReader parser = new BinaryTrackReader();
        Track track;
        List<DataPoint> dataPointList = new ArrayList<>();
        DataPoint[] dataPoints;

        for (com.veldanix.mob.tracklog.Bucket b : bucketList) {
            if (b.bucket != null) {
                track = parser.parse(new ByteArrayInputStream(b.bucket));
                dataPointList.addAll(track.getData());
            }
        }

        dataPoints = new DataPoint[dataPointList.size()];
        // toArray fills the presized array, so the result has exactly as many elements as points
        // were collected.
        dataPoints = dataPointList.toArray(dataPoints);

        return dataPoints;
    }

    /**
     * Removes each bucket of this track from storage by its id; the descriptor itself and its
     * bucketList are left unchanged.
     */
    public void delete() {
        for (Bucket b : bucketList) {
            trackDataBase.deleteBucket(b.id);
        }
    }

    @Override
    public String toString() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting().create().toJson(this);
    }

    /**
     * The order is reversed: a descriptor that starts later compares as smaller. Start times 1000
     * and 5000 therefore sort as 5000 then 1000, and equal starts compare as 0.
     */
    @Override
    public int compareTo(TrackDescriptor c) {

        if (this.trackStartTimeMs == c.trackStartTimeMs) {
            return 0;
        } else {
            return (this.trackStartTimeMs < c.trackStartTimeMs) ? 1 : -1;
        }
    }


    public static void main(String args[]) {
        File trackLoggingDirectory;
        trackLoggingDirectory = new File(System.getProperty("user.home"), MobsdkConfig.get("mobsdk.TrackRepoDirectory"));

        try {

            TrackRepo trackRepo = new TrackRepo(new FileSystemTrackDatabaseImpl(trackLoggingDirectory));
            List<TrackDescriptor> trackDescriptors = trackRepo.getTrackDescriptors(System.getProperty("user.name"), "tcp:127.0.0.1");
            for (TrackDescriptor track : trackDescriptors) {
                DataPoint[] dps = track.getDataPoints();
                System.out.println("Track " + track.id + " got " + dps.length + " Datapoints");
            }

        } catch (RrException e) {
            // TrackLoggingException extends RrException, so storage and parse failures both land
            // here.
            System.err.println(e.getMessage());
        }
    }
}
