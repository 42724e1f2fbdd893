/*
 * Loads one recorded track log for a garage entry and turns it into four chart lines (gear, water
 * temperature, engine speed, throttle), each scaled to 0..1, plus legend and header texts held in
 * LiveData. The constructor blocks to fetch the garage entry and the bike model's logging ranges.
 * It then loads the track descriptor on the IO dispatcher, posts the start timestamp, looks up the
 * engine map uploaded at track start on the main dispatcher, and converts the data points on the
 * default dispatcher. Conversion keeps the raw values in parallel lists indexed by x position and
 * signals completion through mutablePlotDataIsReady. When the view posts an x index to
 * userChoseAnXValue, a forever observer formats those raw values into the legend, and onCleared
 * detaches it.
 */
package com.veldanix.bikeapp.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.veldanix.R
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.impl.UnitSystem
import com.veldanix.bikeapp.model.realm.EngineMapHistoryEntry
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.impl.TrackDescriptorRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.ui.adapter.TimeStampValueFormatter
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import com.veldanix.mob.services.logging.params.TrackLoggingRanges
import com.veldanix.mob.tracklog.DataPoint
import com.veldanix.mob.tracklog.TrackDescriptor
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Only garageEntryId and trackLogId are kept as properties. The repositories and loginManager are
 * used during construction, and unitSystemResolver is also captured by the legend observer.
 */
