/*
 * Backs a suspension setup screen by holding the rider skill, track type, terrain, enduro style,
 * weights, name and notes as LiveData bound to views, and turning them into recommended fork and
 * shock values. Every radio click and every observed text change goes through updateUiState. It
 * recalculates only once a bike model is loaded and only when the inputs changed, then enables or
 * disables saving. Saving runs through tryToSave: an empty-name check, a duplicate-name check that
 * can be skipped, then deletion of any stored setting with the same name before the new one is
 * stored. Kotlin runs the property initializers and the three init blocks in textual order, so
 * every field an init block uses must be declared above it, and every observer and Realm listener
 * registered there is removed in onCleared.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.extension.java.tryParseDouble
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.impl.EnduroStyle
import com.veldanix.bikeapp.model.impl.RiderSkill
import com.veldanix.bikeapp.model.impl.SaveStateData
import com.veldanix.bikeapp.model.impl.SuspensionSettingsTrackType
import com.veldanix.bikeapp.model.impl.TerrainType
import com.veldanix.bikeapp.model.impl.UnitSystem
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.model.realm.SuspensionSetting
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.platform.persistence.impl.RiderSkillTypeConverter
import com.veldanix.bikeapp.platform.persistence.impl.SuspensionSettingTypeConverter
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.repo.realm.RealmConstants
import com.veldanix.bikeapp.repo.realm.SuspensionSettingRepository
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.veldanix.bikeapp.ui.customviews.AppEditTextEnabledState
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.bikeapp.util.CalculationResult
import com.veldanix.bikeapp.util.SuspensionHintsCalculator
import com.veldanix.bikeapp.util.SuspensionHintsResult
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import com.veldanix.bikeapp.util.units.impl.WeightUnit
import com.veldanix.mob.resolver.datamodel.BikeModel
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Also implements SuspensionHintsCalculator itself by forwarding calculate to the injected
 * calculator. A suspensionSettingId of "NEW_SUSPENSION_SETTING" marks a setting not yet stored;
 * any other value must identify a stored setting.
 */
