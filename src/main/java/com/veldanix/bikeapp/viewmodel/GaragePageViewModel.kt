/*
 * Backs a garage page that shows one bike: its titles, image, Bluetooth indicator and an
 * operating-conditions panel with last-uploaded engine map and operating hours. Bike data comes
 * from the resolver repository by article id and is posted into mutableBikeData; one observer
 * derives titles and visibilities from it, while its front-image href is paired with the view's
 * requested size to load a bitmap. A stored GarageEntry, when one exists, drives updates through a
 * Realm change listener that reloads the model, CCU device and panel data. Operating-conditions
 * results arrive through the OperatingConditionJoinerListener callbacks and are written back to
 * the CCU device record. Kotlin runs the two init blocks and the property initializers in
 * declaration order, so the observers each block uses must stay declared above it.
 */
package com.veldanix.bikeapp.viewmodel

import android.graphics.Bitmap
import android.util.Size
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.veldanix.R
import com.veldanix.bikeapp.ccu.OperatingConditionJoiner
import com.veldanix.bikeapp.ccu.OperatingConditionJoinerListener
import com.veldanix.bikeapp.ccu.OperatingConditionJoinerManager
import com.veldanix.bikeapp.extension.androidx.lifecycle.transformations.combineLatest
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.BikeData
import com.veldanix.bikeapp.model.GaragePageViewModelable
import com.veldanix.bikeapp.model.impl.AppBikeData
import com.veldanix.bikeapp.model.impl.ArticleBrand
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.platform.impl.AppBranding
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.services.BikeDiscovery
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.util.BluetoothConnectionState
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.services.base.params.VehicleStatus

