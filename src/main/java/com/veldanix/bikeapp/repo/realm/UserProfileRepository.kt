/*
 * Keeps the single UserProfile in the Realm from realmDb.getRealm(). Reads take the first stored
 * profile, and writes insert or replace it by primary key within a transaction. getUserProfile
 * never returns null: when no profile is stored, it saves a placeholder and returns that.
 */
package com.veldanix.bikeapp.repo.realm

import android.util.Log
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb

class UserProfileRepository(private val logger: Logger? = null, realmDb: RealmDb) : RealmRepository(realmDb) {

    init {
        logger?.tag = javaClass.simpleName
        logger?.verbose("init")
    }

    fun getUserProfile(): UserProfile {
        val foundUser: UserProfile? = realmDb.getRealm().where(UserProfile::class.java).findFirst()
        if (foundUser == null) logger?.error("We have lost our user data in the Realm DB for unknown reasons. This should never happen. Except when we login with this user for the first time... m( ")
        // The placeholder's nickname marks a profile created by this fallback, and !! throws if
        // storeUserProfile yields null.
        return foundUser ?: UserProfile().apply {
            nickName = "REMOVE DATABASE"
        }.run { storeUserProfile(this) }!!
    }

    fun getUserNullable(): UserProfile? {
        return realmDb.getRealm().where(UserProfile::class.java).findFirst()
    }

    fun storeUserProfile(userProfile: UserProfile): UserProfile? {
        var savedUser: UserProfile? = null
        Log.d("UserProfRepo", "Realm empty: ${realmDb.getRealm().isEmpty()}")
        realmDb.getRealm().executeTransaction { realm ->
            savedUser = realm.copyToRealmOrUpdate(userProfile)
        }
        return savedUser
    }
}
