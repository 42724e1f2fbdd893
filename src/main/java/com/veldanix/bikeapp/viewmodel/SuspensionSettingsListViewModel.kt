/*
 * Publishes the suspension settings of one garage entry and tracks whether its SAG has been
 * adjusted. The Realm results are copied, sorted newest-modified first, into savedSettingsList at
 * construction and again whenever the change listener reports an update. A value on onReloadNeeded
 * makes the view model re-fetch the SAG record and post the button label, first paragraph and
 * overview visibility to match. Click handlers emit one-shot navigation events, while delete goes
 * straight to the repository. onCleared detaches both the Realm listener and the forever-observer.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.model.realm.SuspensionSag
import com.veldanix.bikeapp.model.realm.SuspensionSetting
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.realm.SagDataRepository
import com.veldanix.bikeapp.repo.realm.SuspensionSettingRepository

import io.realm.RealmChangeListener
import io.realm.RealmResults

class SuspensionSettingsListViewModel(
    private val garageEntryId: String,
    private val suspensionSettingRepository: SuspensionSettingRepository,
    private val sagDataRepository: SagDataRepository,
    private val logger: Logger? = null,
) : ViewModel() {

    private val mutableSavedSettingsList = MutableLiveData<List<SuspensionSetting>>()
    private val savedSettingsListLive =
        suspensionSettingRepository.getSuspensionSettingListByGarageEntryId(garageEntryId)
    /**
     * The reload observer re-fetches this, and a null result is treated as not adjusted.
     */
    private var suspensionSag: SuspensionSag? = sagDataRepository.getSuspensionSagByGarageEntryId(garageEntryId)
    val savedSettingsList: LiveData<List<SuspensionSetting>> = mutableSavedSettingsList
    val onSavedSuspensionClickedEvent = SingleLiveEvent<String>()
    val onNewSettingsClickedEvent = SingleLiveEvent<Void>()
    val onSagAssistantClickedEvent = SingleLiveEvent<Void>()
    /**
     * Setting any value here, even null, triggers the SAG re-read and the hint refresh.
     */
    val onReloadNeeded = MutableLiveData<Void>()
    private val reloadObserver = Observer<Void> {
        suspensionSag = sagDataRepository.getSuspensionSagByGarageEntryId(garageEntryId)
        showSagAdjustmentHintsIfNeeded(isSagAdjusted = suspensionSag != null)
    }

    /**
     * The three hint values start in their unadjusted state and change only when onReloadNeeded
     * emits, even if a SAG record was found at construction.
     */
    private val mutableOnSagAssistantButtonText =
        MutableLiveData(R.string.sag_assistant_button_label)
    val onSagAssistantButtonText: LiveData<Int> = mutableOnSagAssistantButtonText

    private val mutableFirstParagraphText =
        MutableLiveData(R.string.sag_initial_paragraph_1)
    val firstParagraphText: LiveData<Int> = mutableFirstParagraphText

    private val mutableAdjustedSagOverviewVisibility =
        MutableLiveData(false)
    val adjustedSagOverviewVisibility: LiveData<Boolean> = mutableAdjustedSagOverviewVisibility

    private fun showSagAdjustmentHintsIfNeeded(isSagAdjusted: Boolean) {
        mutableOnSagAssistantButtonText.postValue(
            if (isSagAdjusted) R.string.sag_modify_button_label else R.string.sag_assistant_button_label
        )

        mutableFirstParagraphText.postValue(
            if (isSagAdjusted) R.string.sag_adjustment_done else R.string.sag_initial_paragraph_1
        )
        mutableAdjustedSagOverviewVisibility.postValue(isSagAdjusted)
    }

    init {
        // If the repository returns null, savedSettingsList never receives a value and no listener
        // is attached.
        savedSettingsListLive?.let {
            onNewSettingsList(it)
        }
        savedSettingsListLive?.addChangeListener(RealmChangeListener<RealmResults<SuspensionSetting>> { list -> onNewSettingsList(list) })
        onReloadNeeded.observeForever(reloadObserver)
    }

    fun onCreateNewSettingsClicked() {
        onNewSettingsClickedEvent.call()
    }

    fun onSagAssistantClicked() {
        onSagAssistantClickedEvent.call()
    }

    fun onSavedSettingClicked(settingsId: String) {
        // Unlike the other handlers, this uses postValue, so the id is delivered to observers
        // later on the main thread.
        onSavedSuspensionClickedEvent.postValue(settingsId)
    }

    fun onDeleteSettingClicked(settingsId: String) {
        suspensionSettingRepository.deleteById(settingsId)
    }

    override fun onCleared() {
        super.onCleared()
        savedSettingsListLive?.removeAllChangeListeners()
        onReloadNeeded.removeObserver(reloadObserver)
    }

    /**
     * Empty results are posted as they are. Non-empty ones become a plain list sorted by
     * modifiedTs descending, so 5, 9, 7 becomes 9, 7, 5, and equal timestamps keep their Realm
     * order because the sort is stable.
     */
    private fun onNewSettingsList(list: RealmResults<SuspensionSetting>) {
        if (list.isEmpty()) {
            mutableSavedSettingsList.postValue(list)
            return
        }
        /* Sort suspension settings by modification timestamp,
           so the most recently modified setting is first in the list */
        val processedList = list.sortedByDescending { it.modifiedTs }.toMutableList()
        mutableSavedSettingsList.postValue(processedList)
    }
}
