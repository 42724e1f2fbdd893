/*
 * Converts between the track log library's Bucket, which uses epoch-millisecond timestamps and a
 * ccuId, and the stored TrackLogBucket, which uses Date values and a deviceId. Both constructors
 * take positional arguments in matching order, with ccuId carried into deviceId.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import com.veldanix.bikeapp.model.realm.TrackLogBucket
import com.veldanix.mob.tracklog.Bucket
import java.util.Date

object BucketTypeConverter {

    fun getTrackLogBucketFromKMRCBucket(kmrcBucket: Bucket): TrackLogBucket {
        return TrackLogBucket(kmrcBucket.id, kmrcBucket.ccuId, kmrcBucket.notes, Date(kmrcBucket.startTs), Date(kmrcBucket.endTs), kmrcBucket.bucket)
    }

    fun getKMRCBucketFromTrackLogBucket(trackLogBucket: TrackLogBucket): Bucket {
        return Bucket(
                trackLogBucket._id,
                trackLogBucket.deviceId,
                trackLogBucket.notes,
                trackLogBucket.startTs.time,
                trackLogBucket.endTs.time,
                trackLogBucket.bucket
        )
    }

}
