/*
 * Opens the per-customer Realm database and reads or writes the single stored UserProfile through
 * the repository. Changes to profile fields happen on the object the repository returns, inside
 * executeTransaction, so they are written to the opened database. Only
 * storeUserProfileDataInAppLocalDbCiam, migratePossibleOldProfileToNew and initializeRealmDb call
 * initializeRealm, so one of them has to run before the read and update methods.
 */
package com.veldanix.bikeapp.login.impl.helper

import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.renletra.profile.models.Profile
import org.joda.time.DateTime

/**
 * Is used to provide functionality regarding Database aspects
 */
class DataBaseHelper constructor(
    private val realmDb: RealmDb,
    private val userRepository: UserProfileRepository
) {

    /**
     * Stores the User Profile with the necessary data in the local DB
     */
    fun storeUserProfileDataInAppLocalDbCiam(userProfile: UserProfile) {
        val customerId = userProfile.customerId
        realmDb.initializeRealm(userId = customerId)
        // A profile is stored only when none exists, so logging in again with the same customer id
        // keeps the data already stored.
        if (userRepository.getUserNullable() == null) {
            userRepository.storeUserProfile(userProfile = userProfile)
        }
    }

    fun updateProfileData(
        firstName: String?,
        lastName: String?,
        email: String?
    ): UserProfile {
        // apply returns the same profile object after the transaction, so the caller gets the
        // updated names and email.
        return userRepository.getUserProfile().apply {
            userRepository.executeTransaction {
                this.firstName = firstName
                this.lastName = lastName
                this.email = email
            }
        }
    }

    fun migratePossibleOldProfileToNew(profile: Profile) {
        // A null customer id becomes an empty string, and the Realm is opened under that id.
        realmDb.initializeRealm(profile.customerID.orEmpty())
        val possibleOldProfile = userRepository.getUserNullable()
        // When no profile is stored yet, nothing is created here.
        if (possibleOldProfile != null) {
            userRepository.executeTransaction {
                possibleOldProfile.apply {
                    firstName = profile.firstname
                    lastName = profile.lastname
                    email = profile.email
                }
            }
        }
    }

    /**
     * Gets the data from the logged in user from the local DB
     */
    fun getStoredUserProfileDataFromAppLocalDb() = userRepository.getUserProfile()

    fun initializeRealmDb(userId: String) {
        realmDb.initializeRealm(userId = userId)
    }


    fun updateStoredProfileWithMailTimestamp(allowMailUsageTs: DateTime?) {
        val profile = userRepository.getUserProfile()
        userRepository.executeTransaction {
            // A null timestamp clears the stored value instead of leaving the old one.
            profile.allowMailUsageTs = allowMailUsageTs?.toDate()
        }
    }
}
