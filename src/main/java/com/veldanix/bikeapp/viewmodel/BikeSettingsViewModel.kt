/*
 * Backs the settings screen of one garage entry, which is loaded by id when the view model is
 * built and watched for Realm changes. Its title comes from the entry's nickname or the bike
 * model's article description, and the bike model is fetched asynchronously from the resolver.
 * Nickname edits are checked against the other entries' nicknames to switch the edit field between
 * normal and error mode. Removing a bike with a CCU device first runs a CCU reset, whose listener
 * callbacks drive the progress and blocked-screen state before the entry is deleted.
 */
package com.veldanix.bikeapp.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.veldanix.bikeapp.ccu.CcuServicesAndroid
import com.veldanix.bikeapp.ccu.OperatingConditionJoinerManager
import com.veldanix.bikeapp.ccu.virtual.VirtualCcuController
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.BikeData
import com.veldanix.bikeapp.model.GarageEntryWithTitle
import com.veldanix.bikeapp.model.impl.AppBikeData
import com.veldanix.bikeapp.model.impl.GarageEntryWithTitleImpl
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.ui.customviews.AppEditTextEnabledState
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.ccu.ResetCcu
import com.veldanix.mob.resolver.datamodel.BikeModel

import io.realm.RealmChangeListener

import java.lang.ref.WeakReference
import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BikeSettingsViewModel(
    private val loginManager: LoginManager,
    private val garageEntryId: String,
    private val resolverRepository: ResolverRepository,
    private val garageEntriesRepository: GarageEntriesRepository,
    private val ccuDeviceRepository: CcuDeviceRepository,
    private val logger: Logger?,
    private val analyticsLogger: AnalyticsLogger
) : ViewModel(), BikeSettingsViewModelable, ResetCcu.Listener {

    /**
     * Filled from the garage entry's device id; once it is non-null, updateAfterGarageEntry stops
     * reloading it.
     */
    override var ccuDevice: CcuDevice? = null

    private var garageEntry: GarageEntry

    /**
     * Each Realm change to the entry re-runs updateAfterGarageEntry, which may load the CCU device
     * once a device id appears.
     */
    private val garageEntryChangeListener = RealmChangeListener<GarageEntry> { garageEntry ->
        updateAfterGarageEntry(garageEntry)
    }

    private val mutableBikeModel: MutableLiveData<BikeModel>
    override val bikeModel: LiveData<BikeModel>

    override val onBikeArticleDataDeleted = SingleLiveEvent<Void>()

    /**
     * Screen blocking starts here, and only onEvent(COMPLETED) or onError undo it.
     */
    private val removeBikeConfirmedObserver = Observer<Void> {
        setUiBlocked(true)

        // A connected bike's CCU is reset first; its onSuccess then removes the bike
        ccuDevice?.let { device ->
            CcuServicesAndroid.getResetCcu(device.getProtocol()).apply { addListener(this@BikeSettingsViewModel) }
                .trigger(loginManager.getLoggedInUser().ccuPassword, device.vin, garageEntry.deviceId)
        } ?: removeBike(garageEntry)
    }

    val onRemoveBikeSelected = SingleLiveEvent<Void>()
    val onRemoveBikeConfirmed = SingleLiveEvent<Void>()

    private val mutablePageTitle = MutableLiveData<String>()
    override val pageTitle: LiveData<String> = mutablePageTitle

    private val mutableRemoveButtonEnabled = MutableLiveData(true)
    override val removeButtonEnabled: LiveData<Boolean> = mutableRemoveButtonEnabled

    private val mutableScreenEnabled = MutableLiveData(true)
    override val screenEnabled: LiveData<Boolean> = mutableScreenEnabled

    private val mutableClaimingSuccessDialogRequested = MutableLiveData<Void>()
    override val claimingSuccessDialogRequested: LiveData<Void> = mutableClaimingSuccessDialogRequested

    private val mutableProgressIndicatorRequested = MutableLiveData<Boolean>()
    override val progressIndicatorVisibility: LiveData<Boolean> = mutableProgressIndicatorRequested

    private val mutableBikeData = MutableLiveData<BikeData>()

    override val failureDialogRequested = SingleLiveEvent<Result>()

    private val mutableProgressMessageTag = MutableLiveData("")
    override val progressMessageTag: LiveData<String> = mutableProgressMessageTag

    override val onNicknameSaved = SingleLiveEvent<Void>()

    /**
     * Starts empty, so no nickname is flagged as a duplicate until getAllNicknames posts the real
     * list.
     */
    private val mutableNicknamesList = MutableLiveData<List<String>?>(emptyList())

    private val mutableEditTextMode = MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)

    private val mutableTextNickname = MutableLiveData<String>()

    /**
     * The release limit is the one exposed to the view.
     */
    val nicknameMaxLength = MAX_NICKNAME_LENGTH_RELEASE

    val nicknameEditTextState: AppEditTextEnabledState = object : AppEditTextEnabledState() {
        override val editedText = mutableTextNickname
        override val editTextLayoutMode: LiveData<AppEditTextLayout.EditTextLayoutMode> = mutableEditTextMode
    }

    val bikeOperatingConditionSelected = SingleLiveEvent<GarageEntryWithTitle>()
    val bikeNotConnected = SingleLiveEvent<Void>()

    private val mutableBikeStatusButtonVisibility = MutableLiveData<Int>()
    val bikeStatusButtonVisibility: LiveData<Int> = mutableBikeStatusButtonVisibility

    val bikeVirtualCcuSelected = SingleLiveEvent<GarageEntryWithTitle>()

    private val mutableVirtualCcuButtonVisibility = MutableLiveData<Int>()
    val appDiagnosticsButtonVisibility: LiveData<Int> = mutableVirtualCcuButtonVisibility

    private val bikeModelDataObserver: Observer<BikeModel>
    /**
     * Each new bike data value recomputes both button visibilities.
     */
    private val dataObserver = Observer<BikeData> { bikeData ->
        mutableBikeStatusButtonVisibility.value = transformToBikeStatusButtonVisibility(bikeData)
        mutableVirtualCcuButtonVisibility.value = transformToVirtualCcuButtonVisibility(bikeData)
    }

    init {
        logger?.tag = this::class.java.simpleName
        logger?.debug("init")

        // A missing entry makes the !! throw, so the id must name an existing garage entry.
        garageEntry = garageEntriesRepository.getById(garageEntryId)!!

        mutableBikeModel = MutableLiveData()
        bikeModel = mutableBikeModel
        mutableTextNickname.postValue(garageEntry.name)

        updateAfterGarageEntry(garageEntry)

        garageEntry.addChangeListener(garageEntryChangeListener)

        updateBikeModel(garageEntry.articleId)

        // Every nickname edit recomputes duplicate status; a null value is skipped.
        mutableTextNickname.observeForever { nickname ->
            if (nickname == null) {
                return@observeForever
            }
            adjustNicknameStatus(nickname)
        }

        // When the nickname list arrives, the current text is re-checked, so a name set before the
        // list loaded is still flagged.
        mutableNicknamesList.observeForever {
            val text = mutableTextNickname.value ?: return@observeForever
            adjustNicknameStatus(text)
        }

        val weakThis = WeakReference(this)
        bikeModelDataObserver = Observer { bikeModel ->
            weakThis.get() ?: return@Observer // do nothing when ViewModel is already released
            // The device is loaded only after a successful model fetch; a failed fetch posts null
            // and skips it.
            if (mutableBikeModel.value != null) {
                loadCcuDevice()
            }
            // A null model still updates the title, then from the nickname alone.
            updateTitle(garageEntry.name, bikeModel?.articleDescription)
        }

        bikeModel.observeForever(bikeModelDataObserver)

        onRemoveBikeConfirmed.observeForever(removeBikeConfirmedObserver)

        getAllNicknames()

        mutableBikeData.observeForever(dataObserver)
    }

    override fun onEvent(ccuServiceEvent: CcuServiceEvent) {
        // Progress and blocking are posted, so this can run on any thread; STARTED blocks the
        // screen, COMPLETED unblocks it, RESUMED and SUSPENDED only toggle progress, and other
        // events are ignored.
        when (ccuServiceEvent) {
            CcuServiceEvent.STARTED -> {
                mutableProgressIndicatorRequested.postValue(true)
                setUiBlocked(true)
            }
            CcuServiceEvent.RESUMED -> {
                mutableProgressIndicatorRequested.postValue(true)
            }
            CcuServiceEvent.SUSPENDED -> {
                mutableProgressIndicatorRequested.postValue(false)
            }
            CcuServiceEvent.COMPLETED -> {
                logger?.debug("onCompleted")

                mutableProgressIndicatorRequested.postValue(false)
                setUiBlocked(false)
            }
            else -> {
            }
        }
    }

    /**
     * A failed reset unblocks the screen and hands the error to the failure dialog; the bike is
     * not removed.
     */
    override fun onError(error: Result) {
        setUiBlocked(false)

        mutableProgressIndicatorRequested.postValue(false)
        failureDialogRequested.postValue(error)
    }

    override fun onBlockedScreenClicked() {
        logger?.debug("onBlockedScreenClicked")
    }

    /**
     * A connected bike first raises onRemoveBikeSelected; an unconnected one goes straight to the
     * confirmed path.
     */
    override fun onRemoveBike() {
        logger?.verbose("onRemoveBikeClicked articleData.id: ${garageEntry._id}")

        if (garageEntry.isConnected()) {
            onRemoveBikeSelected.call()
        } else {
            onRemoveBikeConfirmed.call()
        }
    }

    /**
     * Called after a successful CCU reset, which makes this the point where a connected bike is
     * deleted.
     */
    override fun onSuccess() {
        logger?.debug("onSuccess")
        removeBike(garageEntry)
    }

    /**
     * Detaches the Realm change listener and the observers kept in fields, all of which were
     * attached in init.
     */
    override fun onCleared() {
        super.onCleared()

        garageEntry.removeChangeListener(garageEntryChangeListener)
        bikeModel.removeObserver(bikeModelDataObserver)
        onRemoveBikeConfirmed.removeObserver(removeBikeConfirmedObserver)

        mutableBikeData.removeObserver(dataObserver)
    }

    /**
     * The text is trimmed and saved even when the field is in error mode.
     */
    override fun onNicknameConfirmed() {
        val textNickname = mutableTextNickname.value ?: return
        mutableEditTextMode.value ?: return

        val nickname = textNickname.trim()

        saveNicknameEvenIfDuplicate(nickname)
    }

    private fun updateAfterGarageEntry(garageEntry: GarageEntry) {
        // An invalid entry is skipped, as happens once it has been deleted.
        if (garageEntry.isValid.not()) return

        val deviceId = garageEntry.deviceId
        // Nothing is done without a device id, or when the device is already loaded.
        if (deviceId.isNullOrEmpty() || ccuDevice != null) return

        loadCcuDevice()
        mutableRemoveButtonEnabled.postValue(true)
    }

    /**
     * With nickname Red the title is "Red" in quotes. With an empty nickname it is the
     * description, or an empty string when that is null.
     */
    private fun updateTitle(nickname: String, articleDescription: String?) {
        var title = articleDescription

        if (nickname.isNotEmpty()) {
            title = "\"$nickname\""
        } else if (title == null) {
            title = ""
        }

        mutablePageTitle.postValue(title)
    }

    /**
     * The list is built on the calling thread; only the post runs on the IO dispatcher. A null
     * result from getAll posts null, which adjustNicknameStatus treats as no duplicates.
     */
    private fun getAllNicknames() {
        val garageEntries = garageEntriesRepository.getAll()

        // Non-empty nicknames of all garage entries except the current one.
        val allNicknames = garageEntries
            ?.filter { it._id != garageEntryId }
            ?.map { it.name }
            ?.filter { it.isNotEmpty() }

        viewModelScope.launch(Dispatchers.IO) {
            mutableNicknamesList.postValue(allNicknames)
        }
    }

    /**
     * The comparison is on trimmed text. For example, " Red " matches another entry's Red and sets
     * ERROR mode, while empty names never match.
     */
    private fun adjustNicknameStatus(nickname: String) {
        val prepared = nickname.trim()
        val isDuplicate = mutableNicknamesList.value?.any {
            it == prepared && it != ""
        } ?: false

        mutableEditTextMode.value = when (isDuplicate) {
            false -> AppEditTextLayout.EditTextLayoutMode.NORMAL
            true -> AppEditTextLayout.EditTextLayoutMode.ERROR
        }
    }

    /**
     * The Realm write also fires garageEntryChangeListener. The title is refreshed directly here,
     * because that listener does not update it.
     */
    private fun saveNicknameEvenIfDuplicate(nickname: String) {
        garageEntriesRepository.executeTransaction {
            garageEntry.name = nickname
        }

        updateTitle(nickname, mutableBikeModel.value?.articleDescription)

        onNicknameSaved.postCall()
    }

    /**
     * screenEnabled is the inverse of blocked. The current stack trace is logged at debug level.
     */
    private fun setUiBlocked(blocked: Boolean) {
        mutableScreenEnabled.postValue(blocked.not())
        logger?.debug(Arrays.toString(Thread.currentThread().stackTrace))
    }

    /**
     * Returns null when the resolver call fails, and otherwise the second element of the pair.
     * Setting mutableBikeData.value needs the main thread, which viewModelScope provides in
     * updateBikeModel.
     */
    suspend fun loadBikeModel(articleId: String) = resolverRepository.getBikeModelByArticleId(articleId).getOrNull()
        ?.second
        ?.also {
            mutableBikeData.value = AppBikeData(it)
        }

    /**
     * The model, or null on failure, is set on the main thread, which triggers
     * bikeModelDataObserver.
     */
    private fun updateBikeModel(articleId: String) = viewModelScope.launch {
        mutableBikeModel.value = loadBikeModel(articleId)
    }

    /**
     * A null device id leaves ccuDevice unchanged, and an unknown id can set it to whatever the
     * repository returns.
     */
    private fun loadCcuDevice() {
        val deviceId = garageEntry.deviceId
        if (deviceId != null) {
            ccuDevice = ccuDeviceRepository.getById(deviceId)
        }
    }

    /**
     * The article id is read before the delete, because a deleted Realm object can no longer be
     * read. The deletion event is posted before the analytics log.
     */
    private fun removeBike(garageEntry: GarageEntry) = viewModelScope.launch {
        val articleId = garageEntry.articleId

        if (garageEntry.deviceId != null) {
            removeOperatingConditionJoiner()
        }

        val customerId = loginManager.getLoggedInUser().customerId

        garageEntriesRepository.delete(customerId, garageEntry)
        onBikeArticleDataDeleted.postCall()

        analyticsLogger.log("garage_remove_bike", hashMapOf("article_id" to articleId))
    }

    /**
     * Both a loaded CCU device and a device id are required; otherwise no joiner is removed.
     */
    private fun removeOperatingConditionJoiner() {
        ccuDevice?.let { ccuDevice ->
            garageEntry.deviceId?.let { deviceId ->
                OperatingConditionJoinerManager.removeJoiner(ccuDevice.getProtocol(), deviceId)
            }
        }
    }

    companion object {

        const val MAX_NICKNAME_LENGTH_DEBUG = 50
        const val MAX_NICKNAME_LENGTH_RELEASE = 10
    }

    /**
     * Scans the ids of all entries, and returns false when the repository returns null.
     */
    fun bikeExists(garageEntryId: String) =
        garageEntriesRepository.getAll()?.map { it._id }?.contains(garageEntryId) ?: false

    fun onBikeStatusButtonClicked() {
        logger?.verbose("onBikeStatusButtonClicked articleData: $garageEntry")

        // pageTitle must already hold a value, or the !! throws. It is posted from init once the
        // title is known.
        if (garageEntry.isConnected()) {
            bikeOperatingConditionSelected.postValue(
                GarageEntryWithTitleImpl(
                    garageEntry,
                    pageTitle.value!!
                )
            )
        } else {
            bikeNotConnected.call()
        }
    }

    fun onAppDiagnosticsButtonClicked() {
        logger?.verbose("onAppDiagnosticsButtonClicked articleData: $garageEntry")
        // Unlike the bike status button, this path does not check the connection.
        bikeVirtualCcuSelected.postValue(
            GarageEntryWithTitleImpl(
                garageEntry,
                pageTitle.value!!
            )
        )
    }

    fun transformToBikeStatusButtonVisibility(bikeData: BikeData): Int {
        logger?.verbose("transformToBikeStatusButtonVisibility bikeData: $bikeData")
        // Depends only on whether the bike data supports the base service.
        return if (bikeData.supportsBaseService) View.VISIBLE else View.GONE
    }

    fun transformToVirtualCcuButtonVisibility(bikeData: BikeData): Int {
        logger?.verbose("transformToVirtualCcuButtonVisibility bikeData: $bikeData")
        // Shown for a bike claimed on a virtual CCU, whose device id names it (e.g. tcp:127.0.0.12)
        return if (garageEntry.deviceId?.let { VirtualCcuController.isCorrectVirtualCcu(it) } == true) View.VISIBLE else View.GONE
    }
}
