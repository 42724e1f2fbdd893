/*
 * Drives an engine-map editing screen for one garage entry. It loads the stored EngineMap, or
 * starts a new one when the id is "NEW_ENGINE_MAP", and mirrors its track type, track condition,
 * mode, sliders, name and notes into LiveData for the view. getCurrentMapping rebuilds an
 * EngineMap from that state for saving, change detection and upload. Track type and condition pick
 * a ProfileType from a fixed table, which sets the power chart and enables the save and upload
 * buttons. Save and upload both pass through tryToSave's name checks before Realm storage; upload
 * then sends UstParams to the device's ProfileMotorTuning service, whose listener callbacks update
 * sync state, history, last-uploaded data, analytics or errors.
 */
package com.veldanix.bikeapp.viewmodel

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldanix.R
import com.veldanix.bikeapp.ccu.CcuServicesAndroid
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.impl.MapMode
import com.veldanix.bikeapp.model.impl.MapMode.ADVANCED
import com.veldanix.bikeapp.model.impl.MapMode.BEGINNER
import com.veldanix.bikeapp.model.impl.MapMode.PRO
import com.veldanix.bikeapp.model.impl.SaveStateData
import com.veldanix.bikeapp.model.impl.TrackCondition
import com.veldanix.bikeapp.model.impl.TrackCondition.DRY
import com.veldanix.bikeapp.model.impl.TrackCondition.WET
import com.veldanix.bikeapp.model.impl.UserSettingsTrackType
import com.veldanix.bikeapp.model.impl.UserSettingsTrackType.CLAY
import com.veldanix.bikeapp.model.impl.UserSettingsTrackType.SAND
import com.veldanix.bikeapp.model.impl.UserSettingsTrackType.STONE
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.bikeapp.model.realm.EngineMapHistoryEntry
import com.veldanix.bikeapp.model.realm.EngineMapLastUploaded
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.appToStorageMapMode
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.appToStorageSliderValue
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.appToStorageTrackCondition
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.appToStorageTrackType
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.storedToAppMapMode
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.storedToAppSliderValue
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.storedToAppTrackCondition
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter.storedToAppTrackType
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.repo.realm.RealmConstants
import com.veldanix.bikeapp.ui.customviews.AppEditTextEnabledState
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.MobResponseCodes
import com.veldanix.mob.ccu.CcuServiceError
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.ccu.ProfileMotorTuning
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.services.ust.exceptions.UstProfileException
import com.veldanix.mob.services.ust.params.ProfileType
import com.veldanix.mob.services.ust.params.ProfileType.SMOOTH
import com.veldanix.mob.services.ust.params.ProfileType.STANDARD
import com.veldanix.mob.services.ust.params.ProfileType.STRONG
import com.veldanix.mob.services.ust.params.UstLevel
import com.veldanix.mob.services.ust.params.UstParams
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * @param loginManager Instance of LoginManager used to get the logged-in user.
 * @param garageEntryId ID of the vehicle to which this Engine Map is pinned to.
 * @param engineMapId The ID of the Engine Map to which this Engine Map view states refers to.
 *
 */
