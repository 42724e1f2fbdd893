/*
 * Opens one Realm database per user and hands it to callers that may ask before it is ready.
 * initializeRealm builds a track-log configuration and a main configuration. The main one is
 * either a local file or, when sync is on, a synced configuration made after an anonymous login on
 * a looper thread. Both paths meet at loginPhaser. Once the Realm is opened, realmPhaser is
 * advanced to release callers blocked in getRealm. closeRealm drops the instance and clears the
 * flag so initialization can run again.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import io.realm.mongodb.Credentials
import io.realm.mongodb.sync.SyncConfiguration
import java.util.concurrent.Phaser
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class RealmDb {

    private var USE_SYNC = false

    private var realm: Realm? = null // should be queried using getter
    /**
     * One registered party: the single arrive in initializeRealm advances its phase and wakes
     * every waiter in getRealmSuspending.
     */
    private val realmPhaser = Phaser(1)
    /**
     * Two parties: the code that sets configuration and the waiter in waitForConfigAsync. Phase 0
     * advances only after both arrive, so the waiter never reads configuration before it is
     * assigned.
     */
    private val loginPhaser = Phaser(2)
    private var isInitialized = false
    private lateinit var configuration: RealmConfiguration
    var trackLogConfiguration: RealmConfiguration? = null

    /**
     * Returns the cached Realm at once when present; otherwise blocks the calling thread with
     * runBlocking until initializeRealm has opened it.
     */
    fun getRealm(): Realm{
        Log.d(TAG, "Step : xx with getRealm()")
        realm?.let { return it }
        return runBlocking {
            getRealmSuspending()
        }
    }

    private suspend fun getRealmSuspending(): Realm = withContext(
        Dispatchers.IO){
        Log.v(TAG, "latch.await()")
        Log.d(TAG, "Step : xx with getRealmSuspending() waiting for 12")
        // The phase is read before realm is checked. If an arrive lands between the two,
        // awaitAdvance returns immediately instead of waiting for a phase that has already passed.
        val phase = realmPhaser.phase
        if (realm == null) realmPhaser.awaitAdvance(phase)
        Log.d(TAG, "Step : 13 - done")
        realm!!
    }

    private val TAG = this.javaClass.simpleName

    private var app = App(
        AppConfiguration.Builder("YOUR_REALM_APP_ID")
            .appName("my_ktm")
            .requestTimeout(30, TimeUnit.SECONDS)
            .build()
    )

    fun initializeRealm(userId: String) {
        Log.v(TAG, "initializeRealm($userId)")
        Log.d(TAG, "Step : 1")
        if (isInitialized) return
        createLocalConfigForTrackLogBuckets(userId)
        if (USE_SYNC) {
            try {

                // use an anonymous user

                val credentials: Credentials = Credentials.anonymous()

                Log.v(TAG, "going with a thread")
                Log.d(TAG, "Step : 2")

                // The login is posted to its own looper thread because the calling thread blocks
                // below until the login callback has arrived.
                val thread = HandlerThread("LoginThread")
                thread.start()
                val handler = Handler(thread.looper)
                Log.v(TAG, "posting on thread")
                Log.d(TAG, "Step : 3")
                handler.post {
                    Log.v(TAG, "inside handler, call loginAsync")
                    Log.d(TAG, "Step : 7 - This is on a separate Thread, must be after 3 and before 8.")
                    app.loginAsync(credentials) { dbUserLogin ->


                        Log.v(TAG, "inside result lambda, result success? ${dbUserLogin.isSuccess}")
                        Log.d(TAG, "Step : 8")

                        if (dbUserLogin.isSuccess) {
                            Log.v(TAG, "Successfully authenticated anonymously.")
                            Log.d(TAG, "Step : 9")
                            // synced data is partitioned by the user id
                            configuration = SyncConfiguration.Builder(app.currentUser(), "userId=$userId").build()
                            loginPhaser.arrive()
                        } else {
                            // A failed login falls back to the local file, so the waiter still
                            // gets a configuration.
                            createLocalConfig(userId)
                            loginPhaser.arrive()
                            Log.e(TAG, dbUserLogin.error.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message.toString())
            }
        } else {
            createLocalConfig(userId)
            loginPhaser.arrive()
        }
        Log.d(TAG, "Step : 4")
        // Blocks until one of the branches above has set configuration and arrived on loginPhaser.
        val syncConfiguration = runBlocking {
            waitForConfigAsync()
        }
        Log.d(TAG, "Step : 11")
        realm = Realm.getInstance(syncConfiguration)
        isInitialized = true
        // Arrives only after realm is assigned, so the getRealm callers it wakes see a non-null
        // instance.
        realmPhaser.arrive()

        Log.v(TAG, "Realm file is located at path ${realm!!.path} , maybe? It should be online anyways.")
        Log.d(TAG, "Step : 12 - done, Realm is available now.")
    }

    private fun createLocalConfig(userId: String) {
        // For userId "u7" the file is u7.realm at schema version 2, with BikeappRealmMigration
        // supplied for upgrades.
        configuration = RealmConfiguration.Builder().name("$userId.realm")
            .schemaVersion(2L)
            .migration(BikeappRealmMigration())
            .build()
    }

    private suspend fun waitForConfigAsync(): RealmConfiguration {
        Log.d(TAG, "Step : 5")
        return withContext(Dispatchers.IO) {
            Log.v(TAG, "wait for loginLatch")
            Log.d(TAG, "Step : 6 - waiting for 9")
            loginPhaser.arriveAndAwaitAdvance()
            Log.d(TAG, "Step : 10")
            configuration
        }
    }

    fun closeRealm() {
        realm?.removeAllChangeListeners()
        realm?.close()
        realm = null
        trackLogConfiguration = null
        isInitialized = false
    }

    private fun createLocalConfigForTrackLogBuckets(userId: String) {
        // Each user gets a separate file, e.g. u7-buckets.realm, at schema version 1, independent
        // of the main configuration's version.
        trackLogConfiguration = RealmConfiguration.Builder().name("$userId-buckets.realm")
            .schemaVersion(1L)
            .migration(BikeappRealmMigration())
            .build()
    }
}