import io.realm.RealmChangeListener

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class GaragePageViewModel(
    modelId: String?,
    private val garageEntryId: String?,
    private val loginManager: LoginManager,
    private val resolverRepository: ResolverRepository,
    val garageEntriesRepository: GarageEntriesRepository,
    private val ccuDeviceRepository: CcuDeviceRepository,
    val engineMapRepository: EngineMapRepository,
    protected val logger: Logger?,
    val analyticsLogger: AnalyticsLogger
) : ViewModel(),
    BikeDiscovery.BikeReceiver,
    GaragePageViewModelable,
    OperatingConditionJoinerListener {

    /**
     * Loaded in the first init block when a garageEntryId is given; stays null otherwise, and then
     * every title falls back to the bike data alone.
     */
    var garageEntry: GarageEntry? = null

    override fun onBluetoothIconClicked() {
        logger?.verbose("onBluetoothIconClicked")

    }

    override fun onBikeSettingsIconClicked() {
        logger?.verbose("onBikeSettingsButtonClicked")
    }

    override fun onOperatingConditionsClicked() {
        logger?.verbose("onOperatingConditionsClicked")

        // The visibility is read once, so after the first branch posts VISIBLE the second check
        // still sees the old GONE value and the panel does not flip straight back. The field
        // starts as GONE, so the first click opens the panel and fetches data.
        val ocVisibility = mutableOperatingConditionsVisibility.value

        if (ocVisibility != null && ocVisibility == View.GONE) {
            mutableOperatingConditionsVisibility.postValue(View.VISIBLE)
            fetchNewOperatingConditionsData()
        }

        if (ocVisibility != null && ocVisibility == View.VISIBLE) {
            mutableOperatingConditionsVisibility.postValue(View.GONE)
        }

    }

    /**
     * Does nothing until loadCcuDevice has found a device; the joiner then reports back to this
     * ViewModel through onSuccess and storeVehicleStatus.
     */
    private fun fetchNewOperatingConditionsData() {
        ccuDevice?.let {
            operatingConditionJoiner?.get(
                loginManager.getLoggedInUser().ccuPassword, ccuDevice!!.vin, this
            )
        }
    }

    // EXTENSION -> OPERATING CONDITIONS
    override fun onSuccess(vehicleStatus: VehicleStatus) {
        val hoursString =
            String.format(Locale.ROOT, "%.1f", vehicleStatus.operationHours().total)
        setOperatingConditionsHours(hoursString)
    }

    /**
     * The write runs inside a repository transaction on the main dispatcher; when no CCU device is
     * loaded, the transaction body changes nothing.
     */
    override fun storeVehicleStatus(vehicleStatus: VehicleStatus) {
        viewModelScope.launch(Dispatchers.Main) {
            ccuDeviceRepository.executeTransaction {
                ccuDevice?.vehicleStatusJson = vehicleStatus.toString()
                ccuDevice?.vehicleStatusTs = Date()
            }
        }
    }

    /**
     * Set by loadCcuDevice and read by updateDisplayedEntry for the stored vehicle status JSON.
     */
    private var ccuDevice: CcuDevice? = null
    private var operatingConditionJoiner: OperatingConditionJoiner? = null


    // END EXTENSION -------------------------------------------------------------------------------

    open fun getBikeDescription(bikeData: BikeData): String {
        logger?.verbose("transformToTitle bikeData: $bikeData")

        return bikeData.articleDescription ?: ""
    }

    open fun getBikeEditionAndYear(bikeData: BikeData): String {
        logger?.verbose("transformToSubtitle bikeData: $bikeData")
        val year = bikeData.modelYear?.toString()
        val edition = bikeData.articleEdition

        return when {
            // For example, edition "R" with model year 2021 gives "R 2021"; with neither value the
            // result is empty.
            edition != null && year != null -> "$edition $year"
            edition != null && year == null -> edition
            edition == null && year != null -> year
            else -> ""
        }
    }

    open fun transformToBikeSupportsOperatingConditionsVisibility(bikeData: BikeData): Int {
        logger?.verbose("transformToOperatingConditionsVisibility bikeData: $bikeData")

        // Shown only for bikes whose data reports support for the WiFi configuration service.
        return if (bikeData.supportsWifiConfigService) View.VISIBLE else View.GONE
    }

    // LIVE DATA PROPERTIES ------------------------------------------------------------------------

    private val mutableBikeData = MutableLiveData<BikeData>()
    private val mutableRequestedImageSize = MutableLiveData<Size>()
    private val mutableImage = MutableLiveData<Bitmap>()
    private val mutableTitle = MutableLiveData<String>()
    private val mutablePageTitle = MutableLiveData<String>()
    private val mutableSubtitle = MutableLiveData<String>()
    private val mutableTopTitle = MutableLiveData<String>()
    private val mutableBikeBluetoothVisibility = MutableLiveData<Int>()
    val mutableBikeBluetoothState = MutableLiveData<BluetoothConnectionState>()
    val mutableBluetoothLabelVisibility = MutableLiveData<Int>()
    private val mutableTopTitleVisibility = MutableLiveData<Int>()

    /**
     * Starts as GONE, which onOperatingConditionsClicked relies on to treat the first click as
     * opening the panel.
     */
    val mutableOperatingConditionsVisibility = MutableLiveData(View.GONE)
    /**
     * The mapping-name and hours texts show "-" until updateDisplayedEntry or onSuccess supplies a
     * value.
     */
    private val mutableOperatingConditionsMappingName = MutableLiveData("-")
    private val mutableOperatingConditionsOperatingHours = MutableLiveData("-")

    private val mutableBikeSupportsOperatingConditionsVisibility = MutableLiveData<Int>()

    // -------------------------------------------------------------------------------------------

    override val requestedImageSize: MutableLiveData<Size> = mutableRequestedImageSize

    override val image: LiveData<Bitmap> = mutableImage

    // -------------------------------------------------------------------------------------------

    protected val pageTitle: LiveData<String> = mutablePageTitle

    private val mutableBikeModel = MutableLiveData<BikeModel>()
    val bikeModel: MutableLiveData<BikeModel> = mutableBikeModel

    private val imageHrefSource: LiveData<String?>
    private val imageHrefSize: LiveData<Pair<String?, Size>>
    override val bikeNotConnected = SingleLiveEvent<Void>()
    override val bikeData: LiveData<BikeData> = mutableBikeData
    override val bluetoothVisibility: LiveData<Int> = mutableBikeBluetoothVisibility
    override val bikeSupportsOperatingConditionsVisibility: LiveData<Int> =
        mutableBikeSupportsOperatingConditionsVisibility
    override val bluetoothConnectionState: LiveData<BluetoothConnectionState> = mutableBikeBluetoothState
    override val bluetoothLabelVisibility: LiveData<Int> = mutableBluetoothLabelVisibility
    override val title: LiveData<String> = mutableTitle
    override val subtitle: LiveData<String> = mutableSubtitle
    override val topTitle: LiveData<String> = mutableTopTitle
    override val topTitleVisibility: LiveData<Int> = mutableTopTitleVisibility
    override val operatingConditionsVisibility: LiveData<Int> = mutableOperatingConditionsVisibility
    override val operatingConditionsMappingName: LiveData<String> = mutableOperatingConditionsMappingName
    override val operatingConditionsOperatingHours: LiveData<String> = mutableOperatingConditionsOperatingHours

    // -------------------------------------------------------------------------------------------

    private val dataObserver = object : Observer<BikeData> {
        // Uses the garageEntry field here, so a named entry overrides the bike's own description
        // in the titles.
        override fun onChanged(bikeData: BikeData) {
            setNickname(garageEntry, bikeData)
            setBluetoothIndicatorVisibility(bikeData)
            mutableBikeSupportsOperatingConditionsVisibility.value =
                transformToBikeSupportsOperatingConditionsVisibility(bikeData)
        }
    }

    private val imageHrefSizeObserver: Observer<Pair<String?, Size>> = object : Observer<Pair<String?, Size>> {
        override fun onChanged(imageHrefSizePair: Pair<String?, Size>?) {
            imageHrefSizePair!!.apply {
                // an empty size means the view has not been measured yet
                if (second == Size(0, 0)) {
                    logger?.verbose("imageHrefSizeObserver(imageHref: String, size: Size) -> ($first, $second) bitmap load skipped")
                    return
                }

                loadBikeModelBitmap(first, second)
            }
        }
    }

    init {
        logger?.apply {
            // Tags log output with the runtime subclass name, because
            // this@GaragePageViewModel::class resolves to the concrete class.
            tag = this@GaragePageViewModel::class.java.simpleName
        }

        logger?.debug("init")
        logger?.verbose("init Live Data")

        mutableBikeData.observeForever(dataObserver)
        // Each new BikeData yields its front image href, and combineLatest joins it with
        // requestedImageSize into the pair that imageHrefSizeObserver loads from.
        imageHrefSource = Transformations.map(mutableBikeData) {
            it.frontImageHref
        }
        imageHrefSize = combineLatest(imageHrefSource, requestedImageSize)
        imageHrefSize.observeForever(imageHrefSizeObserver)

        modelId?.let {
            this.loadBikeModel(it)
        }

        garageEntryId?.let {
            // Must run in this first block because the second init block reads garageEntry to
            // register its listener and show the entry.
            this.garageEntry = garageEntriesRepository.getById(garageEntryId)
        }

    }

    override fun onCleared() {
        logger?.verbose("onCleared")

        mutableBikeData.removeObserver(dataObserver)
        // Both observers were added with observeForever, so they stay attached until removed here.
        imageHrefSize.removeObserver(imageHrefSizeObserver)

        mutableBikeBluetoothState.removeObserver(bluetoothObserver)

        // Drops the Realm listener added in the second init block so it cannot call
        // updateDisplayedEntry after the ViewModel is cleared.
        garageEntry?.removeAllChangeListeners()

        super.onCleared()
    }

    // OBSERVERS -----------------------------------------------------------------------------------

    private val bluetoothObserver = object : Observer<BluetoothConnectionState> {
        override fun onChanged(bluetoothConnectionState: BluetoothConnectionState?) {
            // Only SUPPORTED (entry present but not connected) shows the label; CLAIMED and
            // UNSUPPORTED hide it.
            if (bluetoothConnectionState == BluetoothConnectionState.SUPPORTED) {
                mutableBluetoothLabelVisibility.value = View.VISIBLE
            } else {
                mutableBluetoothLabelVisibility.value = View.GONE
            }
        }
    }

    init {
        // bluetoothObserver is declared above this block, so it is already initialized when
        // registered; the UNSUPPORTED default then hides the label until an entry is shown.
        mutableBikeBluetoothState.observeForever(bluetoothObserver)
        mutableBikeBluetoothState.value = BluetoothConnectionState.UNSUPPORTED

        garageEntry?.let {
            updateDisplayedEntry(it)
        }

        garageEntry?.addChangeListener(RealmChangeListener<GarageEntry> {
            // Skips notifications for an entry that is no longer valid, so a deleted entry is not
            // read.
            if (it.isValid) {
                updateDisplayedEntry(it)
            }
        })
    }


    private fun loadBikeModel(articleId: String) = viewModelScope.launch {
        // The elvis branch runs only when the result holds no value, since the let block ends in
        // postValue, which returns Unit.
        resolverRepository.getBikeModelByArticleId(articleId).getOrNull()?.let {
            (_, bikeModel) ->
            logger?.verbose("observed data: $bikeModel")

            mutableBikeModel.postValue(bikeModel!!)
            // Posting new bike data re-runs dataObserver and, through imageHrefSource, the image
            // loading.
            mutableBikeData.postValue(AppBikeData(bikeModel))
        } ?: MainApplication.bikeModelRemovedErrorMessage("GaragePageViewModel")
    }

    private fun loadBikeModelBitmap(imageHref: String?, size: Size) = viewModelScope.launch {
        logger?.verbose("loadBikeModelBitmap(imageHref: String, size: Size) -> ($imageHref, $size)")

        // Returns from the coroutine when the bike data has no front-image href; a failed or empty
        // bitmap result leaves the current image in place.
        resolverRepository.getBikeModelBmpImage(imageHref ?: return@launch, size).getOrNull()?.let {
            (_, bitmap) ->
            bitmap?.also {
                lastRequestedImageSize = size
                // Assigned with value rather than postValue because viewModelScope runs on the
                // main dispatcher.
                mutableImage.value = it
            }
        }
    }

    // -------------------------------------------------------------------------------------------


    // OBSERVER ------------------------------------------------------------------------------------

    private fun setBluetoothIndicatorVisibility(bikeData: BikeData) {
        val bluetoothIndicatorVisibility =
            if (bikeData.supportsWifiConfigService) {
                View.VISIBLE
            } else {
                View.GONE
            }

        mutableBikeBluetoothVisibility.postValue(bluetoothIndicatorVisibility)
    }

    /**
     * Its null initializer runs after both init blocks, in declaration order.
     */
    private var lastRequestedImageSize: Size? = null

    // Transformers --------------------------------------------------------------------------------

    private fun setBluetoothIndicatorState(garageEntry: GarageEntry) {
        // A connected entry is CLAIMED; any other entry is SUPPORTED, which makes
        // bluetoothObserver show the label.
        mutableBikeBluetoothState.postValue(
            if (garageEntry.isConnected()) {
                BluetoothConnectionState.CLAIMED
            } else {
                BluetoothConnectionState.SUPPORTED
            }
        )
    }

    private fun updateDisplayedEntry(garageEntry: GarageEntry) {
        loadBikeModel(garageEntry.articleId)
        // mutableBikeData may still be empty here because loadBikeModel posts asynchronously;
        // setNickname then returns early, and dataObserver sets the titles once the data arrives.
        setNickname(garageEntry, mutableBikeData.value)
        setBluetoothIndicatorState(garageEntry)
        // Must run before the vehicle status is read below, because it replaces ccuDevice with the
        // device of this entry.
        loadCcuDevice(garageEntry._id)

        val updatedDeviceId = garageEntry.deviceId

        val customerId = loginManager.getLoggedInUser().customerId
        val updatedMappingData = engineMapRepository.getLastUploadedByDeviceId(customerId, updatedDeviceId)

        var mappingName: String? = null
        updatedMappingData?.let {
            // the factory map is marked by its resource id and resolved in setOperatingConditionsMappingName
            if (it.mapId == "FACTORY")
                // The resource id is turned into a string as a marker that
                // setOperatingConditionsMappingName recognises and replaces with the localized
                // text.
                mappingName = R.string.original_map.toString()
            else if (it.mapId != null) {
                engineMapRepository.getEngineMapByMappingId(it.mapId!!)?.let {
                       engineMap ->
                    if (EngineMapTypeConverter.calcHash(engineMap) == updatedMappingData.mapHash) {
                        mappingName = engineMap.name
                    }
                }
            } else {
                // An entry without a map id yields an empty name, which is shown as the "not
                // available" text.
                mappingName = ""
            }
        }

        var hours: Double? = null
        val gson = Gson()
        // With no CCU device the JSON argument is null, for which Gson returns null, so hours stay
        // null and the panel's hours text is not changed.
        val vehicleStatus = gson.fromJson(ccuDevice?.vehicleStatusJson, VehicleStatus::class.java)
        vehicleStatus?.operationHours()?.total?.let {
            hours = it
        }

        setOperatingConditionsPanelData(mappingName, hours)
    }

    private fun loadCcuDevice(garageEntryId: String) {
            // Looks the entry up again by id and leaves ccuDevice and the joiner unchanged when
            // the entry or its device id is missing.
            garageEntriesRepository.getById(garageEntryId)?.let {
                it.deviceId?.let {
                        deviceId ->
                    ccuDevice = ccuDeviceRepository.getById(deviceId)

                    ccuDevice?.also {
                        // The joiner is chosen by the device's protocol and is what
                        // fetchNewOperatingConditionsData queries.
                        operatingConditionJoiner = OperatingConditionJoinerManager.getJoiner(it.getProtocol(), deviceId)
                    }
                }
            }
    }

    private fun setNickname(garageEntry: GarageEntry?, bikeData: BikeData?) {
        bikeData?: return

        // The first brand configured by AppBranding selects the layout: KTM uses setKTMNickname
        // and every other brand uses setHQVNickname.
        val brand = AppBranding().brands.first().toString()
        if (brand == ArticleBrand.KTM.name) {
            setKTMNickname(garageEntry, bikeData)
        } else {
            setHQVNickname(garageEntry, bikeData)
        }
    }

    private fun setKTMNickname(garageEntry: GarageEntry?, bikeData: BikeData) {
        // A non-empty entry name becomes the main title, moves description plus edition and year
        // to the top line, and quotes the name in the page title.
        if (garageEntry != null && garageEntry.name != null && garageEntry.name!!.isNotEmpty()) {
            mutableTitle.value = garageEntry.name
            mutableSubtitle.value = ""
            mutableTopTitle.value = getBikeDescription(bikeData) + " " + getBikeEditionAndYear(bikeData)
            mutableTopTitleVisibility.value = View.VISIBLE
            mutablePageTitle.postValue("\"${garageEntry.name}\"")
        } else {
            mutableTitle.value = getBikeDescription(bikeData)
            mutableSubtitle.value = getBikeEditionAndYear(bikeData)
            mutableTopTitle.value = ""
            mutableTopTitleVisibility.value = View.INVISIBLE
            mutablePageTitle.postValue(getBikeDescription(bikeData))
        }
    }

    private fun setHQVNickname(garageEntry: GarageEntry?, bikeData: BikeData) {
        if (garageEntry != null && garageEntry.name != null && garageEntry.name!!.isNotEmpty()) {
            mutableTitle.value = garageEntry.name
            // With a name, the description, edition and year move into the subtitle and the top
            // title is hidden without clearing its text.
            mutableSubtitle.value = getBikeDescription(bikeData) + " " + getBikeEditionAndYear(bikeData)
            mutableTopTitleVisibility.value = View.INVISIBLE
            mutablePageTitle.postValue("\"${garageEntry.name}\"")
        } else {
            // Without a name, an edition is shown as the main title under a visible description;
            // without an edition, the description is the title.
            if (bikeData.articleEdition != null) {
                mutableTopTitle.value = getBikeDescription(bikeData)
                mutableTopTitleVisibility.value = View.VISIBLE
                mutableTitle.value = "${bikeData.articleEdition}"
            } else {
                mutableTopTitleVisibility.value = View.INVISIBLE
                mutableTitle.value = getBikeDescription(bikeData)
            }

            // The subtitle is the model year, or empty when none is known.
            bikeData.modelYear?.toString()?.let {
                mutableSubtitle.value = it
            } ?: let { mutableSubtitle.value = "" }

            mutablePageTitle.postValue(getBikeDescription(bikeData))
        }
    }

    private fun setOperatingConditionsMappingName(mappingName: String) {
        var mappingValue = mappingName
        // An empty name, from an entry without a map id, shows the "not available" text.
        if (mappingName.isEmpty()) {
            mappingValue = MainApplication.context.resources.getString(
                R.string.last_uploaded_mapping_not_available
            )
        } else if (mappingName == R.string.original_map.toString()) {
            mappingValue = MainApplication.context.resources.getString(
                R.string.original_map
            )
        }

        mutableOperatingConditionsMappingName.postValue(mappingValue)
    }

    private fun setOperatingConditionsHours(operatingHours: String) {
        var operatingHoursValue = ""
        if (operatingHours.isEmpty()) {
            operatingHoursValue = MainApplication.context.resources.getString(
                R.string.operating_hours_not_available
            )
        } else {
            // The value is formatted again so both callers show one decimal; for example 12.0 from
            // updateDisplayedEntry stays "12.0".
            val formatted = String.format(Locale.ROOT, "%.1f", operatingHours.toDouble())
            operatingHoursValue = MainApplication.context.resources.getString(
                R.string.operating_hours_value,
                formatted
            )
        }

        mutableOperatingConditionsOperatingHours.postValue(operatingHoursValue)
    }

    private fun setOperatingConditionsPanelData(mapName: String?, hours: Double?) {
        // A null name or null hours leaves the matching panel text as it was, so the "-" default
        // or an earlier value remains.
        mapName?.let { setOperatingConditionsMappingName(mapName) }
        hours?.let { setOperatingConditionsHours(hours.toString()) }
    }
}
