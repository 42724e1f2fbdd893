/*
 * Decides whether tapping add bike on the empty-garage page may go on, by comparing a live count
 * of garage entries with a limit of 20 by default. The count is read at construction and kept
 * current by a change listener, which onCleared removes. Each tap fires exactly one of two
 * one-shot events.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.ViewModel
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import io.realm.RealmResults

class EmptyGaragePageViewModel(
    garageEntriesRepository: GarageEntriesRepository,
    private val bikeLimit: Int = 20,
    private val logger: Logger? = null
): ViewModel() {

    private var garageList: RealmResults<GarageEntry>?
    private var bikeCount: Int

    init {
        logger?.tag = EmptyGaragePageViewModel::class.java.simpleName
        logger?.debug("init")

        garageList = garageEntriesRepository.getAll()
        // If getAll returns null, the count starts at 0 and no listener is registered.
        bikeCount = garageList?.run {
            garageList?.addChangeListener { entries ->
                this@EmptyGaragePageViewModel.bikeCount = entries.size
            }
            this.size
        } ?: 0
    }

    override fun onCleared() {
        super.onCleared()

        garageList?.removeAllChangeListeners()
    }

    val addBikeSelected = SingleLiveEvent<Void>()
    val bikeLimitReached = SingleLiveEvent<Void>()


    fun onAddBikeButtonClicked() {
        logger?.verbose("onAddBikeButtonClicked")

        // With the default limit, 19 entries fire addBikeSelected and 20 fire bikeLimitReached.
        if(bikeCount < bikeLimit) {
            addBikeSelected.call()
        } else {
            bikeLimitReached.call()
        }
    }
}
