package com.veldanix.mobsdk.login

import android.content.Intent

import androidx.lifecycle.MutableLiveData

interface LoginHelper {
    /**
     * Method should be called with the result intent of the login process
     */
    fun doLoginObtainProfile(
        authResultIntent: Intent?,
        obtainProfileResult: MutableLiveData<ObtainProfileResult>
    )

    fun saveProfile(
        idTokenUserData: LoginUserData,
        profileResult: MutableLiveData<ObtainProfileResult>,
        emailConsent: Boolean
    )
}
