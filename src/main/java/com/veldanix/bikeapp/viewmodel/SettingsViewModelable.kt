/*
 * Declares what a settings screen binds to: a one-shot event for each legal or help link, the
 * unit-system spinner state with its item list, and the app version text. The shown subclass fires
 * each event from its matching click handler through postCall.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.ui.customviews.ItemSpinnerState

abstract class SettingsViewModelable : ViewModel() {
    val imprintSelected = SingleLiveEvent<Void>()
    val termsAndConditionsSelected = SingleLiveEvent<Void>()
    val privacyPolicySelected = SingleLiveEvent<Void>()
    val consentOnetrustSelected = SingleLiveEvent<Void>()
    val licenseInformationSelected = SingleLiveEvent<Void>()
    val faqSelected = SingleLiveEvent<Void>()
    abstract val unitSystemState: ItemSpinnerState
    abstract val unitSystemItems: MutableLiveData<List<String>>
    abstract fun onImprintClicked()
    abstract fun onTermsAndConditionsClicked()
    abstract fun onPrivacyPolicyClicked()
    abstract fun onConsentOnetrustClicked()
    abstract fun onLicenseInformationClicked()
    abstract fun onFaqClicked()
    abstract val appVersion: String
}
