/*
 * Backs the settings screen by reading the user profile once and seeding the unit-system spinner's
 * initial item from it. A Realm change listener on the profile keeps that initial item current.
 * When the spinner picks an item, the forever-observer on measurementItem maps the position to a
 * UnitSystem and writes the converted value to the profile inside a repository transaction, and
 * that write fires the change listener again. Each click handler logs and posts its matching
 * one-shot event. onCleared must remove both the observer and the profile listeners.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.veldanix.bikeapp.model.impl.UnitSystem
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.UnitSystemTypeConverter
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.veldanix.bikeapp.ui.customviews.ItemSpinnerState

import io.realm.RealmChangeListener

class SettingsViewModel(
    private val userProfileRepository: UserProfileRepository,
    val logger: Logger? = null
) : SettingsViewModelable() {
    private val measurementItem = MutableLiveData<Int>()
    private val mutableInitialItem = MutableLiveData<Int>()
    /**
     * Skips null emissions, and fires only once the spinner sets chosenItem, because
     * observeForever gives no callback while measurementItem holds no value.
     */
    private val measurementItemObserver = Observer<Int?> {
        it?.let {
            onMeasurementUnitChanged(it)
        }
    }
    override val unitSystemItems: MutableLiveData<List<String>> = MutableLiveData()
    override val unitSystemState: ItemSpinnerState = object : ItemSpinnerState {
        override val chosenItem = measurementItem
        override val listItems = unitSystemItems
        override val initialItem = mutableInitialItem
    }

    private lateinit var user: UserProfile

    override val appVersion = "1.1.0.202106011-release"

    init {
        logger?.tag = this::class.java.simpleName
        logger?.debug("init")

        // The value assignments below require the main thread, so this view model has to be
        // created there.
        user = userProfileRepository.getUserProfile()
        fun initialValueChanged(it: UserProfile) {
            mutableInitialItem.value = it.unitSystem
        }
        mutableInitialItem.value = user.unitSystem
        user.addChangeListener(RealmChangeListener<UserProfile> { initialValueChanged(it) })
        measurementItem.observeForever(measurementItemObserver)
    }


    override fun onImprintClicked() {
        logger?.debug("onImprintClicked")
        imprintSelected.postCall()
    }

    override fun onTermsAndConditionsClicked() {
        logger?.debug("onTermsAndConditionsClicked")
        termsAndConditionsSelected.postCall()
    }

    override fun onPrivacyPolicyClicked() {
        logger?.debug("onPrivacyPolicyClicked")
        privacyPolicySelected.postCall()
    }

    override fun onConsentOnetrustClicked() {
        logger?.debug("onConsentOnetrustClicked")
        consentOnetrustSelected.postCall()
    }

    override fun onLicenseInformationClicked() {
        logger?.debug("onLicenseInformationClicked")
        licenseInformationSelected.postCall()
    }

    override fun onFaqClicked() {
        logger?.debug("onFaqClicked")
        faqSelected.postCall()
    }

    /**
     * newValue must lie in 0 until UnitSystem.values().size, and any other position throws on the
     * array lookup.
     */
    private fun onMeasurementUnitChanged(newValue: Int) {
        // The spinner position is the ordinal of the unit system
        storeUnitSystem(UnitSystem.values()[newValue])
    }

    private fun storeUnitSystem(unitSystem: UnitSystem) {
        // The profile is a managed Realm object, so its fields may only change inside a write
        // transaction.
        userProfileRepository.executeTransaction {
            user.unitSystem = UnitSystemTypeConverter.appToStorageUnitSystem(unitSystem)
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger?.debug("onCleared()")
        // observeForever is not tied to a lifecycle, so without this removal the observer stays
        // registered after the view model is cleared.
        measurementItem.removeObserver(measurementItemObserver)
        user.removeAllChangeListeners()
    }
}
