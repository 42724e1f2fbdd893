/*
 * Stores track-log buckets in a separate Realm opened from realmDb.trackLogConfiguration.
 * BucketTypeConverter converts between the tracklog library's Bucket and the stored
 * TrackLogBucket. Each method opens its own instance, uses it and closes it, except the identifier
 * lookup. When the configuration is null, every method skips its work, and getBuckets returns an
 * empty list.
 */
package com.veldanix.bikeapp.repo.realm

import com.veldanix.bikeapp.model.realm.TrackLogBucket
import com.veldanix.bikeapp.platform.persistence.impl.BucketTypeConverter
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import com.veldanix.mob.tracklog.Bucket
import com.veldanix.mob.tracklog.TrackDataBase
import io.realm.Realm

class TrackBucketRepository(
    private val realmDb: RealmDb
) : TrackDataBase {

    override fun saveBucket(userId: String, bucket: Bucket) {

        // The conversion runs before the configuration check, so it happens even when nothing is
        // saved.
        val trackLogBucket = BucketTypeConverter.getTrackLogBucketFromKMRCBucket(bucket)
        realmDb.trackLogConfiguration?.let { configuration ->
            val realm = Realm.getInstance(configuration)
            // copyToRealmOrUpdate replaces a stored bucket with the same primary key, so saving a
            // bucket twice updates it instead of duplicating it.
            realm.executeTransaction { transactionRealm ->
                transactionRealm.copyToRealmOrUpdate(trackLogBucket)
            }
            realm.close()
        }
    }

    override fun deleteBucket(bucketId: String) {
        realmDb.trackLogConfiguration?.let { configuration ->
            val realm = Realm.getInstance(configuration)
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(TrackLogBucket::class.java).equalTo("_id", bucketId).findAll().deleteAllFromRealm()
            }
            realm.close()
        }
    }

    override fun getBuckets(userId: String, ccuId: String): MutableList<Bucket> {
        val buckets = mutableListOf<Bucket>()
        realmDb.trackLogConfiguration?.let { configuration ->
            val realm = Realm.getInstance(configuration)
            val trackLogBuckets: List<TrackLogBucket>
            // copyFromRealm detaches the results so the converted buckets stay readable after
            // realm.close() below.
            trackLogBuckets = realm.copyFromRealm(
                realm
                    .where(TrackLogBucket::class.java)
                    .equalTo("deviceId", ccuId)
                    .findAll()
            )
            trackLogBuckets.forEach { trackLogBucket ->
                buckets.add(BucketTypeConverter.getKMRCBucketFromTrackLogBucket(trackLogBucket))
            }
            realm.close()
        }

        return buckets
    }

    fun getFirstTrackLogBucketByIdentifierFromRealm(identifier: String): TrackLogBucket? {
        // The instance is left open because closing it would invalidate the managed object this
        // returns.
        return realmDb.trackLogConfiguration?.let { configuration ->
            Realm.getInstance(configuration)
                .where(TrackLogBucket::class.java)
                .equalTo("_id", identifier).findFirst()
        }
    }

    fun executeTransaction(function: () -> Unit) {
        realmDb.trackLogConfiguration?.let { configuration ->
            val realm = Realm.getInstance(configuration)
            // function gets no Realm argument, so its writes must go through a Realm instance for
            // the same configuration on this thread to fall inside this transaction.
            realm.executeTransaction { function() }
            realm.close()
        }
    }


}
