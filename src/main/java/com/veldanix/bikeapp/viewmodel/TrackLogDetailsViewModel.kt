/*
 * Backs the details screen for one recorded track log. Construction does all the loading, in
 * declaration order. It finds the track descriptor for the logged-in user and device, loads the
 * note bucket keyed by its start time and formats that time. It then reads the engine map uploaded
 * at that moment and fills the map fields. The view observes the LiveData fields. Edited notes go
 * back through saveNotes, and goToDiagram raises a one-shot navigation event.
 */
package com.veldanix.bikeapp.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.realm.EngineMapHistoryEntry
import com.veldanix.bikeapp.model.realm.TrackLogBucket
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter
import com.veldanix.bikeapp.repo.impl.TrackDescriptorRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.repo.realm.TrackBucketRepository
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.mob.tracklog.TrackDescriptor

import java.text.DateFormat
import java.util.Date

class TrackLogDetailsViewModel(
    private val deviceId: String,
    private val logId: String,
    val loginManager: LoginManager,
    private val trackDescriptorRepository: TrackDescriptorRepository,
    private val trackBucketRepository: TrackBucketRepository,
    private val garageEntriesRepository: GarageEntriesRepository,
    private val engineMapRepository: EngineMapRepository,
) : ViewModel() {

    /**
     * Must be set before trackLogBucket, because getFullId reads it while that property
     * initializes.
     */
    private val userId: String = loginManager.getLoggedInUser().customerId

    private val trackLogDescriptor: TrackDescriptor? =
        trackDescriptorRepository.getTrackLogDescriptorsByIdentifier(logId, userId, deviceId)

    /**
     * The key joins user, device and start time. For example, user "u1", device "d7" and start
     * 5000 give "u1-d7-5000". With no descriptor, the null Long becomes the text "null" in the
     * key.
     */
    private val trackLogBucket: TrackLogBucket? = trackBucketRepository.getFirstTrackLogBucketByIdentifierFromRealm(getFullId(deviceId, trackLogDescriptor?.trackStartTimeMs.toString()))
    /**
     * Notes start as an empty string when no bucket matches.
     */
    val mutablePersonalNotesText = MutableLiveData(trackLogBucket?.notes ?: "")
    val goToDiagramCalled = SingleLiveEvent<Void>()

    /**
     * Date and time are formatted in the default locale. Each falls back to "-", so a missing
     * descriptor shows "- - -".
     */
    private val date = trackLogDescriptor?.let {
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(it.trackStartTimeMs)
    } ?: "-"
    private val time = trackLogDescriptor?.let {
        DateFormat.getTimeInstance(DateFormat.SHORT).format(it.trackStartTimeMs)
    } ?: "-"
    private val timestamp: String = "$date - $time"
    val logTimestamp = MutableLiveData(timestamp)

    /**
     * The starting state shows only the "map info unavailable" text. The init block switches this
     * when a history entry exists.
     */
    val extraInfoVisibility = MutableLiveData(View.VISIBLE)
    val basicFieldsVisibility = MutableLiveData(View.GONE)
    val advancedValuesVisibility = MutableLiveData(View.GONE)

    val trackTypeLabel = """${MainApplication.context.getString(R.string.ust_track_type_label)}:"""
    val trackConditionLabel =
        """${MainApplication.context.getString(R.string.ust_track_condition_label)}:"""
    val tractionControlLabel =
        """${MainApplication.context.getString(R.string.ust_traction_control_label)}:"""
    val launchControlLabel =
        """${MainApplication.context.getString(R.string.ust_launch_control_label)}:"""
    val engineBrakeLabel =
        """${MainApplication.context.getString(R.string.ust_engine_brake_label)}:"""
    val throttleResponseLabel =
        """${MainApplication.context.getString(R.string.ust_throttle_response_label)}:"""

    val trackType = MutableLiveData("-")
    val trackCondition = MutableLiveData("-")
    val tractionControl = MutableLiveData("-")
    val launchControl = MutableLiveData("-")
    val engineBrake = MutableLiveData("-")
    val throttleResponse = MutableLiveData("-")
    val extraInfo =
        MutableLiveData(MainApplication.context.getString(R.string.ust_map_info_unavailable))

    var engineMapHistoryEntry: EngineMapHistoryEntry? = null

    init {
        trackLogDescriptor?.let {
            // The chained pairs build ((tractionControl, launchControl), startMs). Only .second,
            // the start time in milliseconds, is read.
            val tractionControlValue =
                tractionControl to launchControl to trackLogDescriptor.trackStartTimeMs

            // Looks up the engine map that was in effect on this device when the track started. If
            // it returns null, the default visibilities and texts stay.
            engineMapHistoryEntry = engineMapRepository.getUploadedMapAtTime(
                deviceId,
                Date(tractionControlValue.second)
            )
            engineMapHistoryEntry?.let { historyEntry ->

                if (historyEntry.isFactoryDefault) {
                    // A factory-default map shows only the reset message and hides both value
                    // groups.
                    basicFieldsVisibility.postValue(View.GONE)
                    advancedValuesVisibility.postValue(View.GONE)
                    extraInfoVisibility.postValue(View.VISIBLE)
                    extraInfo.postValue(MainApplication.context.getString(R.string.reset_to_original_map))
                } else {
                    basicFieldsVisibility.postValue(View.VISIBLE)
                    extraInfoVisibility.postValue(View.GONE)

                    trackType.postValue(
                        MainApplication.context.getString(
                            EngineMapTypeConverter.storedToAppTrackType(historyEntry.trackType).stringReference
                        )
                    )
                    trackCondition.postValue(
                        MainApplication.context.getString(
                            EngineMapTypeConverter.storedToAppTrackCondition(historyEntry.trackCondition).stringReference
                        )
                    )

                    // ENGINE BRAKE  and also P&P
                    if (historyEntry.engineBrakePos != 0) {
                        // Engine brake, throttle response and launch control are shown only when
                        // engineBrakePos is non-zero. Otherwise those fields stay "-" and the
                        // group is hidden.
                        advancedValuesVisibility.postValue(View.VISIBLE)
                        engineBrake.postValue(historyEntry.engineBrakePos.toString())
                        throttleResponse.postValue(historyEntry.throttleResponsePos.toString())
                        launchControl.postValue(historyEntry.launchControlPos.toString())
                    } else {
                        // Traction control below is still posted in both branches, so basic fields
                        // always carry it for non-default maps.
                        advancedValuesVisibility.postValue(View.GONE)
                    }

                    // TRACTION CONTROL
                    tractionControl.postValue(historyEntry.tractionControlPos.toString())
                }
            }
        }
    }


    fun goToDiagram() {
        // The view observes this event to open the diagram.
        goToDiagramCalled.postCall()
    }

    fun saveNotes() {
        // The write runs inside the repository transaction. If no bucket was found, nothing is
        // stored. A null LiveData value is written as null notes.
        trackBucketRepository.executeTransaction {
            trackLogBucket?.notes = mutablePersonalNotesText.value
        }
    }

    /**
     * Produces "user-device-id", the key format the bucket repository is queried with.
     */
    private fun getFullId(deviceId: String, id: String): String {
        return "$userId-$deviceId-$id"
    }
}
