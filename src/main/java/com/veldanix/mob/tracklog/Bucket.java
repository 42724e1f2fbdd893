/*
 * Serializable unit of stored track data: id, CCU id, notes, a start and end timestamp, and the
 * raw bytes that TrackDescriptor.getDataPoints parses.
 */
package com.veldanix.mob.tracklog;

import java.io.Serializable;

public class Bucket implements Serializable, Comparable<Bucket> {

    public final String id;
    public final String ccuId;
    public final String notes;
    public final long startTs;
    public final long endTs;

    public final byte[] bucket;

    public Bucket(String id, String ccuId, String notes, long startTs, long endTs, byte[] bucket) {
        this.ccuId = ccuId;
        this.id = id;
        this.notes = notes;
        this.startTs = startTs;
        this.endTs = endTs;
        this.bucket = bucket;
    }


    /**
     * Buckets are ordered by startTs alone, so two buckets with equal starts compare as 0 whatever
     * their ids or ends.
     */
    @Override
    public int compareTo(Bucket o) {
        return Long.compare(startTs, o.startTs);
    }
}
