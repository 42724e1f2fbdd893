/*
 * Loads bike models for each configured brand into an observable list when the view model is
 * created, and lets the user add one of them to the logged-in user's garage. resolveRepoBikes runs
 * once from init on the view model scope. Adding a bike hides the add button, stores a garage
 * entry under the current customer id, fires the one-shot selection event and then logs an
 * analytics event.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.BikeData
import com.veldanix.bikeapp.model.impl.AppBikeData
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Branding
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import kotlinx.coroutines.launch

class BikeListViewModel(
    private val resolverRepository: ResolverRepository,
    private val garageEntriesRepository: GarageEntriesRepository,
    @Suppress("unused")
    private val mappingUstDataRepository: EngineMapRepository,
    private val loginManager: LoginManager,
    private val branding: Branding,
    private val logger: Logger?,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {

    /**
     * Set while an add is running so further taps are dropped; it is cleared after the insert, but
     * the add button stays hidden.
     */
    private var inProgress = false

    private val _bikeCollection = MutableLiveData<Collection<BikeData>>()
    val bikeCollection: LiveData<Collection<BikeData>>
        get() = _bikeCollection

    val bikeSelected = SingleLiveEvent<Void>()

    private val mutableAddBikeButtonVisibility = MutableLiveData(true)
    val addBikeButtonVisibility: LiveData<Boolean> = mutableAddBikeButtonVisibility



    init {
        // Gives observers an empty list at once, before the brand lookup coroutine has filled it.
        _bikeCollection.value = listOf()
        resolveRepoBikes()
    }

    fun onBikeAddClicked(item: BikeData) {
        if (inProgress) {
            return
        }
        addGaragedBike(item)
    }

    private fun addGaragedBike(bike: BikeData) = viewModelScope.launch {
        mutableAddBikeButtonVisibility.value = false
        inProgress = true

        // The garage entry carries only the article id of the chosen bike.
        val garageEntry = GarageEntry(articleId = bike.articleId,)
        val userId = loginManager.getLoggedInUser().customerId
        garageEntriesRepository.insert(userId, garageEntry)

        // Fires only after insert returns, so whoever reacts to the selection sees the entry
        // already handed to the repository.
        bikeSelected.postCall()
        inProgress = false
        analyticsLogger.log("garage_add_bike", hashMapOf(
            "article_id" to bike.articleId
        ))
    }

    private fun resolveRepoBikes() = viewModelScope.launch {
        logger?.verbose("resolveRepoBikes()")
        // Brands whose lookup gives no value are dropped by mapNotNull instead of failing the
        // list; for example, two brands where the first yields 3 models and the second fails give
        // 3 AppBikeData items.
        _bikeCollection.value =
            branding.brands.mapNotNull { brand ->
                resolverRepository.getAllBikeModelsByBrand(brand).getOrNull()?.toList()
            }.flatten().map { AppBikeData(it) }
    }
}
