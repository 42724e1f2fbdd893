/*
 * Checks once, at construction, whether the consent SDK has data, then signals the screen to open
 * the preference center or report that it is unavailable. Visibilities are View constants; the
 * progress indicator starts visible and is hidden only on the success path.
 */
package com.veldanix.bikeapp.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.platform.Logger
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

class ConsentOnetrustPreferenceCenterViewModel(
    private val otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
    private val logger: Logger?
) : ViewModel() {

    val showPreferenceCenter = SingleLiveEvent<Void>()
    val notAvailable = SingleLiveEvent<Void>()

    val progressIndicatorVisibility = MutableLiveData(View.VISIBLE)
    val mutableNotAvailableMessageVisibility = MutableLiveData(View.GONE)
    val notAvailableMessageVisibility: LiveData<Int> = mutableNotAvailableMessageVisibility

    init {
        // Both this post and the GONE post in checkConsentData are queued; LiveData keeps only the
        // latest pending value, so on success observers end up with GONE.
        progressIndicatorVisibility.postValue(View.VISIBLE)
        checkConsentData()
    }

    private fun checkConsentData() {
        // A non-null SDK data object is the only test for availability.
        if (otPublishersHeadlessSDK.getOTSDKData() != null) {
            progressIndicatorVisibility.postValue(View.GONE)
            showPreferenceCenter.postCall()
        } else {
            logger?.error("ONETRUST DATA NOT FOUND")
            notAvailable.postCall()
        }
    }


}
