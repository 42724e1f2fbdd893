/*
 * Drives a suspension sag setup screen. It loads a garage entry and its stored sag record, fetches
 * the bike model for the entry's article, and exposes spinner lists, computed sags, hint texts and
 * a save-button state as LiveData. Three text spinners hold the on-stand, without-rider and
 * with-rider spans in the current display unit, while cL0, cL1 and cL2 mirror them as rounded
 * base-length integers. Spinner changes reach observers that parse the text, recompute ranges from
 * the bike model and refresh every derived output. Saving writes the integers and notes through
 * the sag repository and logs an analytics event.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.extension.java.tryParseDouble
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.model.impl.UnitSystem
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.model.realm.SuspensionSag
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.repo.realm.SagDataRepository
import com.veldanix.bikeapp.ui.customviews.SagSpinnerState
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import com.veldanix.bikeapp.util.units.impl.LengthUnit
import com.veldanix.mob.resolver.datamodel.BikeModel
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * garageEntryId must name an existing entry, because articleData reads it during construction with
 * a non-null assertion. logger may be null, and every use of it is null-safe.
 */
class SagAssistantViewModel(
        private val garageEntryId: String,
        private val resolverRepository: ResolverRepository,
        private val garageEntriesRepository: GarageEntriesRepository,
        private val sagDataRepository: SagDataRepository,
        private val unitSystemResolver: UnitSystemResolver,
        private val ccuDeviceRepository: CcuDeviceRepository,
        private val logger: Logger?,
        private val analyticsLogger: AnalyticsLogger
) : ViewModel() {

    /**
     * MIN_SAG and MAX_SAG are the fallbacks the bike-model getters return when the sag block or
     * one of its fields is missing. MIN_SAG also stands in for a missing rear wheel diameter.
     */
    companion object {
        const val MIN_SAG = 0
        const val MAX_SAG = 0
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs before articleData and
     * savedSagData are loaded, and the tag is already set for any logging after it.
     */
    init {
        logger?.tag = this::class.java.simpleName
        logger?.debug("init")
    }

    /**
     * Blocks the constructing thread until the repository returns. The !! throws
     * NullPointerException when no entry has this id, so construction fails rather than continuing
     * without an entry.
     */
    private val articleData: GarageEntry = runBlocking {
        garageEntriesRepository.getById(garageEntryId)!!
    }

    /**
     * Null until the first save when no record exists yet. saveSagData then replaces it with the
     * stored record, and updateSagAdjustedButtonState compares the current input against it.
     */
    private var savedSagData: SuspensionSag? =
            sagDataRepository.getSuspensionSagByGarageEntryId(garageEntryId)

    /**
     * Set only by bikeModelObserver. While it is null, updateViewState and updateSpinnerValues
     * return at once.
     */
    private var bikeModel: BikeModel? = null

    /**
     * These hold the last parsed spans as rounded integers in base length units. They feed the
     * range calculations and saving, and getValidSpinnerValues falls back to them when spinner
     * text cannot be parsed.
     */
    private var cL0: Int = 0
    private var cL1: Int = 0
    private var cL2: Int = 0

    // Set while the spinner values are changed by code, so that the change observers ignore those updates
    private var spinnersChangedByCode: Boolean = false

    /**
     * An inclusive range in base length units. generateList emits one entry for each integer from
     * currentMin to currentMax.
     */
    data class SagSpinnerRange(val currentMin: Int = 0, val currentMax: Int = 0)

    data class SagSpinnerValues(
            val onStandL0: Int,
            val withoutRiderL1: Int,
            val withRiderL2: Int
    )

    data class SagSpinnerRanges(
            val onStandL0: SagSpinnerRange,
            val withoutRiderL1: SagSpinnerRange,
            val withRiderL2: SagSpinnerRange
    )

    private val currentSystem = unitSystemResolver.currentSystemLive
    /**
     * Only the unit label is refreshed here. The observer is attached in the later init block, by
     * which time mutableLengthUnit below has been initialized.
     */
    private val currentSystemObserver =
            Observer<UnitSystem> {
                mutableLengthUnit.postValue(
                        unitSystemResolver.currentSystemLengthUnit.shortFormStringRes
                )
            }

    private val mutableLengthUnit =
            MutableLiveData<Int>(LengthUnit.MILLIMETER.shortFormStringRes)
    val lengthUnit: LiveData<Int> = mutableLengthUnit

    private val mutableIsSagAdjustedButtonEnabled = MutableLiveData<Boolean>(false)
    val isSagAdjustedButtonEnabled: LiveData<Boolean> = mutableIsSagAdjustedButtonEnabled

    private val mutableRiderSagCalculatedValue = MutableLiveData<Int>()
    val riderSagCalculatedValue: LiveData<Int> = mutableRiderSagCalculatedValue

    private val mutableRiderSagCalculatedLabel = MutableLiveData<String>("")
    val riderSagCalculatedLabel: LiveData<String> = mutableRiderSagCalculatedLabel

    private val mutableStaticSagCalculatedValue = MutableLiveData<Int>()
    val staticSagCalculatedValue: LiveData<Int> = mutableStaticSagCalculatedValue

    private val mutableStaticSagCalculatedLabel = MutableLiveData<String>("")
    val staticSagCalculatedLabel: LiveData<String> = mutableStaticSagCalculatedLabel

    private val mutableStaticSagVisible = MutableLiveData<Boolean>(false)
    val staticSagVisible: LiveData<Boolean> = mutableStaticSagVisible

    private val mutableRiderSagVisible = MutableLiveData<Boolean>(false)
    val riderSagVisible: LiveData<Boolean> = mutableRiderSagVisible

    private val mutableHintsVisible = MutableLiveData<Boolean>(false)
    val hintsVisible: LiveData<Boolean> = mutableHintsVisible

    /**
     * Both hints hold string resource ids and show sag_adj_ok until updateHintSectionState posts a
     * result.
     */
    private val mutableShockPreloadHintText = MutableLiveData<Int>(R.string.sag_adj_ok)
    val shockPreloadHintText: LiveData<Int> = mutableShockPreloadHintText

    private val mutableSpringRateHintText = MutableLiveData<Int>(R.string.sag_adj_ok)
    val springRateHintText: LiveData<Int> = mutableSpringRateHintText

    /**
     * Public and mutable so the view can write the notes. Every change reruns updateViewState
     * through personalNotesChangeObserver, so editing notes alone can enable the save button.
     */
    val mutablePersonalNotesText = MutableLiveData<String>()

    private val mutableBikeModelLiveData = MutableLiveData<BikeModel>()

    /**
     * Spinner texts in the current display unit. Code writes them through setSagSpinnerValues and
     * updateSpinnerValues, and the spinners write them as chosenItem.
     */
    private var cL0onStand = MutableLiveData<String>()
    private var cL1withoutRider = MutableLiveData<String>()
    private var cL2withRider = MutableLiveData<String>()

    private val listL0values = MutableLiveData<List<String>>()
    private val listL1values = MutableLiveData<List<String>>()
    private val listL2values = MutableLiveData<List<String>>()

    /**
     * All three spinner states share this as doHideSpinner. A post from any spinner's
     * onUserSetVisible therefore reaches every observer of it. The Void payload carries nothing;
     * only the event itself matters.
     */
    private var closeOthers = MutableLiveData<Void>()

    val onStandSagSpinnerState =
            object : SagSpinnerState {
                override val listItems = listL0values
                // setSagSpinnerValues sets this. For the other two spinners, updateSpinnerValues
                // also sets it after clamping.
                override val initialItem = MutableLiveData<String>()
                override val chosenItem = cL0onStand
                override val doHideSpinner = closeOthers

                override fun onUserSetVisible() {
                    closeOthers.postValue(null)
                }
            }

    val withoutRiderSagSpinnerState =
            object : SagSpinnerState {
                override val listItems = listL1values
                override val initialItem = MutableLiveData<String>()
                override val chosenItem = cL1withoutRider
                override val doHideSpinner = closeOthers

                override fun onUserSetVisible() {
                    closeOthers.postValue(null)
                }
            }

    val withRiderSagSpinnerState =
            object : SagSpinnerState {
                override val listItems = listL2values
                override val initialItem = MutableLiveData<String>()
                override val chosenItem = cL2withRider
                override val doHideSpinner = closeOthers

                override fun onUserSetVisible() {
                    closeOthers.postValue(null)
                }
            }

    val onSagInfoImageButtonSelected = SingleLiveEvent<Void>()
    val onStandInfoImageButtonSelected = SingleLiveEvent<Void>()
    val withoutRiderInfoImageButtonSelected = SingleLiveEvent<Void>()
    val withRiderInfoImageButtonSelected = SingleLiveEvent<Void>()
    val staticSagInfoImageButtonSelected = SingleLiveEvent<Void>()
    val riderSagInfoImageButtonSelected = SingleLiveEvent<Void>()
    val shockPreloadInfoImageButtonSelected = SingleLiveEvent<Void>()
    val springRateInfoImageButtonSelected = SingleLiveEvent<Void>()
    /**
     * backPressedEvent always posts false. sagDataSavedEvent fires through postCall after each
     * save.
     */
    val backPressedEvent = SingleLiveEvent<Boolean>()
    val sagDataSavedEvent = SingleLiveEvent<Boolean>()

    /**
     * Each mapping recomputes whenever a bike model is set, and only while something observes it.
     * Labels use the unit that is active at that moment.
     */
    val bikeModelLabels: LiveData<ConvertedBikeModelLabels> =
            Transformations.map(mutableBikeModelLiveData) { toConvertedBikeModelLabels(it) }

    val sagRiderMax =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagRiderMax(model) }

    val sagRiderMin =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagRiderMin(model) }

    val sagRiderOptimumMax =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagRiderOptimumMax(model) }

    val sagRiderOptimumMin =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagRiderOptimumMin(model) }

    val sagStaticMax =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagStaticMax(model) }

    val sagStaticMin =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagStaticMin(model) }

    val sagStaticOptimumMax =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagStaticOptimumMax(model) }

    val sagStaticOptimumMin =
            Transformations.map(mutableBikeModelLiveData) { model -> getSagStaticOptimumMin(model) }

    /**
     * Observers added with observeForever are not tied to any lifecycle, so they are detached
     * here. Otherwise the LiveData objects would keep referencing this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        currentSystem.removeObserver(currentSystemObserver)
        mutableBikeModelLiveData.removeObserver(bikeModelObserver)
        cL0onStand.removeObserver(onStandChangeObserver)
        cL1withoutRider.removeObserver(withoutRiderChangeObserver)
        cL2withRider.removeObserver(withRiderChangeObserver)
    }

    /**
     * Saves the current spans and notes. The enabled state from updateSagAdjustedButtonState
     * decides when the view offers this action.
     */
    fun onSagAdjustmentButtonClicked() {
        saveSagData()
    }

    fun onSagInfoImageButtonClicked() {
        onSagInfoImageButtonSelected.call()
    }

    fun onStaticSagInfoImageButtonClicked() {
        staticSagInfoImageButtonSelected.call()
    }

    fun onStandInfoImageButtonClicked() {
        onStandInfoImageButtonSelected.call()
    }

    fun onWithoutRiderInfoImageButtonClicked() {
        withoutRiderInfoImageButtonSelected.call()
    }

    fun onRiderSagInfoImageButtonClicked() {
        riderSagInfoImageButtonSelected.call()
    }

    fun onWithRiderInfoImageButtonClicked() {
        withRiderInfoImageButtonSelected.call()
    }

    fun onShockPreloadInfoImageButtonClicked() {
        shockPreloadInfoImageButtonSelected.call()
    }

    fun onSpringRateInfoImageButtonClicked() {
        springRateInfoImageButtonSelected.call()
    }

    fun onBackPressed() {
        backPressedEvent.postValue(false)
    }

    /**
     * A null text and a text that fails to parse both end the observer: the inner let yields null
     * on a failed parse, so the elvis return triggers. Only on-stand changes call
     * updateSpinnerValues, because the other two ranges are offsets from L0. updateViewState first
     * rebuilds the lists around the new cL0. The clamping writes in updateSpinnerValues then fire
     * the other two observers.
     */
    private val onStandChangeObserver =
            Observer<String> {
                // LiveData setValue notifies observers synchronously on the main thread.
                // setSagSpinnerValues raises this flag so that its own writes do not trigger these
                // reactions.
                if (spinnersChangedByCode) return@Observer
                cL0onStand.value?.let { s ->
                    parseAndRoundSpan(s)?.let {
                        cL0 = it
                    }
                } ?: return@Observer

                updateViewState()
                updateSpinnerValues()
            }

    private val withoutRiderChangeObserver =
            Observer<String> {
                if (spinnersChangedByCode) return@Observer
                cL1withoutRider.value?.let { s ->
                    parseAndRoundSpan(s)?.let {
                        cL1 = it
                    }
                } ?: return@Observer
                updateViewState()
            }

    private val withRiderChangeObserver =
            Observer<String> {
                if (spinnersChangedByCode) return@Observer
                cL2withRider.value?.let { s ->
                    parseAndRoundSpan(s)?.let {
                        cL2 = it
                    }
                } ?: return@Observer
                updateViewState()
            }

    /**
     * Fires when a posted value is delivered, including notes restored from a saved record.
     */
    private val personalNotesChangeObserver =
            Observer<String> {
                updateViewState()
            }

    /**
     * cL0 is set before updateSpinnerLimits so that the without-rider and with-rider lists are
     * built around the new on-stand span. Saved values, when present, then overwrite the computed
     * defaults, so the spinners show the last saved state.
     */
    private val bikeModelObserver = Observer<BikeModel> { model ->
        bikeModel = model
        val initialValues = getInitialSagSpinnerValues(model);
        cL0 = initialValues.onStandL0
        updateSpinnerLimits(model)
        setSagSpinnerValues(initialValues)
        updateViewStateWithSavedState(savedSagData)
        updateViewState()
    }

    /**
     * Must come after the observer properties above. Kotlin runs initializers in declaration
     * order, so registering earlier would hand uninitialized (null) observers to observeForever.
     * Loading the model comes last, after every observer is attached.
     */
    init {
        cL0onStand.observeForever(onStandChangeObserver)
        cL1withoutRider.observeForever(withoutRiderChangeObserver)
        cL2withRider.observeForever(withRiderChangeObserver)
        mutablePersonalNotesText.observeForever(personalNotesChangeObserver)
        currentSystem.observeForever(currentSystemObserver)

        mutableBikeModelLiveData.observeForever(bikeModelObserver)
        // Runs asynchronously. Until a model arrives, no spinner lists exist and no sags or hints
        // are shown.
        loadBikeModel(articleData.articleId)
    }

    /**
     * Each spinner gets its text and its integer while the flag is raised, so the change observers
     * stay silent and callers must refresh view state themselves. Every text is formatted from the
     * base integer through the current unit.
     */
    private fun setSagSpinnerValues(newSagValues: SagSpinnerValues) {
        spinnersChangedByCode = true

        val onStand = newSagValues.onStandL0
        onStandSagSpinnerState.initialItem.value = formatLength(getDecimalFormat(), onStand)
        cL0onStand.value = formatLength(getDecimalFormat(), onStand)
        cL0 = onStand

        val withoutRider = newSagValues.withoutRiderL1
        withoutRiderSagSpinnerState.initialItem.value =
                formatLength(getDecimalFormat(), withoutRider)
        cL1withoutRider.value = formatLength(getDecimalFormat(), withoutRider)
        cL1 = withoutRider

        val withRider = newSagValues.withRiderL2
        withRiderSagSpinnerState.initialItem.value = formatLength(getDecimalFormat(), withRider)
        cL2withRider.value = formatLength(getDecimalFormat(), withRider)
        cL2 = withRider

        spinnersChangedByCode = false
    }

    /**
     * The notes use postValue, so they arrive later and trigger updateViewState through the notes
     * observer.
     */
    private fun updateViewStateWithSavedState(savedSagData: SuspensionSag?) {
        savedSagData?.let { data ->
            val savedSagValues = SagSpinnerValues(data.l0, data.l1, data.l2)
            setSagSpinnerValues(savedSagValues)
            mutablePersonalNotesText.postValue(data.notes)
        }
    }

    /**
     * The values are captured once, so the record and the analytics event see the same snapshot.
     * When no record exists, one is created for this entry and stored first. The field writes then
     * happen inside executeTransaction on the stored instance, and missing notes are saved as an
     * empty string.
     */
    private fun saveSagData() {
        val sSV = SagSpinnerValues(cL0, cL1, cL2)
        if (savedSagData == null) {
            val newSagData = SuspensionSag(garageEntryId)
            savedSagData = sagDataRepository.storeSuspensionSag(newSagData)
        }

        sagDataRepository.executeTransaction {
            savedSagData?.apply {
                l0 = sSV.onStandL0
                l1 = sSV.withoutRiderL1
                l2 = sSV.withRiderL2
                notes = mutablePersonalNotesText.value ?: ""
            }
        }
        sagDataSavedEvent.postCall()
        doAnalytics(sSV)
    }

    /**
     * vin is looked up only when the entry has a deviceId. A missing device or vin falls back to
     * UNDEFINED_VALUE. The spans are logged as base integers.
     */
    private fun doAnalytics(sSV: SagSpinnerValues) {
        val params = HashMap<String, String>()
        if (articleData.deviceId != null) {
            val ccuDevice = ccuDeviceRepository.getById(articleData.deviceId!!)
            params["vin"] = ccuDevice?.vin ?: analyticsLogger.UNDEFINED_VALUE
        } else params["vin"] = analyticsLogger.UNDEFINED_VALUE

        params["onStandSpan"] = sSV.onStandL0.toString()
        params["withoutRiderSpan"] = sSV.withoutRiderL1.toString()
        params["withRiderSpan"] = sSV.withRiderL2.toString()

        analyticsLogger.log("sag_adjusted", params)
    }

    /**
     * Recomputes the L1 and L2 ranges from the current cL0 and clamps the chosen texts into them.
     * Example: cL0 600 with static bounds 20..35 gives an L1 range of 565..580, so an L1 of 590
     * becomes 580. The method returns without change if there is no model, or if either text is
     * null or unparseable.
     */
    private fun updateSpinnerValues() {
        val sagSpinnerRangesTmp = getSagSpinnerRanges(bikeModel ?: return, cL0)
        val withoutRiderSpanMin = sagSpinnerRangesTmp.withoutRiderL1.currentMin
        val withoutRiderSpanMax = sagSpinnerRangesTmp.withoutRiderL1.currentMax
        val withRiderSpanMin = sagSpinnerRangesTmp.withRiderL2.currentMin
        val withRiderSpanMax = sagSpinnerRangesTmp.withRiderL2.currentMax

        val currentWithoutRiderCandidate = parseAndRoundSpan(cL1withoutRider.value ?: return ) ?: return
        val currentWithRiderCandidate = parseAndRoundSpan(cL2withRider.value ?: return ) ?: return

        // Clamp the chosen values into the new limits
        
        if (currentWithoutRiderCandidate > withoutRiderSpanMax) {
            // Each write fires the matching change observer synchronously, which updates cL1 or
            // cL2 and refreshes the view with the clamped value.
            cL1withoutRider.value = formatLength(getDecimalFormat(), withoutRiderSpanMax)
        }
        if (currentWithoutRiderCandidate < withoutRiderSpanMin) {
            cL1withoutRider.value = formatLength(getDecimalFormat(), withoutRiderSpanMin)
        }
        if (currentWithRiderCandidate > withRiderSpanMax) {
            cL2withRider.value = formatLength(getDecimalFormat(), withRiderSpanMax)
        }
        if (currentWithRiderCandidate < withRiderSpanMin) {
            cL2withRider.value = formatLength(getDecimalFormat(), withRiderSpanMin)
        }

        // Moves each spinner's initial item to the possibly clamped text, so the spinner opens on
        // an entry inside the new list.
        withoutRiderSagSpinnerState.initialItem.value = cL1withoutRider.value
        withRiderSagSpinnerState.initialItem.value = cL2withRider.value
    }

    /**
     * Rebuilds the lists on every call, because the without-rider and with-rider lists depend on
     * cL0. Returns early without a model or while any text is null. Otherwise it updates the sags,
     * the hints and the button.
     */
    private fun updateViewState() {
        val model = bikeModel ?: return
        updateSpinnerLimits(model)
        val sagSVal = getValidSpinnerValues() ?: return
        val personalNotes = mutablePersonalNotesText.value ?: ""
        
        updateSagState(sagSVal)
        updateHintSectionState(model, sagSVal)
        updateSagAdjustedButtonState(sagSVal, personalNotes)
    }

    /**
     * The button is enabled when no record exists, when any span differs from the record, or when
     * the notes differ. With no record, savedNotes is null and never equals notes, which is a
     * non-null String.
     */
    private fun updateSagAdjustedButtonState(sagSVal: SagSpinnerValues, notes: String) {
        val has =
                savedSagData?.let {
                    it.l0 != sagSVal.onStandL0 ||
                            it.l1 != sagSVal.withoutRiderL1 ||
                            it.l2 != sagSVal.withRiderL2
                }
                        ?: true

        val savedNotes = savedSagData?.notes
        val hasNotesChanged = savedNotes != notes

        mutableIsSagAdjustedButtonEnabled.postValue(has || hasNotesChanged)
    }

    /**
     * viewModelScope runs on the main dispatcher, so setValue is allowed here. The model is the
     * second element of the result pair. A failure or a null model leaves mutableBikeModelLiveData
     * unset.
     */
    private fun loadBikeModel(articleId: String): Job {
        return viewModelScope.launch {
            val bikeModel =
                    resolverRepository.getBikeModelByArticleId(articleId).getOrNull()?.second
            if (bikeModel != null) mutableBikeModelLiveData.value = bikeModel
        }
    }

    /**
     * All three lists are regenerated from the model and cL0. Assigning new lists lets the
     * spinners reflect shifted L1 and L2 ranges after an on-stand change.
     */
    private fun updateSpinnerLimits(bikeModel: BikeModel){
        val sagSpinnerRanges = getSagSpinnerRanges(bikeModel, cL0)
        listL0values.value = generateList(sagSpinnerRanges.onStandL0)
        listL1values.value = generateList(sagSpinnerRanges.withoutRiderL1)
        listL2values.value = generateList(sagSpinnerRanges.withRiderL2)
    }

    /**
     * Example: the range 560..563 yields four strings, each formatted in the current unit. A range
     * with currentMin above currentMax yields an empty list.
     */
    private fun generateList(range: SagSpinnerRange): List<String> {
        val items: MutableList<String> = ArrayList<String>()
        for (i in range.currentMin..range.currentMax) {
            items.add(formatLength(getDecimalFormat(), i))
        }
        return items
    }

    /**
     * Starts L0 at the on-stand maximum and places L1 and L2 at the midpoints of the static and
     * rider sag bounds. Example: on-stand max 600 and static bounds 20 and 35 give 55 / 2.0 =
     * 27.5, truncated to 27, so L1 = 573. Rider bounds 80 and 100 give 90, so L2 = 510.
     */
    private fun getInitialSagSpinnerValues(bikeModel: BikeModel): SagSpinnerValues {
        val onStand = getSagBikeOnStandMax(bikeModel)
        val withoutRider =
                getSagBikeOnStandMax(bikeModel) -
                        ((getSagStaticMin(bikeModel) + getSagStaticMax(bikeModel)) / 2.0).toInt()
        
        val withRider =
                getSagBikeOnStandMax(bikeModel) -
                        ((getSagRiderMin(bikeModel) + getSagRiderMax(bikeModel)) / 2.0).toInt()

        return SagSpinnerValues(onStand, withoutRider, withRider)
    }

    /**
     * Any null text hides the hints and both sags and disables the button. Text that fails to
     * parse falls back to the last integer held for that spinner.
     */
    private fun getValidSpinnerValues(): SagSpinnerValues? {
        val onStand = cL0onStand.value
        val withoutRider = cL1withoutRider.value
        val withRider = cL2withRider.value
        if (onStand == null || withoutRider == null || withRider == null) {
            mutableHintsVisible.postValue(false)
            mutableStaticSagVisible.postValue(false)
            mutableRiderSagVisible.postValue(false)
            mutableIsSagAdjustedButtonEnabled.postValue(false)
            logger?.debug("One or more spinner values are null, shouldn't show hint section")
            return null
        }

        val onStandL0 = parseAndRoundSpan(onStand) ?: cL0
        val withoutRiderL1 = parseAndRoundSpan(withoutRider) ?: cL1
        val withRiderL2 = parseAndRoundSpan(withRider) ?: cL2

        return SagSpinnerValues(onStandL0, withoutRiderL1, withRiderL2)
    }

    /**
     * The on-stand range does not depend on cL0. The other two ranges are cL0 minus the sag
     * bounds, so a larger sag maximum gives a lower minimum span.
     */
    private fun getSagSpinnerRanges(
            bikeModel: BikeModel,
            currentL0onStand: Int
    ): SagSpinnerRanges =
            SagSpinnerRanges(
                    getSagSpinnerRangeOnStand(bikeModel),
                    getSagSpinnerRangeWithoutRider(bikeModel, currentL0onStand),
                    getSagSpinnerRangeWithRider(bikeModel, currentL0onStand)
            )

    /**
     * The lower bound is half the rear wheel value scaled by 25.4 and truncated. Example: 29 gives
     * 29 / 2.0 * 25.4 = 368.3, so the range is 368 up to the on-stand maximum.
     */
    private fun getSagSpinnerRangeOnStand(bikeModel: BikeModel): SagSpinnerRange {
        val wheel = getWheelDiameterRear(bikeModel)
        val onStandMax = getSagBikeOnStandMax(bikeModel)
        return SagSpinnerRange((wheel / 2.0 * 25.4).toInt(), onStandMax)
    }

    /**
     * Example: cL0 600 with static bounds 20 and 35 gives 565..580. The larger bound produces the
     * smaller span.
     */
    private fun getSagSpinnerRangeWithoutRider(
            bikeModel: BikeModel,
            currentL0onStand: Int
    ): SagSpinnerRange {
        val min = getSagStaticMin(bikeModel)
        val max = getSagStaticMax(bikeModel)
        return SagSpinnerRange(currentL0onStand - max, currentL0onStand - min)
    }

    private fun getSagSpinnerRangeWithRider(
            bikeModel: BikeModel,
            currentL0onStand: Int
    ): SagSpinnerRange {
        val min = getSagRiderMin(bikeModel)
        val max = getSagRiderMax(bikeModel)
        return SagSpinnerRange(currentL0onStand - max, currentL0onStand - min)
    }

    /**
     * Static sag is L0 minus L1 and rider sag is L0 minus L2. The integer values are posted in
     * base units, while the labels are converted to the current unit. Example: 600 and 573 give a
     * static sag of 27.
     */
    private fun updateSagState(sagSVal: SagSpinnerValues) {
        val staticSagCalculatedValue: Int = sagSVal.onStandL0 - sagSVal.withoutRiderL1
        val systemLength = getSystemLength(staticSagCalculatedValue)

        mutableStaticSagCalculatedLabel.postValue(getDecimalFormat().format(systemLength))
        mutableStaticSagCalculatedValue.postValue(staticSagCalculatedValue)
        mutableStaticSagVisible.postValue(true)

        val riderSagCalculatedValue: Int = sagSVal.onStandL0 - sagSVal.withRiderL2
        val riderLength = getSystemLength(riderSagCalculatedValue)

        mutableRiderSagCalculatedLabel.postValue(getDecimalFormat().format(riderLength))
        mutableRiderSagCalculatedValue.postValue(riderSagCalculatedValue)
        mutableRiderSagVisible.postValue(true)
    }

    /**
     * Runs only when all four optimum bounds exist; otherwise it only hides the hints. Each sag is
     * classed as below, within or above its optimum bounds, and the pair of classes picks the hint
     * pair. Example: bounds 25..35 and 85..95 with L0 600, L1 570 and L2 500 give a static sag of
     * 30 (within) and a rider sag of 100 (above).
     */
    private fun updateHintSectionState(bikeModel: BikeModel, sagSVal: SagSpinnerValues) {
        val staticSagMin: Int? = getSagStaticOptimumMin(bikeModel)
        val staticSagMax: Int? = getSagStaticOptimumMax(bikeModel)
        val riderSagMin: Int? = getSagRiderOptimumMin(bikeModel)
        val riderSagMax: Int? = getSagRiderOptimumMax(bikeModel)

        if (staticSagMin != null && staticSagMax != null && riderSagMin != null && riderSagMax != null) {
            
            val sagL0Minus1: Int = sagSVal.onStandL0 - sagSVal.withoutRiderL1
            val sagL0Minus2: Int = sagSVal.onStandL0 - sagSVal.withRiderL2

            val staticInLowerRange = staticSagMin <= sagL0Minus1 && staticSagMax >= sagL0Minus1
            val staticInHigherRange = sagL0Minus1 > staticSagMax
            val staticInMinSagRange = sagL0Minus1 < staticSagMin
            
            val riderInLowerRange = riderSagMin <= sagL0Minus2 && riderSagMax >= sagL0Minus2
            val riderInHigherRange = sagL0Minus2 > riderSagMax
            val riderInMinSagRange = sagL0Minus2 < riderSagMin
            
            // In mixed cases the two distances decide the branch, and a tie takes the else side.
            // Tracing the example: 30 - 25 = 5 is not greater than 100 - 95 = 5, so the result is
            // Pair(sag_adj_too_little, sag_adj_ok).
            val spuHintAndSprHint: Pair<Int, Int> =
                    if (staticInLowerRange && riderInHigherRange) {
                        if ((sagL0Minus1 - staticSagMin) > (sagL0Minus2 - riderSagMax)) {
                            Pair(R.string.sag_adj_ok, R.string.sag_adj_too_little)
                        } else {
                            Pair(R.string.sag_adj_too_little, R.string.sag_adj_ok)
                        }
                    } else if (staticInLowerRange && riderInMinSagRange) {
                        if ((staticSagMax - sagL0Minus1) > (riderSagMin - sagL0Minus2)) {
                            Pair(R.string.sag_adj_ok, R.string.sag_adj_too_much)
                        } else {
                            Pair(R.string.sag_adj_too_much, R.string.sag_adj_ok)
                        }
                    } else if (staticInMinSagRange && riderInLowerRange) {
                        if ((staticSagMin - sagL0Minus1) < (riderSagMax - sagL0Minus2)) {
                            Pair(R.string.sag_adj_ok, R.string.sag_adj_too_much)
                        } else {
                            Pair(R.string.sag_adj_too_little, R.string.sag_adj_too_much)
                        }
                    } else if (staticInHigherRange && riderInLowerRange) {
                        if ((sagL0Minus1 - staticSagMax) < (sagL0Minus2 - riderSagMin)) {
                            Pair(R.string.sag_adj_ok, R.string.sag_adj_too_little)
                        } else {
                            Pair(R.string.sag_adj_too_much, R.string.sag_adj_too_little)
                        }
                    } else if (staticInLowerRange && riderInLowerRange) {
                        Pair(R.string.sag_adj_ok, R.string.sag_adj_ok)
                    } else if (staticInHigherRange && riderInHigherRange) {
                        Pair(R.string.sag_adj_ok, R.string.sag_adj_too_little)
                    } else if (staticInMinSagRange && riderInMinSagRange) {
                        Pair(R.string.sag_adj_ok, R.string.sag_adj_too_much)
                    } else if (staticInHigherRange && riderInMinSagRange) {
                        Pair(R.string.sag_adj_too_much, R.string.sag_adj_too_little)
                    } else if (staticInMinSagRange && riderInHigherRange) {
                        Pair(R.string.sag_adj_too_little, R.string.sag_adj_too_much)
                    } else {
                        Pair(R.string.sag_adj_ok, R.string.sag_adj_ok)
                    }

            // The first element of the pair goes to the spring rate hint and the second to the
            // shock preload hint.
            mutableShockPreloadHintText.postValue(spuHintAndSprHint.second)
            mutableSpringRateHintText.postValue(spuHintAndSprHint.first)
            mutableHintsVisible.postValue(true)
        } else {
            mutableHintsVisible.postValue(false)
            logger?.debug("One or more of the values from bike model are null, shouldn't show hint section")
        }
    }

    /**
     * Built fresh on each call from the current unit's pattern, so formatting and parsing follow
     * unit switches.
     */
    private fun getDecimalFormat(): DecimalFormat {
        return DecimalFormat(unitSystemResolver.currentSystemLengthUnit.displayFormat)
    }

    /**
     * A null length is treated as 0 before conversion.
     */
    private fun formatLength(decimalFormat: DecimalFormat, length: Int?): String {
        return decimalFormat.format(getSystemLength(length))
    }

    private fun getSystemLength(length: Int?): Double {
        return unitSystemResolver.getCurrentSystemLength((length ?: 0).toDouble())
    }

    /**
     * Reverses formatLength: it parses the display text, converts it back to base length and
     * rounds to the nearest integer. Returns null when the text does not parse.
     */
    private fun parseAndRoundSpan(spanText: String): Int? {
        return getDecimalFormat().tryParseDouble(spanText)?.let {
            unitSystemResolver.getBaseLength(it).roundToInt()
        }
    }

    /**
     * Formats the four sag bounds with a single DecimalFormat. The result reflects the unit active
     * when the model was set.
     */
    private fun toConvertedBikeModelLabels(bikeModel: BikeModel): ConvertedBikeModelLabels {
        val decimalFormat = getDecimalFormat()
        return ConvertedBikeModelLabels(
                formatLength(decimalFormat, getSagStaticMin(bikeModel)),
                formatLength(decimalFormat, getSagStaticMax(bikeModel)),
                formatLength(decimalFormat, getSagRiderMin(bikeModel)),
                formatLength(decimalFormat, getSagRiderMax(bikeModel))
        )
    }

    /**
     * Each sag getter falls back to MIN_SAG or MAX_SAG when the sag block or the field is null.
     */
    private fun getSagBikeOnStandMax(bikeModel: BikeModel): Int {
        val sag = bikeModel.plugins.suspensionRecommendation.sag
        return sag?.bikeOnStandMax ?: MAX_SAG
    }

    private fun getSagStaticMin(bikeModel: BikeModel): Int{
        val sag = bikeModel.plugins.suspensionRecommendation.sag
        return sag?.staticMin ?: MIN_SAG
    }

    private fun getSagStaticMax(bikeModel: BikeModel): Int{
        val sag = bikeModel.plugins.suspensionRecommendation.sag
        return sag?.staticMax ?: MAX_SAG
    }

    private fun getSagRiderMin(bikeModel: BikeModel): Int{
        val sag = bikeModel.plugins.suspensionRecommendation.sag
        return sag?.riderMin ?: MIN_SAG
    }

    private fun getSagRiderMax(bikeModel: BikeModel): Int{
        val sag = bikeModel.plugins.suspensionRecommendation.sag
        return sag?.riderMax ?: MAX_SAG
    }

    private fun getWheelDiameterRear(bikeModel: BikeModel): Int {
        return bikeModel.plugins.suspensionRecommendation.wheelDiameterRear ?: MIN_SAG
    }

    /**
     * The optimum getters have no fallback. A null here makes updateHintSectionState hide the
     * hints.
     */
    private fun getSagStaticOptimumMin(bikeModel: BikeModel): Int? {
        return bikeModel.plugins.suspensionRecommendation.sag?.staticOptimumMin
    }

    private fun getSagStaticOptimumMax(bikeModel: BikeModel): Int? {
        return bikeModel.plugins.suspensionRecommendation.sag?.staticOptimumMax
    }

    private fun getSagRiderOptimumMin(bikeModel: BikeModel): Int? {
        return bikeModel.plugins.suspensionRecommendation.sag?.riderOptimumMin
    }

    private fun getSagRiderOptimumMax(bikeModel: BikeModel): Int? {
        return bikeModel.plugins.suspensionRecommendation.sag?.riderOptimumMax
    }
}
