/*
 * Ties one garage entry's page to Bluetooth claiming and navigation. It keeps a pairing of the
 * stored garage entry and the page title, rebuilt whenever either side changes, and hands that
 * pairing out through single-shot events when the Bluetooth or settings icon is tapped. When
 * Bluetooth is supported, tapping the icon instead starts discovery over the device ids already
 * stored in the garage. A discovered bike is saved as a device and linked to this entry. The entry
 * listener and the title observer registered at construction are removed in onCleared.
 */
package com.veldanix.bikeapp.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.GarageEntryWithTitle
import com.veldanix.bikeapp.model.impl.GarageEntryWithTitleImpl
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.services.BikeDiscovery
import com.veldanix.bikeapp.util.BluetoothConnectionState
import com.veldanix.kmrc.io.ksocket.KTransportProtocol
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.services.base.params.VehicleStatus
import com.veldanix.mob.utils.MobsdkConfig
import kotlinx.coroutines.launch

class BikeGaragePageViewModel(
    val garageEntryId: String,
    private val loginManager: LoginManager,
    resolverRepository: ResolverRepository,
    garageEntriesRepository: GarageEntriesRepository,
    private val ccuDeviceRepository: CcuDeviceRepository,
    engineMapRepository: EngineMapRepository,
    logger: Logger?,
    analyticsLogger: AnalyticsLogger
) : GaragePageViewModel(
    modelId = null,
    garageEntryId = garageEntryId,
    loginManager = loginManager,
    resolverRepository = resolverRepository,
    garageEntriesRepository = garageEntriesRepository,
    ccuDeviceRepository = ccuDeviceRepository,
    engineMapRepository = engineMapRepository,
    logger = logger,
    analyticsLogger = analyticsLogger
) {
    /**
     * Assigned from outside; while it is null, claimBike launches but discovery never runs.
     */
    var bikeDiscovery: BikeDiscovery? = null
    /**
     * Stays null until both a garage entry and a non-null page title exist; either the entry
     * listener or the title observer may set it first.
     */
    private var garageEntryWithTitle: GarageEntryWithTitle? = null

    /**
     * Single-shot events, so one tap is delivered once and not replayed after a configuration
     * change.
     */
    val bikeBluetoothSelected = SingleLiveEvent<GarageEntryWithTitle>()
    val bikeSettingsSelected = SingleLiveEvent<GarageEntryWithTitle>()

    /**
     * Kept as a field because observeForever has no lifecycle owner, so onCleared needs this exact
     * instance to unregister it.
     */
    private val titleObserver: Observer<String>

    init {
        logger?.tag = BikeGaragePageViewModel::class.java.simpleName
        logger?.debug("init")

        garageEntry?.let {
            setGarageEntryWithTitle(it)
        }

        // Rebuilds the pairing whenever the stored entry changes, but only once a title is
        // present.
        garageEntry?.addChangeListener<GarageEntry> {
            setGarageEntryWithTitle(it)
        }

        titleObserver = Observer {
            if (it != null) {
                garageEntry?.let { garageEntry ->
                    garageEntryWithTitle = GarageEntryWithTitleImpl(garageEntry, it)
                }
            }
        }
        pageTitle.observeForever(titleObserver)

    }

    /**
     * Does nothing while pageTitle has no value; the title observer builds the pairing once a
     * title arrives.
     */
    private fun setGarageEntryWithTitle(newGarageEntryWithTitle: GarageEntry) {
        pageTitle.value?.let {
            garageEntryWithTitle = GarageEntryWithTitleImpl(newGarageEntryWithTitle, it)
        }
    }

    override fun onBluetoothIconClicked() {
        super.onBluetoothIconClicked()
        logger?.verbose("onBluetoothIconClicked articleData: ${garageEntry}")
        // Only the SUPPORTED state starts a claim; any other state navigates with the cached
        // pairing, which may still be null.
        if (bluetoothConnectionState.value == BluetoothConnectionState.SUPPORTED) {
            claimBike()
        } else {
            bikeBluetoothSelected.value = garageEntryWithTitle
        }
    }

    override fun onBikeSettingsIconClicked() {
        super.onBikeSettingsIconClicked()
        logger?.verbose("onBikeSettingsButtonClicked articleData: ${garageEntry}")
        bikeSettingsSelected.value = garageEntryWithTitle
    }

    /**
     * Starts bike discovery for the device ids of all garage entries that have one.
     */
    private fun claimBike() = viewModelScope.launch {
        logger?.verbose("onClaimBike")

        // The filter drops entries with a null or empty deviceId, which is what makes the later !!
        // hold. For example, ids "a", null and "" yield ["a"], and a null result from getAll
        // yields an empty list.
        val ids = garageEntriesRepository.getAll()?.filter {
            !it.deviceId.isNullOrEmpty()
        }?.map {
            it.deviceId!!
        } ?: emptyList()

        // mobsdk.claimCcu names the CCU to claim over TCP (e.g. tcp:127.0.0.12, a virtual CCU of the app);
        // left empty, the bike is claimed over RFCOMM
        val imei: String? = MobsdkConfig.get("mobsdk.claimCcu").ifEmpty { null }
        val protocol = if (imei == null) KTransportProtocol.RFCOMM else KTransportProtocol.TCP
        bikeDiscovery?.run(
            ids,
            protocol,
            imei,
            loginManager.getLoggedInUser().ccuPassword
        )
    }

    override fun onNewBike(ccuDevice: CcuDevice, status: VehicleStatus) {
        handleNewVehicle(ccuDevice, status)
        // postValue can be called from any thread, and the state change is applied later on the
        // main thread.
        mutableBikeBluetoothState.postValue(BluetoothConnectionState.CONNECTED)
        mutableBluetoothLabelVisibility.postValue(View.GONE)
    }

    override fun onError(error: Result) {
        logger?.error("Error getting the operating conditions from the bike")
    }

    override fun onEvent(ccuServiceEvent: CcuServiceEvent) {
        logger?.verbose("BikeGaragePageViewModel.onEvent $ccuServiceEvent")
    }

    /**
     * The device row is inserted before the entry points at its id. The vehicle status and the
     * analytics event follow only after the link is written.
     */
    private fun handleNewVehicle(ccuDevice: CcuDevice, status: VehicleStatus) = viewModelScope.launch {
        val deviceIdForUpdate = ccuDevice._id
        ccuDeviceRepository.insert(ccuDevice)

        garageEntriesRepository.executeTransaction {
            garageEntry!!.deviceId = deviceIdForUpdate
        }

        storeVehicleStatus(status)

        analyticsLogger.log("claiming_successful", hashMapOf("VIN" to ccuDevice.vin))
    }



    override fun onCleared() {
        super.onCleared()
        // Undoes the addChangeListener registered in init, so the stored entry no longer calls
        // back into a cleared view model.
        garageEntry?.removeAllChangeListeners()
        pageTitle.removeObserver(titleObserver)
    }
}
