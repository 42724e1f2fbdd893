/*
 * Holds the UI state for the track-log list of one garage entry. At construction it looks up the
 * entry, loads that device's logs for the logged-in customer, and, when the CCU device record
 * exists, attaches the protocol's bucket downloader to the track repo along with an inner
 * receiver. Start-logging requests go to that downloader. The receiver's callbacks then reload the
 * list and publish progress, sync state and errors through LiveData.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.veldanix.bikeapp.ccu.CcuServicesAndroid
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.repo.impl.TrackDescriptorRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.ccu.BucketDownloader
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.tracklog.TrackDescriptor
import com.veldanix.mob.tracklog.TrackDownloadReceiver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TrackLogsListViewModel(
    private val garageEntryId: String,
    private val garageEntriesRepository: GarageEntriesRepository,
    private val ccuDeviceRepository: CcuDeviceRepository,
    private val trackDescriptorRepository: TrackDescriptorRepository,
    val engineMapRepository: EngineMapRepository,
    private val loginManager: LoginManager
) : ViewModel() {
    var syncError: Result? = null
    private val mutableLogsList = MutableLiveData<List<TrackDescriptor>>()
    val logsListLive: LiveData<List<TrackDescriptor>> = mutableLogsList
    private val mutableSyncInProgress = SingleLiveEvent<Boolean>()
    val syncInProgress: LiveData<Boolean> = mutableSyncInProgress
    val logEntrySelected = SingleLiveEvent<String>()

    /**
     * runBlocking holds the constructing thread until the lookup returns. A null entry leaves
     * ccuDeviceId null, so no list is loaded and no downloader is attached.
     */
    private val garageEntry: GarageEntry? = runBlocking { garageEntriesRepository.getById(garageEntryId) }
    val ccuDeviceId = garageEntry?.deviceId
    /**
     * The customer id is read once here and used for both list queries and downloads.
     */
    private val userId = loginManager.getLoggedInUser().customerId
    val progressPercentage = MutableLiveData(0)
    val bikeNotConnected = SingleLiveEvent<Void>()
    private var ccuDevice : CcuDevice? = null
    private var bucketDownloader: BucketDownloader? = null

    init {
        // This block must run before the next one, which reads the ccuDevice it assigns. A missing
        // device id or device record leaves bucketDownloader null.
        garageEntry?.deviceId?.let { ccuDeviceId: String ->
            updateLogsList(ccuDeviceId)
            ccuDevice = ccuDeviceRepository.getById(ccuDeviceId)
        }
        ccuDevice?.let { ccuDevice: CcuDevice ->
            val downloader = CcuServicesAndroid.getBucketDownloader(ccuDevice.getProtocol())
            bucketDownloader = downloader
            val trackRepo = trackDescriptorRepository.getTrackRepo()
            // Without a track repo the downloader is still stored, but no receiver is registered
            // from here.
            if (null != trackRepo) {
                downloader?.addListener(trackRepo)
                trackRepo.setAppReceiver(TrackDownloadReceiverImpl())
            }
        }
    }

    private fun updateLogsList(ccuDeviceId: String){
        val list = trackDescriptorRepository.getTrackLogDescriptorsByCcuDeviceId(userId, ccuDeviceId)
        // postValue allows calls from any thread, and observers get the list on a later
        // main-thread pass.
        mutableLogsList.postValue(list)
    }

    fun onStartLoggingClicked(){
        val device = ccuDevice
        val deviceId = garageEntry?.deviceId
        val downloader = bucketDownloader
        // If any of the three values is missing, nothing is downloaded and observers get a
        // bikeNotConnected event instead.
        if (null != device && null != deviceId && null != downloader){
            val ccuPassword = loginManager.getLoggedInUser().ccuPassword
            // The garage entry's device id fills both of the last two arguments.
            downloader.download(userId, ccuPassword, device.vin, deviceId, deviceId)
        }else{
            bikeNotConnected.postCall()
        }
    }

    fun onLogEntryClicked(logId: String){
        logEntrySelected.postValue(logId)
    }

    fun onDeleteLogEntry(logId: String){
        // Searches only the last published list. If the id is absent or the value is still
        // pending, nothing is deleted, but the list is still reloaded.
        mutableLogsList.value?.firstOrNull { it.id == logId }?.delete()
        ccuDeviceId?.let { updateLogsList(it) }
    }

    inner class TrackDownloadReceiverImpl : TrackDownloadReceiver {
        override fun onSuccess(ccuid: String, bucketsDownloaded: Int) {
            viewModelScope.launch (Dispatchers.Main){
                syncError = null
                // The double-bang holds because this receiver is only registered after init found
                // a non-null device id on the immutable garageEntry.
                updateLogsList(garageEntry!!.deviceId!!)
                mutableSyncInProgress.postValue(false)
                progressPercentage.postValue(100)
            }
        }

        override fun onEvent(ccuServiceEvent: CcuServiceEvent) {
            // Only STARTED and RESUMED reset progress to 0. The end of a sync is signalled through
            // onSuccess or onError instead.
            if (ccuServiceEvent == CcuServiceEvent.RESUMED || ccuServiceEvent == CcuServiceEvent.STARTED) {
                mutableSyncInProgress.postValue(true)
                progressPercentage.postValue(0)
            }
        }

        override fun onProgress(percent: Int) {
            progressPercentage.postValue(percent)
        }

        override fun onError(error: Result) {
            viewModelScope.launch(Dispatchers.Main){
                updateLogsList(garageEntry!!.deviceId!!)
                mutableSyncInProgress.postValue(false)
                // syncError is already set when observers handle the posted false, because
                // postValue delivers on a later main-thread message.
                syncError = error
            }
        }
    }

}