class SuspensionSettingsViewModel(
    private val garageEntryId: String,
    private val suspensionSettingId: String,
    private val resolverRepository: ResolverRepository,
    private val garageEntriesRepository: GarageEntriesRepository,
    private val ccuDeviceRepository: CcuDeviceRepository,
    private val suspensionSettingRepository: SuspensionSettingRepository,
    private val userProfileRepository: UserProfileRepository,
    private val suspensionHintsCalculator: SuspensionHintsCalculator,
    private val unitSystemResolver: UnitSystemResolver,
    private val loginManager: LoginManager,
    private val logger: Logger?,
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel(), SuspensionHintsCalculator {
    /**
     * Construction throws a NullPointerException if no garage entry exists for garageEntryId.
     */
    private var garageEntry: GarageEntry = garageEntriesRepository.getById(garageEntryId)!!
    /**
     * Starts as the passed id and is replaced by the stored id after a save, so later saves of a
     * new setting reuse that id instead of generating another.
     */
    private var currentSuspensionSettingId: String = suspensionSettingId
    private var ccuDevice: CcuDevice? = null
    private val mutableBikeModel = MutableLiveData<BikeModel>()
    /**
     * Live Realm query of all settings of this garage entry; its change listener keeps
     * settingsNames current.
     */
    private val settingDataList: RealmResults<SuspensionSetting>? =
        suspensionSettingRepository.getSuspensionSettingListByGarageEntryId(garageEntryId)
    private val currentSystem: LiveData<UnitSystem> = unitSystemResolver.currentSystemLive
    /**
     * Profile whose skill and weights prefill a new setting.
     */
    private val userData: UserProfile = userProfileRepository.getUserProfile()
    /**
     * Names of the garage entry's other settings, with the one being edited left out, used to flag
     * a duplicate name.
     */
    private var settingsNames: Set<String?> = setOf()

    /**
     * Each radio handler stores the choice and reruns updateUiState, so the hints and the save
     * button follow the selection.
     */
    fun onBasicRadioButtonClicked() {
        riderSkill = RiderSkill.BEGINNER
        updateUiState()
    }

    fun onAdvancedRadioButtonClicked() {
        riderSkill = RiderSkill.ADVANCED
        updateUiState()
    }

    fun onProRadioButtonClicked() {
        riderSkill = RiderSkill.PRO
        updateUiState()
    }

    private val mutableTerrainTypeVisible = MutableLiveData(true)
    val terrainTypeVisible: LiveData<Boolean> = mutableTerrainTypeVisible

    fun onMxRadioButtonClicked() {
        trackType = SuspensionSettingsTrackType.MX
        updateUiState()
        // The terrain choice is shown only for MX; ENDURO hides it and shows enduro style instead.
        mutableTerrainTypeVisible.value = true;
    }

    fun onEnduroRadioButtonClicked() {
        trackType = SuspensionSettingsTrackType.ENDURO
        updateUiState()
        mutableTerrainTypeVisible.value = false;
    }

    fun onSandRadioButtonClicked() {
        terrainType = TerrainType.SAND
        updateUiState()
    }

    fun onSoftRadioButtonClicked() {
        terrainType = TerrainType.SOFT
        updateUiState()
    }

    fun onMediumRadioButtonClicked() {
        terrainType = TerrainType.MEDIUM
        updateUiState()
    }

    fun onHardRadioButtonClicked() {
        terrainType = TerrainType.HARD
        updateUiState()
    }

    fun onCrossCountryRadioButtonClicked() {
        enduroStyle = EnduroStyle.CROSS_COUNTRY
        updateUiState()
    }

    fun onClassicRadioButtonClicked() {
        enduroStyle = EnduroStyle.CLASSIC
        updateUiState()
    }

    fun onHardEnduroRadioButtonClicked() {
        enduroStyle = EnduroStyle.HARD_ENDURO
        updateUiState()
    }

    val weightEditTextMaxLength = 10

    /**
     * Initial checked states match the defaults a new setting gets in the first init block (MX and
     * MEDIUM). Skill states start empty and are set by updateRiderInfoPart.
     */
    val mxRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(true)
    val enduroRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    val sandRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val softRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val mediumRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(true)
    val hardRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    val crossCountryRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val classicRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val hardEnduroRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    val beginnerRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData()
    val advancedRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData()
    val proRadioButtonCheckedStatus: MutableLiveData<Boolean> = MutableLiveData()

    val mutablePersonalNotesText = MutableLiveData<String>()

    private val mutableSaveButtonEnabled = MutableLiveData(false)
    val saveButtonEnabled: LiveData<Boolean> = mutableSaveButtonEnabled

    private val mutableNameText: MutableLiveData<String> = MutableLiveData()
    private val mutableNameEditTextMode: MutableLiveData<AppEditTextLayout.EditTextLayoutMode> =
        MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
    /**
     * Gives the name field its text and its NORMAL or ERROR mode, which updateNameEditTextMode
     * sets when the trimmed name is already used.
     */
    val nameEditTextState: AppEditTextEnabledState = object : AppEditTextEnabledState() {
        override val editTextLayoutMode: LiveData<AppEditTextLayout.EditTextLayoutMode> =
            mutableNameEditTextMode

        override val editedText: MutableLiveData<String> = mutableNameText
    }

    private val mutableRiderWeightText = MutableLiveData<String>()
    private val mutableRiderWeightEditTextMode: MutableLiveData<AppEditTextLayout.EditTextLayoutMode> =
        MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
    val riderWeightEditTextState: AppEditTextEnabledState = object : AppEditTextEnabledState() {
        override val editTextLayoutMode: LiveData<AppEditTextLayout.EditTextLayoutMode> =
            mutableRiderWeightEditTextMode

        override val editedText: MutableLiveData<String> = mutableRiderWeightText
    }
    private val mutableGearWeightText = MutableLiveData<String>()
    private val mutableGearWeightEditTextMode: MutableLiveData<AppEditTextLayout.EditTextLayoutMode> =
        MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
    val gearWeightEditTextState: AppEditTextEnabledState = object : AppEditTextEnabledState() {
        override val editTextLayoutMode: LiveData<AppEditTextLayout.EditTextLayoutMode> =
            mutableGearWeightEditTextMode

        override val editedText: MutableLiveData<String> = mutableGearWeightText
    }
    private val mutableWeightUnit =
        MutableLiveData(WeightUnit.KILOGRAM.shortFormStringRes)
    val weightUnit: LiveData<Int> = mutableWeightUnit

    /**
     * Posts the label of the new weight unit on every unit system change. Weight text already
     * shown is not reformatted here.
     */
    private val currentSystemObserver = object : Observer<UnitSystem?> {
        override fun onChanged(unitSystem: UnitSystem?) {
            mutableWeightUnit.postValue(unitSystemResolver.currentSystemWeightUnit.shortFormStringRes)
        }
    }

    /**
     * One-shot events the view consumes to open info dialogs and the tutorial.
     */
    val riderSkillLevelInfoImageButtonSelected = SingleLiveEvent<Void>()
    val trackTypeInfoImageButtonSelected = SingleLiveEvent<Void>()
    val enduroStyleInfoImageButtonSelected = SingleLiveEvent<Void>()
    val terrainTypeInfoImageButtonSelected = SingleLiveEvent<Void>()
    val tutorialButtonClicked = SingleLiveEvent<Void>()

    fun onRiderWeightConfirmed() {
    }

    fun onGearWeightConfirmed() {
    }

    fun onRiderSkillLevelInfoImageButtonClicked() {
        riderSkillLevelInfoImageButtonSelected.call()
    }

    fun onTrackTypeInfoImageButtonClicked() {
        trackTypeInfoImageButtonSelected.call()
    }

    fun onEnduroStyleInfoImageButtonClicked() {
        enduroStyleInfoImageButtonSelected.call()
    }

    fun onTerrainTypeInfoImageButtonClicked() {
        terrainTypeInfoImageButtonSelected.call()
    }

    fun onTutorialButtonClicked() {
        tutorialButtonClicked.call()
    }

    fun onSaveClicked() {
        tryToSave()
    }

    /**
     * Used after the user confirms a duplicate name: the duplicate check is skipped, and
     * saveSettings then deletes the stored setting with that name before storing this one.
     */
    fun onSaveDuplicated() {
        tryToSave(saveStateData = SaveStateData(skipDuplicateCheck = true))
    }

    val settingsNameConfirmed = SingleLiveEvent<Void>()
    val settingsNameFocusRequested = SingleLiveEvent<Void>()
    val backPressedEvent = SingleLiveEvent<Boolean>()
    val nameDuplicatedDialogRequested = SingleLiveEvent<Void>()
    val saveSucceededEvent = SingleLiveEvent<Void>()

    fun onNameConfirmed() {
        settingsNameConfirmed.call()
    }

    /**
     * A null or blank name requests focus on the name field and returns true, which stops
     * tryToSave before any duplicate check.
     */
    private fun checkNameEmpty(): Boolean {
        return if (mutableNameText.value.isNullOrBlank()) {
            settingsNameFocusRequested.call()
            true
        } else {
            false
        }
    }

    /**
     * Each hint starts at zero and is marked as not calculated until the first calculation posts
     * real values.
     */
    private val mutableForkCompressionClicksValue = MutableLiveData(
        CalculationResult(0, false)
    )
    val forkCompressionClicksValue: LiveData<CalculationResult<Int>> =
        mutableForkCompressionClicksValue
    private val mutableForkReboundClicksValue = MutableLiveData(
        CalculationResult(0, false)
    )
    val forkReboundClicksValue: LiveData<CalculationResult<Int>> =
        mutableForkReboundClicksValue
    private val mutableForkPressureValue = MutableLiveData(
        CalculationResult(0.0, false)
    )
    val forkPressureValue: LiveData<CalculationResult<Double>> = mutableForkPressureValue
    private val mutableForkHeightRingsValue = MutableLiveData(
        CalculationResult(0, false)
    )
    val forkHeightRingsValue: LiveData<CalculationResult<Int>> =
        mutableForkHeightRingsValue
    private val mutableShockCompressionClicksValue = MutableLiveData(
        CalculationResult(0, false)
    )
    val shockCompressionClicksValue: LiveData<CalculationResult<Int>> =
        mutableShockCompressionClicksValue
    /**
     * Starts as "0.00", formatted the same way as calculated values.
     */
    private val mutableShockCompressionHsTurnsValue = MutableLiveData(
        CalculationResult(getFormattedCompressionHs(0.0), false)
    )
    val shockCompressionHsTurnsValue: LiveData<CalculationResult<String>> =
        mutableShockCompressionHsTurnsValue
    private val mutableShockReboundValue = MutableLiveData(
        CalculationResult(0, false)
    )
    val shockReboundValue: LiveData<CalculationResult<Int>> =
        mutableShockReboundValue
    private val mutableVehicleAvailable = MutableLiveData(false)

    /**
     * Stays null until updateRiderInfoPart runs, and getCurrentSettings refuses to build a setting
     * while it is null.
     */
    private var riderSkill: RiderSkill? = null
    private var trackType: SuspensionSettingsTrackType? = SuspensionSettingsTrackType.UNDEFINED
    private var terrainType: TerrainType? = TerrainType.UNDEFINED
    private var enduroStyle: EnduroStyle? = EnduroStyle.UNDEFINED
    /**
     * Weights held in the base unit and rounded to two decimals; null means the text was empty or
     * could not be parsed.
     */
    private var baseUnitRiderWeight: Double? = null
    private var baseUnitGearWeight: Double? = null
    private var settingsName: String? = null
    /**
     * Inputs of the last calculation, compared by equals so that unchanged inputs skip
     * recalculation.
     */
    private var lastInputs: SuspensionHintsCalculator.SuspensionRecommendationInputs? = null

    /**
     * Snapshot that onBackPressed compares against to detect unsaved edits; replaced by the stored
     * copy after each save.
     */
    private var initialSuspensionSetting: SuspensionSetting? = null

    /**
     * An existing setting is loaded and pushed into the views. A new one defaults to MX on MEDIUM
     * terrain and takes skill and weights from the profile, and the profile listener keeps
     * reapplying profile changes for it.
     */
    init {
        if (suspensionSettingId != "NEW_SUSPENSION_SETTING") {
            initialSuspensionSetting =
                suspensionSettingRepository.getSuspensionSettingBySuspensionId(suspensionSettingId)
            updateViewStateWithSettings(initialSuspensionSetting)
        } else {
            terrainType = TerrainType.MEDIUM
            trackType = SuspensionSettingsTrackType.MX
            mutableTerrainTypeVisible.value = true;
        }

        if (suspensionSettingId == "NEW_SUSPENSION_SETTING") {
            updateViewWithUserData(userData)
        }
        userData.addChangeListener(object : RealmChangeListener<UserProfile> {
            override fun onChange(profile: UserProfile) {
                if (suspensionSettingId == "NEW_SUSPENSION_SETTING") {
                    updateViewWithUserData(profile)
                }
            }
        })
    }

    private val tuningModeSelectedObserver = object : Observer<Boolean?> {
        override fun onChanged(selected: Boolean?) {
            updateUiState()
        }
    }

    /**
     * Keeps settingsName, the duplicate-name mode and the hints in step with the name field.
     */
    private val nameTextObserver = object : Observer<String> {
        override fun onChanged(currentName: String) {
            settingsName = currentName
            updateNameEditTextMode(currentName)
            updateUiState()
        }
    }

    /**
     * Converts the shown weight from the current unit back to the base unit. Unparsable text gives
     * null, which counts as no weight in the hints.
     */
    private val riderWeightTextObserver = object : Observer<String> {
        override fun onChanged(riderWeight: String) {
            baseUnitRiderWeight = parseAndRoundWeight(riderWeight)
            updateUiState()
        }
    }

    private val gearWeightTextObserver = object : Observer<String> {
        override fun onChanged(gearWeight: String) {
            baseUnitGearWeight = parseAndRoundWeight(gearWeight)
            updateUiState()
        }
    }

    private val personalNotesChangeObserver = object : Observer<String?> {
        override fun onChanged(notes: String?) {
            updateUiState()
        }
    }

    /**
     * observeForever hands an observer the current value at once if one was already set, so the
     * name and weight text set by the first init block reach these observers here. The bike model
     * lookup starts last.
     */
    init {
        mutableNameText.observeForever(nameTextObserver)
        mutableRiderWeightText.observeForever(riderWeightTextObserver)
        mutableGearWeightText.observeForever(gearWeightTextObserver)
        mutablePersonalNotesText.observeForever(personalNotesChangeObserver)
        currentSystem.observeForever(currentSystemObserver)
        loadBikeModel(garageEntry.articleId)
    }

    /**
     * updateUiState skips the calculation while no bike model is loaded, so this observer triggers
     * the first calculation once the lookup finishes. It also runs for a null model, which only
     * refreshes the CCU device and the save button.
     */
    private val bikeModelObserver = object : Observer<BikeModel?> {
        override fun onChanged(bikeModel: BikeModel?) {
            loadCcuDevice()
            updateUiState()
        }
    }

    init {
        mutableBikeModel.observeForever(bikeModelObserver)
        // Fills settingsNames once now, because the Realm listener only fires on later changes.
        settingDataList?.let {
            updateSettingsNames(it)
        }
        settingDataList?.addChangeListener(RealmChangeListener<RealmResults<SuspensionSetting>> { list ->
            updateSettingsNames(list)
        })
        // For a new setting the snapshot is taken after all defaults and profile values are
        // applied, so these do not count as user edits on back press.
        if (suspensionSettingId == "NEW_SUSPENSION_SETTING") {
            initialSuspensionSetting = getCurrentSettings()
        }
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle and stay registered until
     * removed, so everything the init blocks registered is removed here.
     */
    override fun onCleared() {
        super.onCleared()
        mutableBikeModel.removeObserver(bikeModelObserver)
        mutableNameText.removeObserver(nameTextObserver)
        mutableRiderWeightText.removeObserver(riderWeightTextObserver)
        mutableGearWeightText.removeObserver(gearWeightTextObserver)
        mutablePersonalNotesText.removeObserver(personalNotesChangeObserver)
        currentSystem.removeObserver(currentSystemObserver)
        userData.removeAllChangeListeners()
        settingDataList?.removeAllChangeListeners()
    }

    /**
     * Maps stored values to app enums and checks the matching radio buttons. A stored UNDEFINED or
     * unmatched value leaves the radio states as they were.
     */
    private fun updateViewStateWithSettings(settings: SuspensionSetting?) {
        settings?.let {
            trackType =
                SuspensionSettingTypeConverter.storedToAppSuspensionTrackType(it.trackType)
            trackType?.let { trackTypeValue ->
                when (trackTypeValue) {
                    SuspensionSettingsTrackType.ENDURO -> {
                        mxRadioButtonCheckedStatus.value = false
                        enduroRadioButtonCheckedStatus.value = true
                        mutableTerrainTypeVisible.value = false;
                    }

                    SuspensionSettingsTrackType.MX -> {
                        mxRadioButtonCheckedStatus.value = true
                        enduroRadioButtonCheckedStatus.value = false
                        mutableTerrainTypeVisible.value = true;
                    }

                    else -> {
                    }
                }
            }

            terrainType =
                SuspensionSettingTypeConverter.storedToAppTerrainType(it.terrain)
            when (terrainType) {
                TerrainType.SAND -> updateTerrainType(sand = true)
                TerrainType.SOFT -> updateTerrainType(soft = true)
                TerrainType.MEDIUM -> updateTerrainType(medium = true)
                TerrainType.HARD -> updateTerrainType(hard = true)
                else -> {
                }
            }

            enduroStyle =
                SuspensionSettingTypeConverter.storedToAppEnduroStyle(it.enduroStyle)
            when (enduroStyle) {
                EnduroStyle.CROSS_COUNTRY -> {
                    crossCountryRadioButtonCheckedStatus.value = true
                }

                EnduroStyle.CLASSIC -> {
                    classicRadioButtonCheckedStatus.value = true
                }

                EnduroStyle.HARD_ENDURO -> {
                    hardEnduroRadioButtonCheckedStatus.value = true
                }

                else -> {
                }
            }

            updateRiderInfoPart(
                RiderSkillTypeConverter.storedToAppRiderSkill(it.riderSkill),
                it.weightBodyKg,
                it.weightGearKg
            )
            mutableNameText.value = it.name
            mutablePersonalNotesText.value = it.notes

            updateUiState()
        }
    }

    /**
     * Exactly the flag passed as true is checked, and the defaults uncheck the other three
     * terrains.
     */
    private fun updateTerrainType(
        sand: Boolean = false,
        soft: Boolean = false,
        medium: Boolean = false,
        hard: Boolean = false,

        ) {
        sandRadioButtonCheckedStatus.value = sand
        softRadioButtonCheckedStatus.value = soft
        mediumRadioButtonCheckedStatus.value = medium
        hardRadioButtonCheckedStatus.value = hard
    }

    private fun updateViewWithUserData(userProfile: UserProfile) {
        updateRiderInfoPart(
            RiderSkillTypeConverter.storedToAppRiderSkill(userProfile.riderSkill),
            userProfile.weightBodyKg,
            userProfile.weightGearKg
        )
    }

    /**
     * A null skill falls back to ADVANCED. Weights stored in kilograms are converted to the
     * current unit and formatted with its display pattern, and a null weight leaves its text
     * unchanged.
     */
    private fun updateRiderInfoPart(riderSkill: RiderSkill?, riderWeight: Double?, gearWeight: Double?) {
        this.riderSkill = riderSkill ?: RiderSkill.ADVANCED
        when (this.riderSkill) {
            RiderSkill.BEGINNER -> {
                beginnerRadioButtonCheckedStatus.value = true
            }

            RiderSkill.ADVANCED -> {
                advancedRadioButtonCheckedStatus.value = true
            }

            RiderSkill.PRO -> {
                proRadioButtonCheckedStatus.value = true
            }

            else -> {
            }
        }
        val decimalFormat = DecimalFormat(unitSystemResolver.currentSystemWeightUnit.displayFormat)
        riderWeight?.let {
            updateWeightText(decimalFormat, it, mutableRiderWeightText)
        }
        gearWeight?.let {
            updateWeightText(decimalFormat, it, mutableGearWeightText)
        }
    }

    private fun updateWeightText(
        decimalFormat: DecimalFormat, weight: Double, mutableWeight: MutableLiveData<String>,
    ) {
        mutableWeight.value = decimalFormat.format(unitSystemResolver.getCurrentSystemWeight(weight))
    }

    private fun getDecimalFormat() = DecimalFormat(unitSystemResolver.currentSystemWeightUnit.displayFormat)

    /**
     * Parses with the current unit's display format, converts to the base unit and rounds HALF_UP
     * to two decimals, e.g. 72.125 becomes 72.13. BigDecimal(Double) keeps the exact binary value,
     * so a half that a double cannot hold exactly may round down.
     */
    private fun parseAndRoundWeight(weightString: String): Double? {
        return getDecimalFormat().tryParseDouble(weightString)?.let {
            BigDecimal(unitSystemResolver.getBaseWeight(it)).setScale(
                2, RoundingMode.HALF_UP
            ).toDouble()
        }
    }

    /**
     * A stored setting with the same name is deleted first, even when it is the one being edited,
     * and the current setting is then stored under its id.
     */
    private fun saveSettings() {
        val currentSettings = getCurrentSettings()
        val storedSettings = settingDataList?.firstOrNull { it.name == currentSettings?.name }
        storedSettings?.let {
            suspensionSettingRepository.deleteById(it._id)
        }
        currentSettings?.let {
            // From here on getCurrentSettings reuses this id, and updateSettingsNames leaves it
            // out, so the saved name is not flagged as a duplicate of itself.
            currentSuspensionSettingId = currentSettings._id
            initialSuspensionSetting = suspensionSettingRepository.storeSuspensionSetting(it)
            saveSucceededEvent.call()
            doAnalytics(it)
        } ?: logger?.debug("current settings is null")
    }

    /**
     * The vin falls back to analyticsLogger.UNDEFINED_VALUE when no CCU device was loaded. The
     * debug line logs the constructor id, which stays "NEW_SUSPENSION_SETTING" for a setting that
     * began as new.
     */
    private fun doAnalytics(newSettings: SuspensionSetting) {
        val params = HashMap<String, String>()
        val vin: String = ccuDevice?.vin ?: analyticsLogger.UNDEFINED_VALUE
        params["vin"] = vin
        params["riderSkill"] = newSettings.riderSkill.toString()
        params["trackType"] = newSettings.trackType.toString()
        params["terrainType"] = newSettings.terrain.toString()
        params["enduroStyle"] = newSettings.enduroStyle.toString()
        params["riderWeight"] = newSettings.weightBodyKg.toString()
        params["gearWeight"] = newSettings.weightGearKg.toString()
        analyticsLogger.log("ssr_saved", params)
        logger?.debug("saved $newSettings, id: $suspensionSettingId")
    }

    /**
     * Runs in viewModelScope. A failed lookup gives null through getOrNull, and that null is still
     * posted to the observers.
     */
    private fun loadBikeModel(articleId: String) = viewModelScope.launch {
        mutableBikeModel.value = resolverRepository.getBikeModelByArticleId(articleId).getOrNull()?.second
    }

    /**
     * Leaves out the setting being edited so that its own name is not reported as a duplicate,
     * then checks the current name again against the new set.
     */
    private fun updateSettingsNames(list: List<SuspensionSetting>) {
        settingsNames = list.filterNot { it._id == currentSuspensionSettingId }.map { it.name }.toSet()
        mutableNameText.value?.let { updateNameEditTextMode(it) }
    }

    /**
     * Runs only when the garage entry has a device id; the vehicle counts as available when the
     * lookup returns a device with a non-empty id.
     */
    private fun loadCcuDevice() {
        garageEntry.deviceId?.let {
            ccuDevice = ccuDeviceRepository.getById(it)
            mutableVehicleAvailable.value = !ccuDevice?._id.isNullOrEmpty()
        }
    }

    /**
     * Recalculation needs a loaded bike model and inputs that differ from lastInputs; the save
     * button depends only on whether getCurrentSettings can build a setting. The name is not
     * checked here, only in tryToSave.
     */
    private fun updateUiState() {
        val currentInputs = getCurrentRecommendationInputs()
        mutableBikeModel.value?.let {
            if (currentInputs != lastInputs) {
                lastInputs = currentInputs
                updateHintsState(calculate(currentInputs, it))
            }
        }
        val currentSettings = getCurrentSettings()
        mutableSaveButtonEnabled.postValue(currentSettings != null)
    }

    // A combined weight of about zero is passed on as no load at all.
    private fun getCurrentRecommendationInputs(): SuspensionHintsCalculator.SuspensionRecommendationInputs =
        SuspensionHintsCalculator.SuspensionRecommendationInputs(
            riderSkill = riderSkill,
            trackType = trackType,
            terrainType = terrainType,
            enduroStyle = enduroStyle,
            weight = ((baseUnitRiderWeight ?: .0) + (baseUnitGearWeight ?: .0))
                .takeUnless { load -> abs(load) <= EPSILON }
        )

    /**
     * Forwards to the injected calculator, which does the actual computation.
     */
    override fun calculate(
        inputs: SuspensionHintsCalculator.SuspensionRecommendationInputs,
        bikeModel: BikeModel
    ): SuspensionHintsResult =
        suspensionHintsCalculator.calculate(inputs, bikeModel)

    /**
     * Posts each result as it is, except that high-speed compression turns are formatted to two
     * decimals with Locale.ROOT, so 1.5 becomes "1.50" with a dot in every locale.
     */
    private fun updateHintsState(suspensionHintsResult: SuspensionHintsResult) {
        mutableForkCompressionClicksValue.postValue(suspensionHintsResult.forkCompressionClicks)
        mutableForkReboundClicksValue.postValue(suspensionHintsResult.forkReboundClicks)
        mutableForkPressureValue.postValue(suspensionHintsResult.forkPressure)
        mutableForkHeightRingsValue.postValue(suspensionHintsResult.forkHeightRings)
        mutableShockCompressionClicksValue.postValue(suspensionHintsResult.shockCompressionClicks)
        mutableShockCompressionHsTurnsValue.postValue(
            CalculationResult(
                getFormattedCompressionHs(
                    suspensionHintsResult.shockCompressionHsTurns.value
                ),
                suspensionHintsResult.shockCompressionHsTurns.isCalculated
            )
        )
        mutableShockReboundValue.postValue(suspensionHintsResult.shockReboundClicks)
    }

    private fun getFormattedCompressionHs(value: Double): String {
        return String.format(Locale.ROOT, COMPRESSION_HS_FORMAT_STRING, value)
    }

    /**
     * Returns null unless a track type and a rider skill are set, MX has a terrain other than
     * UNDEFINED and ENDURO has an enduro style other than UNDEFINED. Weights may be null, the name
     * is trimmed and the timestamp is the time of the call.
     */
    private fun getCurrentSettings(): SuspensionSetting? {
        val name = (mutableNameText.value ?: "").trim()
        if (trackType == null) {
            logger?.debug("trackType is null")
            return null
        } else if (trackType == SuspensionSettingsTrackType.MX && terrainType == TerrainType.UNDEFINED) {
            logger?.debug("terrainType is UNDEFINED but MX selected")
            return null
        } else if (trackType == SuspensionSettingsTrackType.ENDURO && enduroStyle == EnduroStyle.UNDEFINED) {
            logger?.debug("enduroStyle is UNDEFINED but ENDURO selected")
            return null
        } else if (riderSkill == null) {
            logger?.debug("riderSkill is null")
            return null
        }

        val currentBaseUnitRiderWeight = baseUnitRiderWeight
        val currentBaseUnitGearWeight = baseUnitGearWeight
        val personalNotes = mutablePersonalNotesText.value ?: ""

        // For a new setting that has not been saved yet, every call creates a fresh id. Once it
        // is saved, the stored id is reused.
        val suspensionSettingId =
            if (currentSuspensionSettingId == "NEW_SUSPENSION_SETTING")
                RealmConstants.getUuidWithUserId(loginManager.getLoggedInUser().customerId)
            else
                currentSuspensionSettingId

        return SuspensionSetting(
            suspensionSettingId,
            garageEntryId,

            name,
            currentBaseUnitRiderWeight,
            currentBaseUnitGearWeight,
            RiderSkillTypeConverter.appToStorageRiderSkill(riderSkill!!),

            SuspensionSettingTypeConverter.appToStorageSuspensionTrackType(trackType!!),
            SuspensionSettingTypeConverter.appToStorageTerrainType(terrainType ?: TerrainType.UNDEFINED),
            SuspensionSettingTypeConverter.appToStorageEnduroStyle(enduroStyle ?: EnduroStyle.UNDEFINED),

            personalNotes,
            Date()
        )
    }

    /**
     * Compares the trimmed name with the other settings' names. ERROR mode later makes
     * checkNameDuplicate stop a save.
     */
    private fun updateNameEditTextMode(currentName: String) {
        if (settingsNames.contains(currentName.trim())) {
            mutableNameEditTextMode.value = AppEditTextLayout.EditTextLayoutMode.ERROR
        } else {
            mutableNameEditTextMode.value = AppEditTextLayout.EditTextLayoutMode.NORMAL
        }
    }

    /**
     * Posts true only when a setting can be built and compareSuspensionSetting returns false
     * against the snapshot. A setting that cannot be built or a missing snapshot posts false.
     */
    fun onBackPressed() {
        if (getCurrentSettings()?.let { currentSettings ->
                initialSuspensionSetting?.compareSuspensionSetting(currentSettings)
            } == false) {
            backPressedEvent.postValue(true)
        } else {
            backPressedEvent.postValue(false)
        }
    }

    /**
     * The empty-name check runs first, so a blank name never opens the duplicate dialog.
     */
    private fun tryToSave(saveStateData: SaveStateData = SaveStateData()) {
        if (checkNameEmpty()) {
            return
        }
        if (!saveStateData.skipDuplicateCheck &&
            checkNameDuplicate()
        ) {
            return
        }
        saveSettings()
    }

    /**
     * Relies on the mode last set by updateNameEditTextMode instead of checking the names again.
     */
    private fun checkNameDuplicate(): Boolean =
        if (mutableNameEditTextMode.value == AppEditTextLayout.EditTextLayoutMode.ERROR) {
            nameDuplicatedDialogRequested.postCall()
            true
        } else {
            false
        }

    companion object {
        /**
         * Used for the high-speed compression turns text, both for the initial value and for
         * calculated values.
         */
        const val COMPRESSION_HS_FORMAT_STRING: String = "%.2f"

        /**
         * Threshold, in the base weight unit, below which the combined weight counts as zero.
         */
        const val EPSILON: Double = 1e-05
    }
}