class TrackLogDiagramViewModel(
    garageEntryId: String,
    trackLogId: String?,
    garageEntriesRepository: GarageEntriesRepository,
    resolverRepository: ResolverRepository,
    trackDescriptorRepository: TrackDescriptorRepository,
    unitSystemResolver: UnitSystemResolver,
    engineMapRepository: EngineMapRepository,
    loginManager: LoginManager
) : ViewModel() {

    /**
     * Assigned inside the init block before any conversion is launched. convertDisplayData reads
     * every min/max pair with !!, so a missing bound throws there.
     */
    lateinit var trackLogRanges: TrackLoggingRanges

    private val garageEntryId = garageEntryId
    private val trackLogId = trackLogId
    private var engineMapHistoryEntry: EngineMapHistoryEntry? = null
    /**
     * Filled by convertDisplayData with one LineDataSet per LogTypes constant, keyed by the
     * constant name. It should be read only after mutablePlotDataIsReady fires.
     */
    val data = HashMap<String, LineDataSet>()
    /**
     * Carries no value; posting null only signals that data and the raw lists are complete.
     */
    val mutablePlotDataIsReady = MutableLiveData<Void>()

    /**
     * Holds an index into the converted lists, which equals the chart x value, or null to reset
     * the legend.
     */
    val userChoseAnXValue = MutableLiveData<Int>()

    val throttlePositionChecked = MutableLiveData(true)
    val engineSpeedChecked = MutableLiveData(true)
    val waterChecked = MutableLiveData(true)
    val gearChecked = MutableLiveData(true)

    val empty = MainApplication.context.resources.getString(R.string.logging_plugin_legend_value_empty)
    val emptyTime = MainApplication.context.resources.getString(R.string.logging_plugin_legend_time_empty)
    val time = MainApplication.context.resources.getString(R.string.logging_plugin_legend_time_data)

    val throttlePositionValue = MutableLiveData(empty)
    val engineSpeedValue = MutableLiveData(empty)
    val waterValue = MutableLiveData(empty)
    val gearValue = MutableLiveData(empty)
    val legendTimeStamp = MutableLiveData(emptyTime)
    val logTimestamp = MutableLiveData("")
    val trackTypeLabel = MainApplication.context.getString(R.string.ust_track_type_label) + ":"
    val trackType = MutableLiveData("-")
    val trackConditionLabel = MainApplication.context.getString(R.string.ust_track_condition_label) + ":"
    val trackCondition = MutableLiveData("-")
    val trackInfoVisibility = MutableLiveData(View.VISIBLE)
    val extraInfo = MutableLiveData("")
    val extraInfoVisibility = MutableLiveData(View.GONE)

    /**
     * Number of points in the array last passed to convertDisplayData.
     */
    var countDataPoints = 0

    /**
     * Entry i of each raw list belongs to data point i, so the legend observer can look up a chart
     * x value directly as a list index.
     */
    val timeStamps = ArrayList<Long>()
    private val gearData = ArrayList<Int>()
    private val waterData = ArrayList<Int>()
    private val engineSpeedData = ArrayList<Int>()
    private val throttlePositionData = ArrayList<Double>()

    /**
     * Formats the raw, unnormalized values at the chosen index into the legend LiveData fields. It
     * uses postValue, so it may run on any thread.
     */
    private val xValueObserver = object : Observer<Int> {
        override fun onChanged(xValue: Int?) {
            // A null index puts every legend field back to its placeholder text.
            if (xValue == null) {
                throttlePositionValue.postValue(empty)
                engineSpeedValue.postValue(empty)
                waterValue.postValue(empty)
                gearValue.postValue(empty)
                legendTimeStamp.postValue(emptyTime)
                return
            }

            val formattedTimeStamp = TimeStampValueFormatter(timeStamps).getFormattedValue(xValue.toFloat())
            legendTimeStamp.postValue(MainApplication.context.resources.getString(R.string.logging_plugin_legend_time_data, formattedTimeStamp))
            engineSpeedValue.postValue(MainApplication.context.resources.getString(R.string.logging_plugin_legend_engine_speed_unit, engineSpeedData[xValue].toString()))
            gearValue.postValue(gearData[xValue].toString())

            // Rounds to one decimal place using the default locale, e.g. 37.26 becomes "37.3".
            val throttleFormatString = "%.1f"
            val throttlePositionTextValue = String.format(throttleFormatString, throttlePositionData[xValue])
            throttlePositionValue.postValue(MainApplication.context.resources.getString(R.string.logging_plugin_legend_throttle_unit, throttlePositionTextValue))

            // Any value other than METRIC, including a null value, takes the Fahrenheit branch.
            if (unitSystemResolver.currentSystemLive.value == UnitSystem.METRIC) {
                val waterCelsius = waterData[xValue].toString()
                waterValue.postValue(MainApplication.context.resources.getString(R.string.logging_plugin_legend_temperature_unit_celsius, waterCelsius))
            } else {
                // Uses integer arithmetic, so results are truncated: 90 gives 810 / 5 + 32 = 194,
                // and 21 gives 189 / 5 + 32 = 69 rather than 69.8.
                val waterFahrenheit = (waterData[xValue] * 9 / 5 + 32).toString()
                waterValue.postValue(MainApplication.context.resources.getString(R.string.logging_plugin_legend_temperature_unit_fahrenheit, waterFahrenheit))
            }
        }
    }

    init {
        // Blocks the constructing thread until the entry is loaded; the !! below throws if no
        // entry exists for the id.
        val garageEntry = runBlocking {
            garageEntriesRepository.getById(garageEntryId)
        }
        val articleId = garageEntry!!.articleId

        // Registered without a lifecycle owner, so it stays attached until onCleared removes it.
        userChoseAnXValue.observeForever(xValueObserver)

        // Any null along the result, pair, plugins or ranges chain makes the !! throw during
        // construction.
        runBlocking {
            trackLogRanges = resolverRepository.getBikeModelByArticleId(articleId)
                .getOrNull()?.second?.plugins?.trackLogging?.trackLoggingRanges!!
        }

        var trackDescriptor: TrackDescriptor? = null
        val deviceId = garageEntry.deviceId ?: ""
        val userId = loginManager.getLoggedInUser().customerId
        // With a null trackLogId nothing is loaded, and the header keeps "-" and empty texts.
        trackLogId?.let { trackLogIdentifier ->
            viewModelScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher; the date and the chart conversion below are only
                // produced when a descriptor is found.
                trackDescriptor = trackDescriptorRepository.getTrackLogDescriptorsByIdentifier(trackLogIdentifier, userId, deviceId)
                trackDescriptor?.let {
                    // Launched as a separate coroutine, so the map lookup runs independently of
                    // the timestamp posting and conversion that follow.
                    viewModelScope.launch(Dispatchers.Main) {
                        engineMapHistoryEntry =
                            engineMapRepository.getUploadedMapAtTime(
                                    it.ccuDeviceId,
                                    Date(it.trackStartTimeMs))
                        engineMapHistoryEntry?.let {
                            // A factory-default map replaces the track type and condition row with
                            // a reset message.
                            if (it.isFactoryDefault) {
                                extraInfo.postValue(MainApplication.context.getString(R.string.reset_to_original_map))
                                trackInfoVisibility.postValue(View.GONE)
                                extraInfoVisibility.postValue(View.VISIBLE)
                            } else {
                                trackType.postValue(MainApplication.context.getString(EngineMapTypeConverter.storedToAppTrackType(it.trackType).stringReference))
                                trackCondition.postValue(MainApplication.context.getString(EngineMapTypeConverter.storedToAppTrackCondition(it.trackCondition).stringReference))
                                trackInfoVisibility.postValue(View.VISIBLE)
                                extraInfoVisibility.postValue(View.GONE)
                            }
                        } ?: run {
                            extraInfo.postValue(MainApplication.context.getString(R.string.ust_map_info_unavailable))
                            trackInfoVisibility.postValue(View.GONE)
                            extraInfoVisibility.postValue(View.VISIBLE)
                        }
                    }
                }
                trackDescriptor?.let {
                    // Formats in the default locale, with the date and the time on separate lines.
                    val formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(it.trackStartTimeMs)
                    val formattedTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(it.trackStartTimeMs)
                    val dateTimeString = formattedDate + "\n" + formattedTime
                    logTimestamp.postValue(dateTimeString)
                    // Without data points no chart data is built and mutablePlotDataIsReady is
                    // never posted.
                    it.dataPoints?.let {
                        viewModelScope.launch(Dispatchers.Default) {
                            convertDisplayData(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends each point's raw values to the lists and maps each point to x = its index, with y
     * scaled into 0..1 by the model's logging ranges. Values are appended, so each call adds to
     * what earlier calls stored.
     */
    internal fun convertDisplayData(dataPoints: Array<DataPoint>) {
        countDataPoints = dataPoints.size

        dataPoints.forEach {
            timeStamps.add(it.timestampMs)
            gearData.add(it.gearPosition.toInt())
            waterData.add(it.waterTemperature.toInt())
            engineSpeedData.add(it.engineSpeed)
            throttlePositionData.add(it.throttlePosition)
        }

        val gearInputValues = ArrayList<Entry>()
        val waterInputValues = ArrayList<Entry>()
        val engineSpeedInputValues = ArrayList<Entry>()
        val throttlePositionInputValues = ArrayList<Entry>()

        // For example, engine speed 6000 with range 0..12000 gives Entry(i, 0.5), and 13000 gives
        // 1.083, which is clamped to 1.
        for (i in timeStamps.indices) {
            val xValue = i.toFloat()
            gearInputValues.add(Entry(xValue, gearData[i].normalize(trackLogRanges.minGearPosition!!, trackLogRanges.maxGearPosition!!)))
            waterInputValues.add(Entry(xValue, waterData[i].normalize(trackLogRanges.minWaterTemperature!!, trackLogRanges.maxWaterTemperature!!)))
            engineSpeedInputValues.add(Entry(xValue, engineSpeedData[i].normalize(trackLogRanges.minEngineSpeed!!, trackLogRanges.maxEngineSpeed!!)))
            throttlePositionInputValues.add(Entry(xValue, throttlePositionData[i].normalize(trackLogRanges.minThrottlePosition!!, trackLogRanges.maxThrottlePosition!!)))
        }

        // LogTypes.X.name is the enum constant name (e.g. "ENGINE_SPEED"), because the constructor
        // parameter of the same name is not a property.
        val gearLineData = LineDataSet(gearInputValues, LogTypes.GEAR.name)
        val waterLineData = LineDataSet(waterInputValues, LogTypes.WATER.name)
        val engineSpeedLineData = LineDataSet(engineSpeedInputValues, LogTypes.ENGINE_SPEED.name)
        val throttlePositionLineData = LineDataSet(throttlePositionInputValues, LogTypes.THROTTLE.name)

        data.put(LogTypes.GEAR.name, gearLineData)
        data.put(LogTypes.WATER.name, waterLineData)
        data.put(LogTypes.ENGINE_SPEED.name, engineSpeedLineData)
        data.put(LogTypes.THROTTLE.name, throttlePositionLineData)

        // postValue is used because this runs on a Default dispatcher thread.
        mutablePlotDataIsReady.postValue(null)
    }

    /**
     * Converts to float before dividing, so the result is not truncated by integer division. For
     * example, gear 3 in range 0..6 gives 3 / 6 = 0.5, and values outside the range are clamped to
     * 0 or 1.
     */
    private fun Int.normalize(min: Int, max: Int): Float {
        return ((this - min.toFloat()) / (max - min.toFloat())).coerceAtMost(1f).coerceAtLeast(0f)
    }

    /**
     * Divides in double precision, then converts to float and clamps to 0..1. For example,
     * throttle 25.0 in range 0..100 gives 0.25.
     */
    private fun Double.normalize(min: Double, max: Double): Float {
        return ((this - min) / (max - min)).toFloat().coerceAtMost(1f).coerceAtLeast(0f)
    }

    override fun onCleared() {
        super.onCleared()

        // Needed because observeForever is not tied to a lifecycle; without this the observer
        // would stay registered after the ViewModel is cleared.
        userChoseAnXValue.removeObserver(xValueObserver)
    }

    /**
     * The constants serve as keys of data and as labels of the line data sets, both through their
     * constant names.
     */
    enum class LogTypes(name: String) {
        GEAR("Gear"),
        WATER("Water"),
        ENGINE_SPEED("Engine Speed"),
        THROTTLE("Throttle")
    }
}
