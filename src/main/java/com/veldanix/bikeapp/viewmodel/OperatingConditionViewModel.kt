/*
 * Shows a bike's operating condition: the stored vehicle status, its error list and how many hours
 * the bike has run. Construction reads the garage entry and starts loading the bike model. When
 * the model arrives, the linked CCU device is loaded and its cached status is shown. A Realm
 * listener is attached, and the joiner for the device's protocol is chosen. syncOperatingCondition
 * asks that joiner for fresh status, and its callbacks update the LiveData fields.
 * storeVehicleStatus writes the status back to the device, which fires the listener and redraws
 * the screen, so a sync does nothing until the model has loaded.
 */
package com.veldanix.bikeapp.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.veldanix.bikeapp.ccu.OperatingConditionJoiner
import com.veldanix.bikeapp.ccu.OperatingConditionJoinerListener
import com.veldanix.bikeapp.ccu.OperatingConditionJoinerManager
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.impl.AppBikeError
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.MobResponseCodes
import com.veldanix.mob.ccu.CcuServiceError
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.services.base.params.VehicleStatus

import io.realm.RealmChangeListener

import java.text.DateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OperatingConditionViewModel(
    private val garageEntryId: String,
    private val loginManager: LoginManager,
    private val resolverRepository: ResolverRepository,
    private val garageEntriesRepository: GarageEntriesRepository,
    private val ccuDeviceRepository: CcuDeviceRepository,
    private val logger: Logger?
) : ViewModel(), OperatingConditionJoinerListener {

    private val timeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
    private val mutableBikeModel = MutableLiveData<BikeModel>()
    private val mutableVehicleStatus = MutableLiveData<VehicleStatus>()

    private val mutableVehicleStatusSyncInProgress = MutableLiveData<Boolean>()
    val vehicleStatusSyncInProgress: LiveData<Boolean> = mutableVehicleStatusSyncInProgress

    private val mutableLastUpdateTimestamp = MutableLiveData<String>()
    val lastUpdateTimestamp: LiveData<String> = mutableLastUpdateTimestamp

    private val mutableBikeErrors = MutableLiveData<List<AppBikeError>>()
    val bikeErrors: LiveData<List<AppBikeError>> = mutableBikeErrors

    private val mutableBikeErrorsCount = MutableLiveData<String>()

    private val mutableNoErrorsVisibility = MutableLiveData<Int>()
    val noErrorsVisibility = mutableNoErrorsVisibility

    private val mutableResultError = MutableLiveData<Result>()
    val resultError: LiveData<Result> = mutableResultError

    private val mutableIsReloadButtonActive = MutableLiveData(false)
    val isReloadButtonActive: LiveData<Boolean> = mutableIsReloadButtonActive

    /**
     * Set once in init and never reassigned, so it holds the entry as read at construction.
     */
    private var garageEntry: GarageEntry
    private var ccuDevice: CcuDevice? = null
    private var formattedHours = MutableLiveData("")

    private var operatingConditionJoiner: OperatingConditionJoiner? = null

    init {
        logger?.tag = javaClass.simpleName
        logger?.verbose("init")

        // runBlocking holds the constructing thread until the read finishes, and the `!!` throws a
        // NullPointerException if no entry has this id.
        garageEntry = runBlocking {
            garageEntriesRepository.getById(garageEntryId)!!
        }

        // The second init block registers the observers after this launch. Because observeForever
        // delivers a value that is already set, the model reaches bikeModelObserver even if the
        // launch finishes first.
        loadBikeModel(garageEntry.articleId)
    }

    private val bikeModelObserver: Observer<BikeModel> = object : Observer<BikeModel> {
        // The bikeModel argument is ignored. A null model, as posted when the resolver fails,
        // still loads the device.
        override fun onChanged(bikeModel: BikeModel?) {
            garageEntry.deviceId?.let { deviceId ->
                ccuDevice?.removeAllChangeListeners()
                loadCcuDevice(garageEntry._id)
                ccuDevice?.let { device ->
                    prepareOperatingConditions(ccuDevice = device, deviceId = deviceId)
                }
                ccuDevice?.addChangeListener(RealmChangeListener<CcuDevice> { updatedDevice ->
                    prepareOperatingConditions(ccuDevice = updatedDevice, deviceId = deviceId)
                })
            }
        }
    }

    private fun prepareOperatingConditions(
        ccuDevice: CcuDevice,
        deviceId: String
    ) {
        // A Realm object becomes invalid once it is deleted, and the change listener can still
        // fire with such an object.
        if (ccuDevice.isValid().not()) {
            return
        }
        loadOperatingCondition()
        mutableIsReloadButtonActive.value = true
        // The joiner is looked up again on every call, so it follows the device's current
        // protocol.
        operatingConditionJoiner = OperatingConditionJoinerManager.getJoiner(ccuDevice.getProtocol(), deviceId)
    }

    private val vehicleStatusObserver: Observer<VehicleStatus> = object : Observer<VehicleStatus> {
        override fun onChanged(vehicleStatus: VehicleStatus?) {
            val timeInMillis = System.currentTimeMillis()
            val date = java.util.Date(timeInMillis)
            // This is the time the status was received. loadOperatingCondition uses the stored
            // vehicleStatusTs instead.
            mutableLastUpdateTimestamp.value = timeFormat.format(date)

            // update bike errors
            val list = vehicleStatus!!.bikeErrors().map {
                AppBikeError(it.description, it.timestamp.toLong())
            }
            mutableBikeErrors.value = list
            // This reads back the list just set. An empty list gives true, and a null value gives
            // false.
            setErrorCount(bikeErrors.value?.size == 0)
        }
    }

    init {
        mutableBikeModel.observeForever(bikeModelObserver)
        mutableVehicleStatus.observeForever(vehicleStatusObserver)
    }

    override fun onCleared() {
        super.onCleared()
        mutableBikeModel.removeObserver(bikeModelObserver)
        mutableVehicleStatus.removeObserver(vehicleStatusObserver)
        ccuDevice?.removeAllChangeListeners()
    }

    override fun onEvent(ccuServiceEvent: CcuServiceEvent) {
        logger?.verbose("onEvent $ccuServiceEvent")

        // postValue is used because these callbacks may arrive off the main thread. The reload
        // button is disabled while a sync runs, and other events change nothing.
        when (ccuServiceEvent) {
            CcuServiceEvent.STARTED,
            CcuServiceEvent.RESUMED -> {
                mutableVehicleStatusSyncInProgress.postValue(true)
                logger?.verbose("mutableIsReloadButtonActive false")
                mutableIsReloadButtonActive.postValue(false)
            }
            CcuServiceEvent.SUSPENDED,
            CcuServiceEvent.COMPLETED -> {
                mutableVehicleStatusSyncInProgress.postValue(false)
                logger?.verbose("mutableIsReloadButtonActive true")
                mutableIsReloadButtonActive.postValue(true)
            }
            else -> {
            }
        }
    }

    override fun onSuccess(vehicleStatus: VehicleStatus) {
        logger?.verbose("onSuccess $vehicleStatus")
        mutableVehicleStatus.postValue(vehicleStatus)
    }

    override fun onError(error: Result) {
        logger?.verbose("onError $error")
        // An INCORRECT_PASSWORD response is shown as a login_failed error. Every other error is
        // passed through unchanged, and the reload button is enabled again either way.
        val errorToPost = if (error.responseCode == MobResponseCodes.INCORRECT_PASSWORD) {
            Result(CcuServiceError.login_failed)
        } else {
            error
        }
        mutableResultError.postValue(errorToPost)
        mutableIsReloadButtonActive.postValue(true)
    }

    /**
     * This does nothing while ccuDevice or the joiner is null, that is, before the bike model has
     * loaded. The returned Job lets the caller wait for or cancel the request.
     */
    fun syncOperatingCondition(): Job {
        return viewModelScope.launch {
            logger?.verbose("syncOperatingCondition() called")
            ccuDevice?.let {
                operatingConditionJoiner?.get(loginManager.getLoggedInUser().ccuPassword, it.vin, this@OperatingConditionViewModel)
            }
        }
    }

    private fun loadBikeModel(articleId: String) = viewModelScope.launch {
        // A failed lookup sets null rather than leaving the old value. The model is the second
        // item of the successful pair.
        mutableBikeModel.value = resolverRepository.getBikeModelByArticleId(articleId).getOrNull()?.second
    }

    /**
     * ccuDevice is reassigned only when the entry is valid and has a deviceId. Otherwise it keeps
     * its previous value.
     */
    private fun loadCcuDevice(garageEntryId: String) {
        garageEntriesRepository.getById(garageEntryId)?.let { garageEntry ->
            if (garageEntry.isValid()) {
                garageEntry.deviceId?.let { ccuDeviceId ->
                    ccuDevice = ccuDeviceRepository.getById(ccuDeviceId)
                }
            }
        }
    }

    private fun loadOperatingCondition() {
        ccuDevice?.let { device ->

            if (device.isValid().not()) {
                return
            }

            // Convert status JSON back to VehicleStatus object
            val gson = Gson()
            // For a null JSON string, Gson returns null, which the null-safe run below skips.
            val vehicleStatus = gson.fromJson(device.vehicleStatusJson, VehicleStatus::class.java)

            // Display last update date
            device.vehicleStatusTs?.run {
                mutableLastUpdateTimestamp.postValue(timeFormat.format(this))
            }

            // Display status
            vehicleStatus?.run {
                // The total is shown with one decimal, so 12.34 becomes "12.3". Locale.ROOT keeps
                // the dot as the decimal separator whatever the device locale is.
                formattedHours.postValue(String.format(Locale.ROOT, "%.1f", operationHours().total.toDouble()))

                // Prepare bike errors list
                val list: MutableList<AppBikeError> = ArrayList()
                vehicleStatus.bikeErrors().forEach { error ->
                    val appBikeError = AppBikeError(error.description, error.timestamp.toLong())
                    list.add(appBikeError)
                }
                setErrorCount(vehicleStatus.bikeErrors().isEmpty())
                mutableBikeErrors.postValue(list.toList())
            }
        }
    }

    /**
     * With no errors, the count becomes "0" and the empty-state view is shown. Otherwise that view
     * is made INVISIBLE, so it keeps its layout space.
     */
    private fun setErrorCount(isNoError: Boolean) {
        if (isNoError) {
            mutableBikeErrorsCount.postValue("0")
            mutableNoErrorsVisibility.postValue(View.VISIBLE)
        } else {
            mutableNoErrorsVisibility.postValue(View.INVISIBLE)
        }
    }

    override fun storeVehicleStatus(vehicleStatus: VehicleStatus) {

        // This runs on Main because Realm objects are bound to the thread that loaded them, and
        // ccuDevice was loaded there. The write fires the device's change listener, which calls
        // prepareOperatingConditions to redraw from the stored data.
        viewModelScope.launch(Dispatchers.Main) {
            ccuDeviceRepository.executeTransaction {
                ccuDevice?.vehicleStatusJson = vehicleStatus.toString()
                // The stored timestamp is the time of this write, and it is what
                // loadOperatingCondition shows as the last update.
                ccuDevice?.vehicleStatusTs = Date()
            }
        }
    }
}