class EngineMapViewModel(
        private val loginManager: LoginManager,
        private val garageEntryId: String,
        private val engineMapId: String,
        private val resolverRepository: ResolverRepository,
        private val garageEntriesRepository: GarageEntriesRepository,
        private val ccuDeviceRepository: CcuDeviceRepository,
        private val engineMapRepository: EngineMapRepository,
        private val logger: Logger?,
        private val analyticsLogger: AnalyticsLogger
) : ViewModel(), ProfileMotorTuning.Listener {

    /**
     * Written only by updateUploadButtonState: false while a sync is in progress, otherwise equal
     * to tuningModeSelected.
     */
    val isUploadButtonEnabled: LiveData<Boolean> get() = mutableIsUploadButtonEnabled
    /**
     * Holds a View visibility constant: GONE after onPersonalNotesClicked, and VISIBLE again after
     * onPersonalNotesEditConfirmed.
     */
    val isUploadButtonVisible: LiveData<Int> get() = mutableIsUploadButtonVisible
    /**
     * Drawable resource id: power_empty from init until updateTuningProfileType picks a graph for
     * the current profile.
     */
    val powerChartRes: LiveData<Int> get() = mutablePowerChartRes
    /**
     * Each info-button event is fired through call() by its matching on...InfoImageButtonClicked
     * handler.
     */
    val trackTypeInfoImageButtonSelected = SingleLiveEvent<Void>()
    val trackConditionInfoImageButtonSelected = SingleLiveEvent<Void>()
    /**
     * Initial checked states match the SAND, DRY and basic defaults. The click handlers do not
     * write these; they are set through setTrackTypeToUI, setTrackConditionToUI and setMapModeToUI
     * whenever a stored mapping is applied.
     */
    val sandRadioButtonCheckedStatus = MutableLiveData(true)
    val stoneRadioButtonCheckedStatus = MutableLiveData(false)
    val clayRadioButtonCheckedStatus = MutableLiveData(false)
    val wetRadioButtonCheckedStatus = MutableLiveData(false)
    val dryRadioButtonCheckedStatus = MutableLiveData(true)
    val basicRadioButtonCheckedStatus = MutableLiveData(true)
    val advancedRadioButtonCheckedStatus = MutableLiveData(false)
    /**
     * Exposed as mutable so the view can write slider positions; an observer registered in init
     * copies each value into its private position field.
     */
    val mutableTractionControlProgress = MutableLiveData(DEFAULT_SLIDER_VALUE)
    val mutableEngineBrakeProgress = MutableLiveData(DEFAULT_SLIDER_VALUE)
    val mutableThrottleResponseProgress = MutableLiveData(DEFAULT_SLIDER_VALUE)
    val mutableLaunchControlProgress = MutableLiveData(DEFAULT_SLIDER_VALUE)
    val advancedVisibility: LiveData<Int> get() = mutableAdvancedVisibility
    val engineMappingInfoImageButtonSelected = SingleLiveEvent<Void>()
    val tractionInfoImageButtonSelected = SingleLiveEvent<Void>()
    val engineBrakeInfoImageButtonSelected = SingleLiveEvent<Void>()
    val throttleResponseInfoImageButtonSelected = SingleLiveEvent<Void>()
    val launchControlInfoImageButtonSelected = SingleLiveEvent<Void>()
    /**
     * Posted from onError and from a UstProfileException thrown while building or sending upload
     * parameters.
     */
    val uploadError: LiveData<Result> get() = mutableUploadError
    /**
     * Receives the message of an IllegalArgumentException from getUstParamsForBikeModel, such as
     * missing UST profiles or an unsupported mode.
     */
    val ustMappingError: LiveData<String> get() = mutableUstMappingError
    /**
     * Turns true the first time track type and condition are both set, and nothing in this class
     * sets it back to false.
     */
    val tuningModeSelected: LiveData<Boolean> get() = mutableTuningModeSelected
    /**
     * Specify whether the save button is enabled or not.
     */
    val saveButtonEnabled: LiveData<Boolean> get() = mutableSaveButtonEnabled
    /**
     * Current mapping name.
     * null means not initialized value, not real (from user) value
     *
     */
    private val mutableNameText = MutableLiveData<String>()
    /**
     * Switches to ERROR when the trimmed name matches another map's name in mutableMapsNames;
     * checkNameDuplicate reads this mode instead of comparing names again.
     */
    private val mutableNameEditTextMode = MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
    /**
     * Copied into EngineMap.notes by getMappingUstData; a null value is stored as "".
     */
    val mutablePersonalNotesText = MutableLiveData<String>()
    /**
     * Assigned in init to an anonymous AppEditTextEnabledState that exposes the private name text
     * and edit mode LiveData.
     */
    var nameEditTextState: AppEditTextEnabledState
    /**
     * Fired by tryToUpload only after a successful save when the bike is not connected. The
     * ...WithUstInfo event is fired before any save when the bike is disconnected.
     */
    val bikeNotConnected = SingleLiveEvent<Void>()
    val bikeNotConnectedWithUstInfo = SingleLiveEvent<Void>()
    val mappingNameConfirmed = SingleLiveEvent<Void>()
    val mappingNameFocusRequested = SingleLiveEvent<Void>()
    /**
     * Carries saveStateData.isUploadFlow, so the answer can be routed to onUploadDuplicated or
     * onSaveDuplicated; both repeat the flow with the duplicate check skipped.
     */
    val nameDuplicatedDialogRequested = SingleLiveEvent<Boolean>()
    /**
     * Posts true only when the bike is connected and the current mapping differs from
     * initialMapping.
     */
    val backPressedEvent = SingleLiveEvent<Boolean>()
    /**
     * Fired by saveMapping only for plain saves, not when the save is part of an upload.
     */
    val saveSucceededEvent = SingleLiveEvent<Void>()
    val syncInProgress: LiveData<Boolean> get() = mutableSyncInProgress

    /**
     * Slider constants shared by the view state and the UST level conversion.
     */
    companion object {
        /**
         * Initial value for all four sliders. In BEGINNER mode it also replaces engine brake,
         * throttle response and launch control.
         */
        const val DEFAULT_SLIDER_VALUE = 2
        /**
         * Added to a slider position before UstLevel.fromPosition; for example, position 2 becomes
         * fromPosition(3).
         */
        const val SLIDER_POSITION_MIN = 1
    }

    /**
     * Realm instance of GarageEntry.
     */
    private var garageEntry: GarageEntry
    /**
     * Loaded asynchronously by loadCcuDeviceData and stays null until then. uploadTuningData does
     * nothing while it is null.
     */
    private var ccuDevice: CcuDevice? = null
    /**
     * The map named by engineMapId, which may be null, for example when no stored map has that id.
     * Its Realm change listener re-applies stored values to the screen.
     */
    private var engineMap: EngineMap?
    private var currentMappingRealmId: String
    /**
     * All maps for the garage entry's device, or null when the entry has no deviceId. It supplies
     * the duplicate names and the same-named map that saveMapping deletes.
     */
    private var engineMapList: RealmResults<EngineMap>? = null
    private val mutableIsUploadButtonEnabled = MutableLiveData(false)

    /**  Defines if UST button should be visible or not.
     *
     */
    private val mutableIsUploadButtonVisible = MutableLiveData(VISIBLE)
    /**
     * Set in init and by updateTuningProfileType; it has no initial value before init runs.
     */
    private val mutablePowerChartRes = MutableLiveData<Int>()
    /**
     * Filled by loadBikeModel. Uploads are skipped with a debug log until it has a value.
     */
    private val mutableBikeModel = MutableLiveData<BikeModel>()
    /**
     * Names of every device map except the current one, used by updateMapNameEditTextMode. It is
     * null when there is no map list.
     */
    private val mutableMapsNames = MutableLiveData<Set<String>>()
    /**
     * Posted with the parameters the tuning service reports in onSuccess.
     */
    private val mutableMotorTuningUstParams = MutableLiveData<UstParams>()
    val motorTuningUstParams: LiveData<UstParams> get() = mutableMotorTuningUstParams
    /**
     * Defines visibility of 4 advanced control options.
     * Can be only [VISIBLE] or [GONE].
     *
     */
    private val mutableAdvancedVisibility = MutableLiveData(GONE)
    /**
     * Backing fields for the public upload error, UST mapping error, tuning-mode and save-button
     * LiveData.
     */
    private val mutableUploadError = MutableLiveData<Result>()
    private val mutableUstMappingError = MutableLiveData<String>()
    private val mutableTuningModeSelected = MutableLiveData(false)
    private val mutableSaveButtonEnabled = MutableLiveData(false)
    /**
     * True once a CcuDevice with a non-empty _id is loaded; its observer only refreshes the upload
     * button.
     */
    private val mutableVehicleAvailable = MutableLiveData(false)
    /**
     * Driven by onEvent from the tuning service's lifecycle events.
     */
    private val mutableSyncInProgress = MutableLiveData(false)
    /**
     * Lookup from (track type, track condition) to power profile. For example, (CLAY, WET) gives
     * SMOOTH; pairs that are not listed fall back to SMOOTH in updateTuningProfileType.
     */
    private val typeAndConditionToTuningModeMap by lazy {
        hashMapOf(
                Pair(SAND, DRY) to STRONG,
                Pair(SAND, WET) to STANDARD,
                Pair(CLAY, DRY) to STANDARD,
                Pair(CLAY, WET) to SMOOTH,
                Pair(STONE, DRY) to STRONG,
                Pair(STONE, WET) to STRONG
        )
    }
    /**
     * Both stay null until a stored mapping is applied or the new-map defaults are set. While
     * either is null, getCurrentMapping returns null and no profile is computed.
     */
    private var trackType: UserSettingsTrackType? = null
    private var trackCondition: TrackCondition? = null
    /**
     * Derived only in updateTuningProfileType and read when building UST parameters.
     */
    private var profileType: ProfileType = SMOOTH
    /**
     * Only BEGINNER and ADVANCED are handled by getCurrentMapping and getUstParamsForBikeModel;
     * any other value throws.
     */
    private var mode: MapMode = BEGINNER
    /**
     * Private copies of the slider LiveData, kept current by the observers below.
     * getCurrentMapping and getUstParamsForBikeModel read these instead of the LiveData.
     */
    private var lcSliderPosition: Int = DEFAULT_SLIDER_VALUE
    private var ebSliderPosition: Int = DEFAULT_SLIDER_VALUE
    private var trSliderPosition: Int = DEFAULT_SLIDER_VALUE
    private var tcSliderPosition: Int = DEFAULT_SLIDER_VALUE
    /**
     * String resource id for the notes label, exposed directly to the view.
     */
    val personalNotesTitle = R.string.ust_personal_notes_label
    /**
     * Mapping as initially loaded from realm or last saved.
     *
     */
    private var initialMapping: EngineMap? = null


    /**
     * Listens to slider changes and store their position in local variables for later use.
     *
     */
    private val tractionControlProgressObserver =
            Observer<Int> { tcSliderPosition = it }
    private val engineBrakeProgressObserver =
            Observer<Int> { ebSliderPosition = it }
    private val throttleResponseProgressObserver =
            Observer<Int> { trSliderPosition = it }
    private val launchControlProgressObserver =
            Observer<Int> { lcSliderPosition = it }
    /**
     * A change in tuning mode can enable both buttons, so both states are recomputed.
     */
    private val tuningModeSelectedObserver = Observer<Boolean> {
        updateUploadButtonState()
        updateSaveButtonState()
    }
    /**
     * Vehicle availability and sync progress only affect the upload button.
     */
    private val vehicleAvailableObserver =
            Observer<Boolean> { updateUploadButtonState() }
    private val syncObserver =
            Observer<Boolean> { updateUploadButtonState() }
    /**
     * Observes changes of the mapping name and apply new [nameEditTextState.mode].
     *
     */
    private val nameTextObserver = Observer<String> {
        // Runs on every name change, including names set while a stored mapping is applied.
        updateMapNameEditTextMode(it)
        updateSaveButtonState()
    }

    init {
        // Blocks the constructing thread until the garage entry is read. The entry must exist: a
        // null result makes !! throw and construction fail.
        garageEntry = runBlocking {
            garageEntriesRepository.getById(garageEntryId)!!
        }
        engineMap = engineMapRepository.getEngineMapByMappingId(engineMapId)
        // Starts as the constructor id, and saveMapping replaces it with the stored id. After the
        // first save of a new map, later saves and onSuccess therefore address that stored map.
        currentMappingRealmId = engineMapId
        engineMapList = garageEntry.deviceId?.let {
            engineMapRepository.getAllEngineMapsByDeviceId(it)
        }
        nameEditTextState = object : AppEditTextEnabledState() {
            override val editTextLayoutMode: LiveData<AppEditTextLayout.EditTextLayoutMode>
                get() = mutableNameEditTextMode
            override val editedText: MutableLiveData<String>
                get() = mutableNameText
        }

        // observeForever is used because a ViewModel has no lifecycle owner, so onCleared must
        // remove each observer. They are registered before updateViewStateWithMapping, so the
        // values it writes reach the slider positions and the name observer at once.
        mutableTractionControlProgress.observeForever(tractionControlProgressObserver)
        mutableEngineBrakeProgress.observeForever(engineBrakeProgressObserver)
        mutableThrottleResponseProgress.observeForever(throttleResponseProgressObserver)
        mutableLaunchControlProgress.observeForever(launchControlProgressObserver)
        mutableTuningModeSelected.observeForever(tuningModeSelectedObserver)
        mutableVehicleAvailable.observeForever(vehicleAvailableObserver)
        mutableSyncInProgress.observeForever(syncObserver)
        mutableNameText.observeForever(nameTextObserver)
        // Runs asynchronously in viewModelScope; the bike model arrives later in mutableBikeModel.
        loadBikeModel(garageEntry.articleId)
        mutablePowerChartRes.value = R.drawable.power_empty
        // Device data is only loaded when the entry has a device id; the coroutine checks the id
        // again.
        garageEntry.deviceId?.let { loadCcuDeviceData() }
        // With a null mapping, trackType and trackCondition are still null, so getCurrentMapping
        // returns null and initialMapping stays null here.
        updateViewStateWithMapping(engineMap)
        // Each Realm change to this object re-applies its stored values to the screen state.
        // isValid skips notifications for an object that is no longer valid, such as a deleted
        // one.
        engineMap?.addChangeListener(RealmChangeListener<EngineMap> {
            if (it.isValid) {
                updateViewStateWithMapping(it)
            }
        })
        updateMapsNames(engineMapList)
        // A new map gets SAND, DRY and BEGINNER defaults. updateTuningProfileType enables save and
        // upload, and initialMapping is taken afterwards so onBackPressed measures changes from
        // these defaults.
        if (engineMapId == "NEW_ENGINE_MAP") {
            trackType = SAND
            trackCondition = DRY
            updateTuningProfileType()
            mode = BEGINNER
            updateAdvancedVisibility()
            initialMapping = getCurrentMapping()
        }
    }

    /**
     * Removes every forever-observer and Realm listener added in init; without this they would
     * keep referencing the cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        mutableTractionControlProgress.removeObserver(tractionControlProgressObserver)
        mutableEngineBrakeProgress.removeObserver(engineBrakeProgressObserver)
        mutableThrottleResponseProgress.removeObserver(throttleResponseProgressObserver)
        mutableLaunchControlProgress.removeObserver(launchControlProgressObserver)
        mutableTuningModeSelected.removeObserver(tuningModeSelectedObserver)
        mutableVehicleAvailable.removeObserver(vehicleAvailableObserver)
        mutableSyncInProgress.removeObserver(syncObserver)
        mutableNameText.removeObserver(nameTextObserver)
        engineMapList?.removeAllChangeListeners()
        engineMap?.removeAllChangeListeners()
    }

    /**
     * Begin: Upload
     * Handle upload to TUNING MODE
     * [uploadTuningData]
     */

    /**
     * Handle upload to CCU device
     *
     */
    override fun onEvent(ccuServiceEvent: CcuServiceEvent) {
        // Uses postValue because these callbacks can arrive off the main thread. STARTED and
        // RESUMED mark a sync as running, SUSPENDED and COMPLETED end it, and other events are
        // ignored.
        when (ccuServiceEvent) {
            CcuServiceEvent.STARTED -> {
                mutableSyncInProgress.postValue(true)

            }
            CcuServiceEvent.RESUMED -> {
                mutableSyncInProgress.postValue(true)

            }
            CcuServiceEvent.SUSPENDED -> {
                mutableSyncInProgress.postValue(false)

            }
            CcuServiceEvent.COMPLETED -> {
                mutableSyncInProgress.postValue(false)
            }
            else -> {
            }
        }
    }

    /**
     * The upload succeeded. The timestamp update and the history and analytics work run as
     * separate coroutines, and both re-read the map by currentMappingRealmId, which tryToSave set
     * just before uploading.
     */
    override fun onSuccess(ustParamsStruct: UstParams) {
        mutableMotorTuningUstParams.postValue(ustParamsStruct)
        updateMappingUploadTimestamp()
        viewModelScope.launch {
            engineMapRepository.getEngineMapByMappingId(currentMappingRealmId).also { currentMapping ->
                addEngineMapHistoryEntry(currentMapping)
                // Analytics are logged only when the map is found, using app-level enum names
                // rather than the stored codes.
                val params = HashMap<String, String>()
                currentMapping?.let { map ->
                    params["vin"] = ccuDevice!!.vin
                    params["mapMode"] = storedToAppMapMode(map.mappingMode).toString()
                    params["trackType"] = storedToAppTrackType(map.trackType).toString()
                    params["trackCondition"] = storedToAppTrackCondition(map.trackCondition).toString()
                    params["engineBrake"] = map.engineBrakePos.toString()
                    params["throttleResponse"] = map.throttleResponsePos.toString()
                    params["tractionControl"] = map.tractionControlPos.toString()
                    params["launchControl"] = map.launchControlPos.toString()
                    analyticsLogger.log("ust_upload_success", params)
                }
            }
        }
    }

    /**
     * Records the stored codes and positions, not app values. Any field of a null mapping becomes
     * 0, and a missing device id becomes "".
     */
    private fun addEngineMapHistoryEntry(currentMapping: EngineMap?) {
        // Only advanced mappings keep their own engine brake, throttle response and launch control values.
        val isAdvanced = currentMapping?.mappingMode == 2
        val entry = EngineMapHistoryEntry(
                RealmConstants.getUuidWithUserId(loginManager.getLoggedInUser().customerId),
                garageEntry.deviceId ?: "",
                currentMapping?.trackType ?: 0,
                currentMapping?.trackCondition ?: 0,
                if (isAdvanced && currentMapping != null) currentMapping.engineBrakePos else 0,
                if (isAdvanced && currentMapping != null) currentMapping.throttleResponsePos else 0,
                currentMapping?.tractionControlPos ?: 0,
                if (isAdvanced && currentMapping != null) currentMapping.launchControlPos else 0,
                false
        )
        // Called from the coroutine in onSuccess after each successful upload.
        engineMapRepository.storeEngineMapHistoryEntry(entry)
    }

    /**
     * Handle upload to TUNING MODE error
     *
     */
    override fun onError(error: Result) {
        // INCORRECT_PASSWORD is replaced with a login_failed result for the view, while analytics
        // still log the original response code.
        val result = if (error.responseCode == MobResponseCodes.INCORRECT_PASSWORD) Result(CcuServiceError.login_failed) else error
        mutableUploadError.postValue(result)
        analyticsLogger.log("ust_upload_failed", hashMapOf("reason" to error.responseCode.code()))
    }

    /**
     * End: Upload
     *
     */
    /// Beginner mode is selected.
    fun onBasicRadioButtonClicked() {
        // Only mode and the advanced-controls visibility change here; the radio LiveData and
        // tuning profile stay as they are.
        mode = BEGINNER
        updateAdvancedVisibility()
    }

    /// Advanced mode is selected.
    fun onAdvancedRadioButtonClicked() {
        mode = ADVANCED
        updateAdvancedVisibility()
    }

    private fun updateAdvancedVisibility() {
        // postValue applies the change later on the main thread, not synchronously.
        mutableAdvancedVisibility.postValue(if (mode == BEGINNER) GONE else VISIBLE)
    }

    /// Updates UI based on selected radio button.
    /// Updates track type and calculates new power profile accordingly.
    fun onSandRadioButtonClicked() {
        // Each track-type or condition click stores the choice and recomputes the profile, chart
        // and tuning-selected state.
        trackType = SAND
        updateTuningProfileType()
    }

    /// Updates UI based on selected radio button.
    /// Updates track type and calculates new power profile accordingly.
    fun onClayRadioButtonClicked() {
        trackType = CLAY
        updateTuningProfileType()
    }

    /// Updates UI based on selected radio button.
    /// Updates track type and calculates new power profile accordingly.
    fun onStoneRadioButtonClicked() {
        trackType = STONE
        updateTuningProfileType()
    }

    /// Track condition DRY is selected.
    fun onDryRadioButtonClicked() {
        trackCondition = DRY
        updateTuningProfileType()
    }

    /// Track condition WET is selected.
    fun onWetRadioButtonClicked() {
        trackCondition = WET
        updateTuningProfileType()
    }

    /**
     * The info buttons only fire their one-shot events; the view reacts to them.
     */
    fun onTractionInfoImageButtonClicked() {
        tractionInfoImageButtonSelected.call()
    }

    fun onTrackTypeInfoImageButtonClicked() {
        trackTypeInfoImageButtonSelected.call()
    }

    fun onTrackConditionInfoImageButtonClicked() {
        trackConditionInfoImageButtonSelected.call()
    }

    fun onEngineBrakeInfoImageButtonClicked() {
        engineBrakeInfoImageButtonSelected.call()
    }

    fun onThrottleResponseInfoImageButtonClicked() {
        throttleResponseInfoImageButtonSelected.call()
    }

    fun onLaunchControlInfoImageButtonClicked() {
        launchControlInfoImageButtonSelected.call()
    }

    fun onMappingInfoImageButtonClicked() {
        engineMappingInfoImageButtonSelected.call()
    }

    /**
     * Connection is checked here before saving, and tryToUpload checks it again after the save.
     */
    fun onUploadButtonClicked() {
        if (garageEntry.isConnected()) {
            tryToUpload(SaveStateData(isUploadFlow = true))
        } else {
            bikeNotConnectedWithUstInfo.call()
        }
    }

    /**
     * Saving also requires a connected bike; otherwise the UST info event is fired and nothing is
     * stored.
     */
    fun onSaveClicked() {
        if (garageEntry.isConnected()) {
            tryToSave()
        } else {
            bikeNotConnectedWithUstInfo.call()
        }
    }

    /**
     * Called after the duplicate-name dialog to save anyway. saveMapping then deletes the existing
     * map with that name.
     */
    fun onSaveDuplicated() {
        tryToSave(SaveStateData(skipDuplicateCheck = true))
    }

    /**
     * Repeats the upload flow after the duplicate dialog, with the name check skipped.
     */
    fun onUploadDuplicated() {
        tryToUpload(SaveStateData(skipDuplicateCheck = true, isUploadFlow = true))
    }

    fun onNameConfirmed() {
        mappingNameConfirmed.call()
    }

    fun onPersonalNotesEditConfirmed() {
        mutableIsUploadButtonVisible.postValue(VISIBLE)
    }

    /**
     * Updates the view state with the given mapping.
     *
     * Updates trackType, trackCondition, advanced item values correspondingly.
     */
    private fun updateViewStateWithMapping(mapping: EngineMap?) {
        // A null mapping leaves all state unchanged and only attempts the initialMapping snapshot.
        if (mapping != null) {
            // 1. Update trackType related UI
            trackType = storedToAppTrackType(mapping.trackType)
            trackType?.let {
                when (it) {
                    SAND -> setTrackTypeToUI(sand = true)
                    CLAY -> setTrackTypeToUI(clay = true)
                    STONE -> setTrackTypeToUI(stone = true)
                    else -> {
                    }
                }
            }

            // 2. Update trackCondition related UI
            trackCondition = storedToAppTrackCondition(mapping.trackCondition)
            trackCondition?.let {
                when (it) {
                    DRY -> setTrackConditionToUI(dry = true)
                    WET -> setTrackConditionToUI(wet = true)
                    else -> {
                    }
                }
            }

            // 3. Update mapping mode related UI
            mode = storedToAppMapMode(mapping.mappingMode)
            when (mode) {
                BEGINNER -> setMapModeToUI(basic = true)
                ADVANCED -> setMapModeToUI(advanced = true)
                PRO -> TODO("Map Mode PRO not yet implemented.")
                else -> {
                }
            }

            // 4. Update remaining UI
            mutableNameText.value = mapping.name
            mutablePersonalNotesText.value = mapping.notes
            mutableTractionControlProgress.value = storedToAppSliderValue(mapping.tractionControlPos)
            mutableLaunchControlProgress.value = storedToAppSliderValue(mapping.launchControlPos)
            mutableEngineBrakeProgress.value = storedToAppSliderValue(mapping.engineBrakePos)
            mutableThrottleResponseProgress.value = storedToAppSliderValue(mapping.throttleResponsePos)
            // Recomputes the profile from the loaded type and condition, which also marks tuning
            // as selected.
            updateTuningProfileType()
            updateAdvancedVisibility()
        }
        // 0. Initialize initial map.
        if (initialMapping == null) {
            initialMapping = getCurrentMapping()
        }
    }

    /**
     * Every flag defaults to false, so passing one named argument checks exactly one button.
     */
    private fun setTrackTypeToUI(
            sand: Boolean = false,
            clay: Boolean = false,
            stone: Boolean = false
    ) {
        sandRadioButtonCheckedStatus.value = sand
        clayRadioButtonCheckedStatus.value = clay
        stoneRadioButtonCheckedStatus.value = stone
    }

    /**
     * Same pattern for condition: one named argument true, the rest false.
     */
    private fun setTrackConditionToUI(dry: Boolean = false, wet: Boolean = false) {
        dryRadioButtonCheckedStatus.value = dry
        wetRadioButtonCheckedStatus.value = wet
    }

    private fun setMapModeToUI(basic: Boolean = false, advanced: Boolean = false) {
        basicRadioButtonCheckedStatus.value = basic
        advancedRadioButtonCheckedStatus.value = advanced
    }

    private fun saveMapping(saveStateData: SaveStateData) {
        // Check if currently saving map is existing/updated version or new map.
        // Existing map needs _id therefore previous document gets overwritten.
        // New map does not need _id therefore it will create new instace.
        // The existing/updated version have name that is the same as the map which id we currently have.
        val mapToSave = getCurrentMapping()

        // If map with the same name is in db, delete it.
        engineMapList?.find { it.name == mapToSave?.name }?.let { map ->
            engineMapRepository.deleteById(map._id)
        }

        if (mapToSave != null) {
            // A new map keeps the _id generated in getMappingUstData.
            if (currentMappingRealmId != "NEW_ENGINE_MAP") mapToSave._id = currentMappingRealmId

            // Taking the stored id means a second save of a new map overwrites it instead of
            // adding another, and onSuccess can find it again.
            val storedMap = engineMapRepository.storeEngineMap(mapToSave)
            storedMap?.let {
                currentMappingRealmId = it._id
            }

            // Only if custom map doesn't need upload, post saveSucceededEvent right now.
            if (!saveStateData.isUploadFlow) saveSucceededEvent.call()

            // Logs the constructor engineMapId, not the possibly updated currentMappingRealmId.
            logger?.debug("saved $mapToSave, id: $engineMapId")
        }
    }

    /**
     * Generates CCU data based on current trackType, trackCondition, etc.
     */
    private fun getMappingUstData(
            mapName: String,
            engineBrake: Int,
            throttleResponse: Int,
            tractionControl: Int,
            launchControl: Int
    ): EngineMap? {
        // Copies to locals so the null checks smart-cast; the map is built only when both are set.
        val tType = trackType
        val tCondition = trackCondition
        if (tType != null && tCondition != null) {
            val notes = mutablePersonalNotesText.value ?: ""
            return EngineMap(
                    RealmConstants.getUuidWithUserId(loginManager.getLoggedInUser().customerId),
                    "",
                    mapName,
                    appToStorageMapMode(mode),
                    appToStorageTrackType(tType),
                    appToStorageTrackCondition(tCondition),
                    appToStorageSliderValue(engineBrake),
                    appToStorageSliderValue(throttleResponse),
                    appToStorageSliderValue(tractionControl),
                    appToStorageSliderValue(launchControl),
                    notes,
                    Date(),
                    null,
                    garageEntry.deviceId ?: ""
            )
        }
        return null
    }

    /**
     * Calculates new power profile based on trackCondition and trackType and assigns it to local proeprty [profileType].
     */
    private fun updateTuningProfileType() {
        // Does nothing until both track type and condition are known.
        val tCond = trackCondition
        val tType = trackType
        if (tCond != null && tType != null) {
            tuningModeSelected()
            // For example, STONE with WET gives STRONG, so the chart becomes graph_aggressive.
            profileType = typeAndConditionToTuningModeMap.getOrDefault(
                    Pair(tType, tCond), SMOOTH
            )
            mutablePowerChartRes.value = when (profileType) {
                SMOOTH -> R.drawable.graph_smooth
                STANDARD -> R.drawable.graph_standard
                STRONG -> R.drawable.graph_aggressive
            }
        }
    }

    /**
     * The method gets user password, for given [garageEntry] determines device VIN and sends
     * mapping data.
     *
     * Get all params. [tcSliderPosition] is valid always. Other variables should be checked depending on [mode].
     */
    private fun uploadTuningData() {
        // Nothing happens while ccuDevice has not loaded, and no error is posted in that case.
        val deviceTuningProtocolId = garageEntry.deviceId
        val device = ccuDevice
        if (device != null) {
            mutableBikeModel.value?.let { bikeModel ->
                val ccu = CcuServicesAndroid.getProfileMotorTuning(device.getProtocol())
                // The tuning service reports back to this ViewModel through onEvent, onSuccess and
                // onError.
                ccu.addListener(this)

                try {
                    // Building the parameters can throw IllegalArgumentException, which goes to
                    // ustMappingError. A UstProfileException goes to uploadError.
                    val ustParams = getUstParamsForBikeModel(bikeModel)
                    ccu.upload(
                            loginManager.getLoggedInUser().ccuPassword,
                            device.vin,
                            deviceTuningProtocolId!!,
                            ustParams
                    )
                } catch (ex: UstProfileException) {
                    mutableUploadError.postValue(ex.result())
                } catch (ex: IllegalArgumentException) {
                    mutableUstMappingError.postValue(ex.message)
                }
            } ?: logger?.debug("Bike model is null, can't pass ust data")
        }
    }

    /**
     * Throws when the bike model has no UST profiles or mode is neither BEGINNER nor ADVANCED. The
     * level arguments are in the order engine brake, traction control, throttle response, launch
     * control.
     */
    private fun getUstParamsForBikeModel(bikeModel: BikeModel): UstParams {
        val ustProfiles = bikeModel.plugins.userSettings.ustprofiles ?: throw IllegalArgumentException("UstProfiles Not available")
        return when (mode) {
            BEGINNER -> {
                // In case when we want to send only basic settings, *others* should become default
                restoreAdvancedSlidersToDefault()
                // Only traction control comes from its slider; for example, position 2 is sent as
                // UstLevel.fromPosition(3).
                ustProfiles.getUstParamsByProfile(profileType, UstLevel.DEFAULT, UstLevel.fromPosition(tcSliderPosition + SLIDER_POSITION_MIN),
                        UstLevel.DEFAULT, UstLevel.DEFAULT)
            }
            ADVANCED -> {
                // Each of the four slider positions is shifted by SLIDER_POSITION_MIN before
                // conversion.
                ustProfiles.getUstParamsByProfile(profileType, UstLevel.fromPosition(ebSliderPosition + SLIDER_POSITION_MIN),
                        UstLevel.fromPosition(tcSliderPosition + SLIDER_POSITION_MIN),
                        UstLevel.fromPosition(trSliderPosition + SLIDER_POSITION_MIN),
                        UstLevel.fromPosition(lcSliderPosition + SLIDER_POSITION_MIN))
            }
            else -> throw IllegalArgumentException("Not supported mode")
        }
    }

    /**
     * Uses postValue, so the sliders change after the current main-thread work finishes.
     */
    private fun restoreAdvancedSlidersToDefault() {
        mutableEngineBrakeProgress.postValue(DEFAULT_SLIDER_VALUE)
        mutableThrottleResponseProgress.postValue(DEFAULT_SLIDER_VALUE)
        mutableLaunchControlProgress.postValue(DEFAULT_SLIDER_VALUE)
    }

    private fun tuningModeSelected() {
        mutableTuningModeSelected.value = true
    }

    /**
     * For example, while a sync runs the button is disabled at once. After it ends, the button
     * follows tuningModeSelected, which is false if unset.
     */
    private fun updateUploadButtonState() {
        if (mutableSyncInProgress.value != null && mutableSyncInProgress.value == true) {
            mutableIsUploadButtonEnabled.value = false
        } else {
            mutableIsUploadButtonEnabled.postValue(mutableTuningModeSelected.value ?: false)
        }
    }

    fun onPersonalNotesClicked() {
        mutableIsUploadButtonVisible.postValue(GONE)
    }

    /**
     * getOrNull yields null on failure, and the bike model is the pair's second element.
     */
    private fun loadBikeModel(articleId: String): Job {
        return viewModelScope.launch {
            val bikeModelResult = resolverRepository.getBikeModelByArticleId(articleId).getOrNull()
            mutableBikeModel.value = bikeModelResult?.second
        }
    }

    /**
     * Update and emit the names of the given engine maps, except the current one.
     * @param list - list of EngineMaps
     */
    private fun updateMapsNames(list: List<EngineMap>?) {
        // The current map is left out, so keeping its own name is not a duplicate. A null list
        // gives null names and never an ERROR mode.
        val namesList = list?.filter { map ->
            map._id != currentMappingRealmId
        }?.map { it.name }?.toSet()
        mutableMapsNames.value = namesList
        // Re-checks the current name against the new set.
        mutableNameText.value?.let { currentName ->
            updateMapNameEditTextMode(currentName)
        }
    }

    private fun loadCcuDeviceData(): Job {
        return viewModelScope.launch {
            garageEntry.deviceId?.let {
                ccuDevice = ccuDeviceRepository.getById(it)
                // For example, a null device or empty _id gives length 0, so the vehicle is not
                // available.
                mutableVehicleAvailable.value = (ccuDevice?._id?.length ?: 0) > 0
            }
        }
    }

    /**
     * Store the current map as last uploaded and set its upload time.
     */
    private fun updateMappingUploadTimestamp() {
        // Runs on Main and re-reads the map by id. Setting uploadedTs on a Realm-managed object
        // must happen inside a write transaction.
        viewModelScope.launch(Dispatchers.Main) {
            val curMappingRealm = engineMapRepository.getEngineMapByMappingId(currentMappingRealmId)
            curMappingRealm?.let {
                // Records this map as the device's last upload before stamping its upload time.
                updateLastUploadedMapping(ccuDevice!!._id, curMappingRealm)
                engineMapRepository.executeTransaction {
                    curMappingRealm.uploadedTs = Date()
                }
            }
        }
    }

    /**
     * Updates [nameEditTextState] mode based on new value of [editedText].
     *
     * @param currentName New name of the mapping.
     */
    private fun updateMapNameEditTextMode(currentName: String) {
        // The comparison is exact and case-sensitive after trimming; for example, " Track A "
        // matches a stored "Track A".
        if (mutableMapsNames.value?.contains(currentName.trim()) == true) {
            mutableNameEditTextMode.value = AppEditTextLayout.EditTextLayoutMode.ERROR
        } else {
            mutableNameEditTextMode.value = AppEditTextLayout.EditTextLayoutMode.NORMAL
        }
    }

    /**
     * The save button depends only on whether a tuning profile has been selected.
     */
    private fun updateSaveButtonState() {
        mutableSaveButtonEnabled.postValue(mutableTuningModeSelected.value ?: false)
    }

    /**
     * Create and store last uploaded mapping data
     * @param deviceId - id of CcuDevice
     * @param curEngineMap - current EngineMap
     */
    private fun updateLastUploadedMapping(deviceId: String, curEngineMap: EngineMap) {
        // The record's _id is the CcuDevice _id, and it holds the map id and
        // EngineMapTypeConverter.calcHash of the map.
        val lastMapping = EngineMapLastUploaded(
                _id = deviceId,
                mapId = curEngineMap._id,
                mapHash = EngineMapTypeConverter.calcHash(curEngineMap)

        )
        engineMapRepository.storeEngineMapLastUploaded(lastMapping)
    }

    /**
     * Posts true on [backPressedEvent] if the bike is connected and the current mapping differs
     * from the initial one, otherwise false.
     *
     */
    fun onBackPressed() {
        // When disconnected, this always posts false, whatever the edits. When connected, it
        // compares the rebuilt mapping with initialMapping using EngineMap equality.
        if (garageEntry.isConnected()) {
            val currentMapping = getCurrentMapping()
            if (currentMapping != null && initialMapping != currentMapping) {
                backPressedEvent.postValue(true)
            } else {
                backPressedEvent.postValue(false)
            }
        } else {
            backPressedEvent.postValue(false)
        }
    }

    private fun getCurrentMapping(): EngineMap? {
        // A missing name becomes "", and surrounding spaces are trimmed before building the map.
        val mapName = mutableNameText.value?.trim() ?: ""
        return when (mode) {
            // In BEGINNER mode the three advanced values are always DEFAULT_SLIDER_VALUE; for
            // example, traction 3 with engine brake 4 stores engine brake as 2.
            BEGINNER -> getMappingUstData(
                    mapName,
                    DEFAULT_SLIDER_VALUE,
                    DEFAULT_SLIDER_VALUE,
                    tcSliderPosition,
                    DEFAULT_SLIDER_VALUE
            )
            ADVANCED -> {
                getMappingUstData(
                        mapName,
                        ebSliderPosition,
                        trSliderPosition,
                        tcSliderPosition,
                        lcSliderPosition
                )
            }
            else -> throw NotImplementedError("MapMode not yet implemented")
        }
    }

    /**
     * Saves the current mapping if its name is set and, unless skipped, not a duplicate.
     *
     * @param saveStateData define state of operation. See [SaveStateData] for details.
     * @return true if the mapping was saved.
     */
    private fun tryToSave(saveStateData: SaveStateData = SaveStateData()): Boolean {
        // The checks run in order: an empty or blank name requests focus and stops, then a
        // duplicate name opens the dialog unless skipped.
        if (checkNameEmpty()) return false

        if (!saveStateData.skipDuplicateCheck && checkNameDuplicate(saveStateData)) return false

        saveMapping(saveStateData)
        // A new baseline after saving, so onBackPressed no longer reports the saved edits.
        initialMapping = getCurrentMapping()
        // A fresh repository query is used here instead of engineMapList, so names reflect the
        // save, including a new currentMappingRealmId.
        updateMapsNames(garageEntry.deviceId?.let {
            engineMapRepository.getAllEngineMapsByDeviceId(it)
        })
        return true
    }

    /**
     * Check if name of current map is the same as the name some map downloaded from database.
     *
     * @return [mutableNameEditTextMode] is eqaul to [AppEditTextLayout.EditTextLayoutMode.ERROR]
     */
    private fun checkNameDuplicate(saveStateData: SaveStateData): Boolean =
            if (mutableNameEditTextMode.value == AppEditTextLayout.EditTextLayoutMode.ERROR) {
                // Posts on a flag already computed by the name observer and does not compare names
                // again.
                nameDuplicatedDialogRequested.postValue(saveStateData.isUploadFlow)
                true
            } else {
                false
            }

    /**
     * Check if name is empty
     *
     * @return is empty or not
     */
    private fun checkNameEmpty(): Boolean =
            if (mutableNameText.value.isNullOrBlank()) {
                // A null, empty or whitespace-only name fails and asks the view to focus the name
                // field.
                mappingNameFocusRequested.call()
                true
            } else {
                false
            }

    /**
     * The bike can disconnect during the save, so the connection is checked again before sending
     * data.
     */
    private fun tryToUpload(saveStateData: SaveStateData) {
        // Only upload map, if the map was successfully saved.
        if (!tryToSave(saveStateData)) return
        if (garageEntry.isConnected()) {
            uploadTuningData()
        } else {
            bikeNotConnected.call()
        }
    }
}
