/*
 * Turns a garage entry's bike model and virtual CCU database into text for a diagnostics screen.
 * The entry is read synchronously at construction, and its article id starts an async model
 * lookup. Each model delivered to the observer launches setupLabels, which posts to the four
 * public LiveData streams.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldanix.bikeapp.ccu.virtual.VirtualCcuController
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.mob.resolver.datamodel.BikeModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Loads the bike model and virtual CCU database of a garage entry
 * for diagnostic display.
 */
class AppDiagnosticsViewModel(
        private val garageEntryId: String,
        private val resolverRepository: ResolverRepository,
        private val garageEntriesRepository: GarageEntriesRepository,
        private val virtualCcuController: VirtualCcuController
) : ViewModel() {

    /**
     * Blocks the constructing thread until the entry loads; the !! throws if no entry has this id,
     * so the ViewModel cannot be created.
     */
    private var articleData: GarageEntry =
            runBlocking { garageEntriesRepository.getById(garageEntryId)!! }

    private val mutableBikeModel = MutableLiveData<BikeModel>()

    private val mutableBikeModelLabel = MutableLiveData<String>()

    val bikeModelLabel: LiveData<String> = mutableBikeModelLabel

    private val mutableBikeModelContent = MutableLiveData<String>()

    val bikeModelContent: LiveData<String> = mutableBikeModelContent

    private val mutableCcuLabel = MutableLiveData<String>()

    val ccuLabel: LiveData<String> = mutableCcuLabel

    private val mutableVirtualCcuDbContent = MutableLiveData<String>()

    val virtualCcuDbContent: LiveData<String> = mutableVirtualCcuDbContent

    private val bikeModelObserver = Observer<BikeModel> { bikeModel ->
        setupLabels(articleData._id, bikeModel)
    }

    /**
     * articleData is already set here because initializers run in declaration order;
     * observeForever still delivers a model the launch has set.
     */
    init {
        loadBikeModel(articleData.articleId)
        mutableBikeModel.observeForever(bikeModelObserver)
    }

    /**
     * observeForever has no lifecycle owner, so the observer must be removed here to stop it
     * holding this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        mutableBikeModel.removeObserver(bikeModelObserver)
    }

    private fun loadBikeModel(articleId: String) = viewModelScope.launch {
        // A failed result or missing pair leaves mutableBikeModel unset, so no label is ever
        // posted.
        resolverRepository.getBikeModelByArticleId(articleId).getOrNull()?.second?.let {
            mutableBikeModel.value = it
        }
    }

    private fun setupLabels(garageEntryId: String, bikeModel: BikeModel) = viewModelScope.launch {
        garageEntriesRepository.getById(garageEntryId)?.let { data ->
            mutableBikeModelLabel.postValue(bikeModel.articleId)
            mutableBikeModelContent.postValue("$bikeModel")
            // Without a device id both CCU fields stay unset.
            data.deviceId?.let { ccuId ->
                try {
                    // A found JSON posts only the content; a null result or any exception instead
                    // shows the "CCU" label with empty content.
                    virtualCcuController.getVirtualCcuDbJson(ccuId)?.let { json ->
                        mutableVirtualCcuDbContent.postValue(json)
                    } ?: kotlin.run {
                        mutableCcuLabel.postValue("CCU $ccuId")
                        mutableVirtualCcuDbContent.postValue("")
                    }
                } catch (e: Exception) {
                    mutableCcuLabel.postValue("CCU $ccuId")
                    mutableVirtualCcuDbContent.postValue("")
                }
            }
        }
    }
}
