/*
 * Gives track descriptor lookups for a user and device by passing them to a TrackRepo built once
 * at construction over the bucket repository, viewed as a TrackDataBase. Both lookups use safe
 * calls on the nullable trackRepo, so a null repo gives null.
 */
package com.veldanix.bikeapp.repo.impl

import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.realm.TrackBucketRepository
import com.veldanix.mob.tracklog.TrackDataBase
import com.veldanix.mob.tracklog.TrackDescriptor
import com.veldanix.mob.tracklog.TrackRepo

class TrackDescriptorRepository(private val trackBucketRepository: TrackBucketRepository, private val logger: Logger) {

    private var trackRepo: TrackRepo? = null

    init {
        logger.tag = javaClass.simpleName
        logger.verbose("init")
        // The cast throws ClassCastException during construction if the bucket repository does not
        // implement TrackDataBase.
        trackRepo = TrackRepo(trackBucketRepository as TrackDataBase)
    }

    fun getTrackLogDescriptorsByCcuDeviceId(userId: String, deviceId: String): List<TrackDescriptor>? {
        return trackRepo?.getTrackDescriptors(userId, deviceId)
    }

    fun getTrackLogDescriptorsByIdentifier(
        identifier: String,
        userId: String,
        deviceId: String,
    ): TrackDescriptor? {
        return try {
            trackRepo?.getTrackDescriptorById(identifier, userId, deviceId)
        } catch (ex: Throwable) {
            null
        }
    }

    fun getTrackRepo(): TrackRepo? {
        return trackRepo
    }

}
