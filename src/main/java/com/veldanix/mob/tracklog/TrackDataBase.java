package com.veldanix.mob.tracklog;

import java.util.List;

/**
 * Storage for downloaded buckets, grouped by user. TrackRepo and TrackDescriptor use only these
 * three operations.
 */
public interface TrackDataBase {

    /**
     * Saves a bucket for the given user.
     * @param userId    Id of the user
     * @param bucket    validated bucket
     */
    void saveBucket(String userId, Bucket bucket) throws TrackLoggingException;

    /**
     * Deletes a bucket by the given bucketId
     * @param bucketId  Id of the bucket which need to be deleted
     */
    void deleteBucket(String bucketId);

    /**
     * Loads all buckets stored for a specific userId and ccu.
     * @param userId    Id of the user
     * @param ccuId     kode address of the corresponding ccu
     * @return          a list of buckets
     */
    List<Bucket> getBuckets(String userId, String ccuId) throws TrackLoggingException;
}
