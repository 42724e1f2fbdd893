/*
 * Backs a screen listing the saved engine maps of one garage entry's device, and starts a factory
 * reset of the ECU. Realm results for the device feed onNewSettingsList, which sorts the maps
 * newest first, moves the last uploaded map to the top when its hash still matches, and publishes
 * a MappingUstDataState. A reset runs only while the garage entry reports connected. It registers
 * this view model as a ResetEcu listener and triggers with the user's CCU password, the VIN and
 * the device id. Service events drive the sync flag, and the success and error callbacks record
 * the outcome, while one-shot UI actions go out through SingleLiveEvent.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldanix.bikeapp.ccu.CcuServicesAndroid
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.bikeapp.model.realm.EngineMapLastUploaded
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.MobResponseCodes
import com.veldanix.mob.ccu.CcuServiceError
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.ccu.ResetEcu
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class EngineMapListViewModel(
    private val loginManager: LoginManager,
    private val garageEntryId: String,
    private val engineMapRepository: EngineMapRepository,
    private val garageEntriesRepository: GarageEntriesRepository,
    private val ccuDeviceRepository: CcuDeviceRepository,
    private val logger: Logger? = null
) : ViewModel(), ResetEcu.Listener {

    /**
     * hasLastUploaded is true only when the first element of settings is the map whose hash
     * matched the last upload record.
     */
    data class MappingUstDataState(
        val hasLastUploaded: Boolean,
        val settings: List<EngineMap>
    )

    private val mutableSavedSettingsList = MutableLiveData<MappingUstDataState>()

    val savedSettingsListLive = mutableSavedSettingsList as LiveData<MappingUstDataState>

    private val mutableUstMappingError = SingleLiveEvent<String>()
    val ustMappingError = mutableUstMappingError as LiveData<String>

    private val mutableSyncInProgress = SingleLiveEvent<Boolean>()
    val syncInProgress = mutableSyncInProgress as LiveData<Boolean>

    val savedMapSelectedEvent = SingleLiveEvent<String>()

    val createNewSettingsEvent = SingleLiveEvent<Void>()

    val bikeNotConnectedAction = SingleLiveEvent<Void>()

    /**
     * Set by onError and cleared by onSuccess; it is a plain field, so observers get no
     * notification when it changes.
     */
    var resetEcuError: Result? = null

    var resetEcuSuccess: Boolean = false

    /**
     * Loaded synchronously while the view model is constructed, blocking the constructing thread;
     * the !! makes construction throw when no garage entry exists for the id.
     */
    private val garageEntry = runBlocking { garageEntriesRepository.getById(garageEntryId)!! }
    /**
     * Null when the garage entry has no device id; every later use goes through ?., so no list is
     * then published and onSuccess skips republishing.
     */
    private val engineSettingsList =
        garageEntry.deviceId?.let { deviceId -> engineMapRepository.getAllEngineMapsByDeviceId(deviceId) }
    val handlebarInfoDialogRequested: SingleLiveEvent<Void> = SingleLiveEvent()


    init {
        // Publishes the current contents right away instead of waiting for a change notification.
        engineSettingsList?.let { onNewSettingsList(engineSettingsList) }
        // Each later change republishes the list; the listener is removed again in onCleared.
        engineSettingsList?.addChangeListener(RealmChangeListener<RealmResults<EngineMap>> { engineMaps ->
            onNewSettingsList(engineMaps)
        })
    }


    fun onCreateNewSettingsClicked() {
        createNewSettingsEvent.call()
    }


    fun onFactoryResetClicked() {
        // Without a connection no reset is attempted and the UI is only told to show the
        // not-connected action.
        if (garageEntry.isConnected()) {
            uploadTuningData()
        } else {
            bikeNotConnectedAction.call()
        }
    }


    fun onSavedSettingClicked(mappingUstId: String) {
        savedMapSelectedEvent.postValue(mappingUstId)
    }

    fun onDeleteSettingClicked(mappingUstId: String) {
        deleteSetting(mappingUstId)
    }

    override fun onCleared() {
        super.onCleared()
        engineSettingsList?.removeAllChangeListeners()
    }

    /**
     * Does nothing when the device id or the CCU device lookup is missing, and throws through !!
     * when no ResetEcu exists for the protocol.
     */
    private fun uploadTuningData() = viewModelScope.launch {
        garageEntry.deviceId?.let { deviceId ->
            ccuDeviceRepository.getById(deviceId)?.let { ccuDevice ->
                CcuServicesAndroid.getResetEcu(ccuDevice.getProtocol())!!.let { resetEcu ->
                    resetEcu.addListener(this@EngineMapListViewModel)

                    // Only an IllegalArgumentException from trigger is turned into an error
                    // string; any other exception leaves the coroutine uncaught.
                    try {
                        resetEcu.trigger(
                            loginManager.getLoggedInUser().ccuPassword,
                            ccuDevice.vin,
                            deviceId
                        )
                    } catch (error: IllegalArgumentException) {
                        mutableUstMappingError.postValue(error.message)
                    }
                }
            }
        }
    }

    /**
     * Example: maps with modifiedTs 5, 9 and 7 sort to 9, 7, 5; if the map with 5 is the last
     * uploaded one and its hash matches, the result is 5, 9, 7 with hasLastUploaded true.
     */
    private fun onNewSettingsList(savedSettingsList: List<EngineMap>) = viewModelScope.launch {
        // An empty list is published with hasLastUploaded false, without reading the upload
        // record.
        if (savedSettingsList.isEmpty()) {
            mutableSavedSettingsList.postValue(MappingUstDataState(false, savedSettingsList))
            return@launch
        }

        val sortedList = savedSettingsList.sortedByDescending { it.modifiedTs }.toMutableList()

        val lastUploadedMapMeta: EngineMapLastUploaded? =
            engineMapRepository.getLastUploadedByDeviceId(
                loginManager.getLoggedInUser().customerId,
                garageEntry.deviceId
            )

        // The last uploaded map is moved to the top if it still matches the uploaded hash
        lastUploadedMapMeta?.mapId?.takeIf { it != "FACTORY" }?.let { mapId ->
            engineMapRepository
                .getEngineMapByMappingId(mapId)
                ?.let { engineMap ->
                    compareHashes(engineMap, lastUploadedMapMeta).takeIf { it }
                            ?.let { engineMap }
                }
        }?.also { selectedMap ->
            val idx = sortedList.indexOfFirst { it._id == selectedMap._id }
            // The matched map takes the place of its own entry, so it appears only once, at index
            // 0.
            sortedList.removeAt(idx)
            sortedList.add(0, selectedMap)
        }.let { selectedMap ->
            mutableSavedSettingsList.postValue(
                MappingUstDataState(
                    hasLastUploaded = selectedMap != null,
                    settings = sortedList
                )
            )
        }
    }


    /**
     * Hashes the stored map afresh and compares it with the hash recorded at upload, so a map
     * edited after uploading no longer counts as uploaded.
     */
    private fun compareHashes(
        lastMap: EngineMap,
        lastUploadedMeta: EngineMapLastUploaded
    ): Boolean {
        return EngineMapTypeConverter.calcHash(lastMap) == lastUploadedMeta.mapHash
    }

    /**
     * No list update is posted here; a new list arrives only through the change listener on
     * engineSettingsList.
     */
    private fun deleteSetting(mappingUstId: String) {
        engineMapRepository.deleteById(mappingUstId)
    }

    override fun onEvent(ccuServiceEvent: CcuServiceEvent) {
        // STARTED and RESUMED set sync in progress, SUSPENDED and COMPLETED clear it, and any
        // other event leaves the flag unchanged.
        when (ccuServiceEvent) {
            CcuServiceEvent.RESUMED -> {
                mutableSyncInProgress.postValue(true)
            }
            CcuServiceEvent.SUSPENDED -> {
                mutableSyncInProgress.postValue(false)
            }
            CcuServiceEvent.COMPLETED -> {
                mutableSyncInProgress.postValue(false)
            }
            CcuServiceEvent.STARTED -> {
                mutableSyncInProgress.postValue(true)
            }
            else -> { /* do nothing */
            }
        }
    }

    override fun onSuccess() {
        resetEcuSuccess = true
        resetEcuError = null

        // On the main dispatcher, records the factory state for the user and device, then
        // publishes the list newest first with hasLastUploaded false.
        viewModelScope.launch(Dispatchers.Main) {

            garageEntry.deviceId?.let {
                engineMapRepository.setFactoryState(loginManager.getLoggedInUser().customerId, it)
            }

            engineSettingsList?.let {
                mutableSavedSettingsList.postValue(
                    MappingUstDataState(
                        hasLastUploaded = false,
                        settings = engineSettingsList.sortedByDescending { it.modifiedTs }
                    )
                )
            }
        }
    }

    override fun onError(error: Result) {
        // An incorrect-password response becomes a login_failed result and any other error is kept
        // as it is; the sync flag is cleared as well.
        resetEcuError = if (error.responseCode == MobResponseCodes.INCORRECT_PASSWORD) {
            Result(CcuServiceError.login_failed)
        } else {
            error
        }
        resetEcuSuccess = false
        mutableSyncInProgress.postValue(false)
    }

    fun onHandlebarInfoClicked() {
        handlebarInfoDialogRequested.call()
    }
}
