package com.veldanix.bikeapp

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import com.veldanix.bikeapp.repo.impl.TrackDescriptorRepository
import com.veldanix.mob.tracklog.BucketFiles
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's track store (TrackDescriptorRepository over TrackBucketRepository, the track-log realm): buckets
 * received from the CCU are kept once per start time, and buckets more than 15 minutes apart make separate
 * tracks, newest first. A track store that an older install left at schema version 0 is migrated to the current one.
 */
@RunWith(RobolectricTestRunner::class)
class TrackLogRepositoryTest {

    @After
    fun stopDi() = stopKoin()

    @Test
    fun bucketsReceivedTwiceAreStoredOnceAndAGapStartsANewTrack() {
        val koin = ApplicationProvider.getApplicationContext<Application>().getKoin()
        koin.get<RealmDb>().initializeRealm("rider-7")
        shadowOf(Looper.getMainLooper()).idle()
        val tracks = koin.get<TrackDescriptorRepository>()
        val start = 1700000000000L
        val buckets = listOf(
            BucketFiles.bucket(start, 2, 2), BucketFiles.bucket(start + 2000, 2, 2), BucketFiles.bucket(start + 3_600_000, 2, 2))

        repeat(2) {
            buckets.forEachIndexed { i, bytes ->
                tracks.getTrackRepo()!!.onBucketReceived("rider-7", "tcp:127.0.0.12", i + 1, buckets.size - i - 1, bytes)
            }
        }

        val list = tracks.getTrackLogDescriptorsByCcuDeviceId("rider-7", "tcp:127.0.0.12")!!
        assertEquals(listOf(start + 3_600_000, start), list.map { it.trackStartTimeMs })
        assertEquals(listOf(1, 2), list.map { it.bucketList.size })
        assertEquals("rider-7-tcp:127.0.0.12-$start", list[1].id)
        assertEquals(start, tracks.getTrackLogDescriptorsByIdentifier(list[1].id, "rider-7", "tcp:127.0.0.12")!!.trackStartTimeMs)
        assertEquals(0, tracks.getTrackLogDescriptorsByCcuDeviceId("rider-7", "tcp:127.0.0.13")!!.size)
    }

    @Test
    fun trackStoreLeftByAnOlderInstallOpensAndKeepsNewBuckets() {
        // an older install left the rider's track-log realm at schema version 0
        Realm.getInstance(RealmConfiguration.Builder().name("rider-8-buckets.realm").schemaVersion(0L).build()).close()
        val koin = ApplicationProvider.getApplicationContext<Application>().getKoin()
        koin.get<RealmDb>().initializeRealm("rider-8")
        val tracks = koin.get<TrackDescriptorRepository>()

        tracks.getTrackRepo()!!.onBucketReceived("rider-8", "tcp:127.0.0.12", 1, 0, BucketFiles.bucket(1700000000000L, 2, 2))

        assertEquals(listOf(1700000000000L), tracks.getTrackLogDescriptorsByCcuDeviceId("rider-8", "tcp:127.0.0.12")!!.map { it.trackStartTimeMs })
    }
}
