package com.veldanix.mobsdk.profile

import androidx.lifecycle.MutableLiveData

import com.veldanix.mobsdk.login.LoginUserData

/**
 * Results are posted to the MutableLiveData argument instead of being returned, so callers observe
 * it for the status.
 */
interface ProfileApi {
    /**
     * Loads the profile for the given consumerId.
     *
     * @param result Returns an [GetProfileStatus]
     */
    fun getProfile(consumerId: String, result: MutableLiveData<GetProfileStatus>)

    /**
     * Saves the profile for the given consumerId.
     *
     * @param profileDataToSave profile data to save
     * @param result Returns an [SaveProfileStatus]
     */
    fun saveProfile(
        consumerId: String,
        profileDataToSave: LoginUserData,
        result: MutableLiveData<SaveProfileStatus>,
        emailConsent: Boolean
    )
}
