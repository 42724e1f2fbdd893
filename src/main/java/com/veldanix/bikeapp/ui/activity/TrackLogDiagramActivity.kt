/*
 * Shows one track log as a full-screen line chart with four series (engine speed, throttle, water,
 * gear) and marks the values at a point the user taps. onCreate reads the two ids from the intent
 * before anything touches the lazy view model, because the view model receives them as parameters
 * on first access. A progress dialog stays up until mutablePlotDataIsReady fires; the datasets are
 * then taken from the view model, styled and put into one shared LineData. The checkbox LiveData
 * add or remove series from that LineData, and a tap stores the X and each series' Y for the
 * marker and posts the X to the view model. An orientation listener, active only between onResume
 * and onPause, finishes the activity.
 */
package com.veldanix.bikeapp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.CircularIndeterminateProgressIndicator
import com.veldanix.bikeapp.ui.adapter.TimeStampValueFormatter
import com.veldanix.bikeapp.ui.customviews.ChartMarker
import com.veldanix.bikeapp.util.DisplayHelper
import com.veldanix.bikeapp.util.tracklogmotion.OnChartGestureListenerInterfaceAdapter
import com.veldanix.bikeapp.util.tracklogmotion.OrientationChangeListener
import com.veldanix.bikeapp.util.tracklogmotion.TrackLogTouchListener
import com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel
import com.veldanix.databinding.ActivityLoggingDiagramBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TrackLogDiagramActivity : AppCompatActivity() {

	/**
	 * Created in formatXAxis, so it is null until the chart is configured and a scale gesture
	 * before that forwards nothing.
	 */
	private var timeStampValueFormatter: TimeStampValueFormatter? = null
	/**
	 * Points visible at the current X zoom, for example 500 points at scaleX 2 gives 250.
	 */
	private var currentlyDisplayedDotsCount = 0
	/**
	 * X of the last selected value; stays null until the first tap, and updateMarker does nothing
	 * while it is null.
	 */
	internal var highlightPositionX: Float? = null

	/**
	 * Each dataset is paired with the Y of its entry at highlightPositionX; the datasets are
	 * assigned when plot data is ready, and a null Y is drawn at 0 by updateMarker.
	 */
	internal var engineSpeed: LineDataSet? = null
	internal var engineSpeedY: Float? = null
	internal var throttlePosition: LineDataSet? = null
	internal var throttlePositionY: Float? = null
	internal var water: LineDataSet? = null
	internal var waterY: Float? = null
	internal var gear: LineDataSet? = null
	internal var gearY: Float? = null

	/**
	 * Resolved in initChartDetails and read with !! when the marker is built, so they must be set
	 * before that point.
	 */
	private var chartMarkerHandleColor: Int? = null
	private var chartMarkerInnerCircleColor: Int? = null
	private var chartMarkerLineColor: Int? = null

	private var myMarker: ChartMarker? = null
	private var orientationEventListener: OrientationEventListener? = null

	/**
	 * The empty defaults are replaced by parseInitialData, which stores null when an extra is
	 * absent.
	 */
	private var garageEntryId: String? = ""
	private var trackLogId: String? = ""
	/**
	 * Created on first access with whatever ids are stored at that moment; NONE skips
	 * synchronisation, so first access must stay on one thread.
	 */
	private val viewModel: TrackLogDiagramViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
		getViewModel<TrackLogDiagramViewModel> { parametersOf(garageEntryId, trackLogId) }
	}
	/**
	 * The single LineData the chart draws; updateLine adds and removes datasets on it directly.
	 */
	private val lineData = LineData()
	private val indeterminateProgressDialog = CircularIndeterminateProgressIndicator()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Must run before the binding step below, which is the first access of the lazy viewModel.
		parseInitialData(intent.extras)

		hideSystemUI()

		DataBindingUtil.setContentView<ActivityLoggingDiagramBinding>(
			this, R.layout.activity_logging_diagram
		).apply {
			this.viewModel = this@TrackLogDiagramActivity.viewModel
			this.lifecycleOwner = this@TrackLogDiagramActivity
		}

		bindToLifecycle()

		// The runnable finishes the activity; the listener is only enabled in onResume and
		// disabled in onPause.
		orientationEventListener = OrientationChangeListener(
			this, OrientationChangeListener.Orientation.PORTRAIT, Runnable {
				finish()
			})

		// showNow adds the dialog at once; it is dismissed when plot data arrives or on pause, and
		// nothing shows it again after a pause.
		indeterminateProgressDialog.showNow(supportFragmentManager, "WAITING")
	}

	override fun onResume() {
		super.onResume()

		// The immersive flags are applied again on every resume, not only at creation.
		hideSystemUI()
		orientationEventListener?.enable()
			?: Log.e(javaClass.simpleName, "orientationEventListener was lost after initialisation")

		// blank no-data text while the chart data is loading
		lineChart.setNoDataText(" ")
		lineChart.invalidate()
	}

	override fun onPause() {
		super.onPause()
		orientationEventListener?.disable()
		indeterminateProgressDialog.dismiss()
	}

	private val onChartValueSelectedListener = object : OnChartValueSelectedListener {
		override fun onValueSelected(e: Entry?, h: Highlight?) {
			h?.x?.let {
				// The X is truncated when posted, so a tap at 42.7 is reported as 42.
				highlightPositionX = it ; GlobalScope.launch(Dispatchers.Main) { viewModel.userChoseAnXValue.postValue(it.toInt()) }
				// Finds the entry closest to the tapped X in each series; NaN as the Y hint means
				// no Y preference.
				engineSpeedY = engineSpeed?.getEntryForXValue(it, Float.NaN)?.y
				throttlePositionY = throttlePosition?.getEntryForXValue(it, Float.NaN)?.y
				waterY = water?.getEntryForXValue(it, Float.NaN)?.y
				gearY = gear?.getEntryForXValue(it, Float.NaN)?.y
			}
			// Runs even when no highlight was given, relying on updateMarker to return early
			// without a stored X.
			updateMarker()
		}

		override fun onNothingSelected() {
			// Clears the choice in the view model, but the stored X and Y values and the marker
			// stay as they were.
			GlobalScope.launch(Dispatchers.Main) { viewModel.userChoseAnXValue.postValue(null) }
		}
	}

	private fun parseInitialData(bundle: Bundle?) {
		garageEntryId = bundle?.getString(GARAGE_ENTRY_ID)
		trackLogId = bundle?.getString(TRACK_LOG_ID)
	}

	private fun bindToLifecycle() {
		// A series missing from the view model gets an empty dataset named after its enum, so the
		// !! uses in initChartDetails hold.
		viewModel.mutablePlotDataIsReady.observe(this, Observer {
			throttlePosition =
				viewModel.data[TrackLogDiagramViewModel.LogTypes.THROTTLE.name]
					?: LineDataSet(kotlin.collections.ArrayList(), TrackLogDiagramViewModel.LogTypes.THROTTLE.name)
			engineSpeed =
				viewModel.data[TrackLogDiagramViewModel.LogTypes.ENGINE_SPEED.name]
					?: LineDataSet(kotlin.collections.ArrayList(), TrackLogDiagramViewModel.LogTypes.ENGINE_SPEED.name)
			water =
				viewModel.data[TrackLogDiagramViewModel.LogTypes.WATER.name]
					?: LineDataSet(kotlin.collections.ArrayList(), TrackLogDiagramViewModel.LogTypes.WATER.name)
			gear =
				viewModel.data[TrackLogDiagramViewModel.LogTypes.GEAR.name]
					?: LineDataSet(kotlin.collections.ArrayList(), TrackLogDiagramViewModel.LogTypes.GEAR.name)
			initChartDetails()
			lineChart.invalidate()

			indeterminateProgressDialog.dismiss()
		})

		// These LiveData may deliver a value before the plot data is ready, when the matching
		// dataset is still null.
		viewModel.throttlePositionChecked.observe(this, Observer {
			updateLine(it, throttlePosition)
		})
		viewModel.engineSpeedChecked.observe(this, Observer {
			updateLine(it, engineSpeed)
		})
		viewModel.waterChecked.observe(this, Observer {
			updateLine(it, water)
		})
		viewModel.gearChecked.observe(this, Observer {
			updateLine(it, gear)
		})
	}

	/**
	 * Colours are set before formatLine because the fill gradient is built from each dataset's
	 * colour.
	 */
	private fun initChartDetails() {
		// set Colors
		engineSpeed?.color = ContextCompat.getColor(this, R.color.track_log_dataSet_engineSpeed_color)
		throttlePosition?.color = ContextCompat.getColor(this, R.color.track_log_dataSet_throttle_color)
		water?.color = ContextCompat.getColor(this, R.color.track_log_dataSet_water_color)
		gear?.color = ContextCompat.getColor(this, R.color.track_log_dataSet_gear_color)
		chartMarkerHandleColor = ContextCompat.getColor(this, R.color.primaryTintColor)
		chartMarkerInnerCircleColor = ContextCompat.getColor(this, R.color.track_log_chartMarker_circleContrast_color)
		chartMarkerLineColor = ContextCompat.getColor(this, R.color.track_log_chartMarker_line_color)

		// format lines
		formatLine(engineSpeed!!)
		formatLine(throttlePosition!!)
		formatLine(water!!)
		// Gear is drawn as steps; the other series are drawn as smooth curves.
		formatLine(gear!!, true)

		// collect Data
		lineData.addDataSet(gear)
		lineData.addDataSet(water)
		lineData.addDataSet(throttlePosition)
		lineData.addDataSet(engineSpeed)

		// configure Chart
		lineChart.apply {
			data = lineData
			legend.isEnabled = false
			description.isEnabled = false
			setHighlightPerTapEnabled(true)
			// Limits X zoom so at least about five points stay visible, for example 500 points
			// allow at most 100x.
			viewPortHandler.setMaximumScaleX(
				viewModel.countDataPoints.toFloat() / 5f
			)

			// The marker copies the dataset colours once at construction, so later colour changes
			// do not reach it.
			myMarker = ChartMarker(this@TrackLogDiagramActivity,
			                       object : ChartMarker.ChartColors {
				                       override val throttlePositionColor = throttlePosition!!.color
				                       override val engineSpeedColor = engineSpeed!!.color
				                       override val waterColor = water!!.color
				                       override val gearColor = gear!!.color
				                       override val handleColor = chartMarkerHandleColor!!
				                       override val innerColor = chartMarkerInnerCircleColor!!
				                       override val lineColor = chartMarkerLineColor!!
			                       }
			)
			marker = myMarker
			setOnChartValueSelectedListener(onChartValueSelectedListener)
			onChartGestureListener = object : OnChartGestureListenerInterfaceAdapter() {
				// Recomputes the visible point count on each scale gesture so the axis formatter
				// can adapt its labels.
				override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
					val pointCount = viewModel.countDataPoints.toFloat()
					val currentZoomFactor = lineChart.viewPortHandler.scaleX
					currentlyDisplayedDotsCount = (pointCount / currentZoomFactor).toInt()
					timeStampValueFormatter?.forwardDisplayedDatapointCount(currentlyDisplayedDotsCount)
				}
			}
			setOnTouchListener(
				TrackLogTouchListener(this, referenceLineDragArea)
			)
			// The handle distance dimension is passed through dpToPx and divided by ten to give
			// the extra bottom space.
			extraBottomOffset = DisplayHelper.dpToPx(
				this@TrackLogDiagramActivity.resources.getDimension(R.dimen.track_log_diagram_handle_distance)
			) / 10f
			extraLeftOffset = 25f
			extraRightOffset = 20f
			// Both Y axes get the same fixed range, so the left-axis transformer used in
			// updateMarker fits every series.
			formatYAxis(axisLeft)
			formatYAxis(axisRight)
			formatXAxis(xAxis)
			setScaleYEnabled(false)
		}
	}

	/**
	 * Converts each checked series' value at the stored X into pixels with the left-axis
	 * transformer; an unchecked series passes null so the marker omits it.
	 */
	internal fun updateMarker() {
		if (highlightPositionX == null || myMarker == null) return

		myMarker!!.setYToMark(
			engineSpeedPoint = if (viewModel.engineSpeedChecked.value == true)
				lineChart.getTransformer(YAxis.AxisDependency.LEFT)
					.getPixelForValues(highlightPositionX!!, engineSpeedY ?: 0f)
			else
				null,

			throttlePositionPoint = if (viewModel.throttlePositionChecked.value == true)
				lineChart.getTransformer(YAxis.AxisDependency.LEFT)
					.getPixelForValues(highlightPositionX!!, throttlePositionY ?: 0f)
			else
				null,

			waterPoint = if (viewModel.waterChecked.value == true)
				lineChart.getTransformer(YAxis.AxisDependency.LEFT)
					.getPixelForValues(highlightPositionX!!, waterY ?: 0f)
			else
				null,

			gearPoint = if (viewModel.gearChecked.value == true)
				lineChart.getTransformer(YAxis.AxisDependency.LEFT)
					.getPixelForValues(highlightPositionX!!, gearY ?: 0f)
			else
				null
		)
	}

	private fun updateLine(enabled: Boolean, line: LineDataSet?) {
		if (enabled)
			// takeIf turns an already present dataset into null, so re-checking a box does not add
			// the same series twice.
			lineData.addDataSet(line?.takeIf { !lineData.dataSets.contains(it) })
		else {
			// The highlight is cleared before the series is removed from the chart data.
			lineChart.highlightValues(null)
			lineData.removeDataSet(line)
		}
		lineChart.invalidate()
		// Refreshes the marker so that a hidden series loses its point at once.
		updateMarker()
	}

	private fun formatLine(line: LineDataSet, isGear: Boolean = false) {
		with(line) {
			mode = if (isGear)
				LineDataSet.Mode.STEPPED
			else
				LineDataSet.Mode.HORIZONTAL_BEZIER
			setDrawFilled(true)
			fillDrawable = getGradientDrawable(color)
			lineWidth = 3f
			setDrawCircles(false)
			setDrawValues(false)
			setDrawHighlightIndicators(false)
		}
	}

	/**
	 * The fill runs from the line colour at alpha 150 of 255 at the top to fully transparent at
	 * the bottom.
	 */
	private fun getGradientDrawable(color: Int): Drawable {
		val gradientStartColor = ContextCompat.getColor(this, R.color.fullyTransparentColor)
		val gradientEndColor = ColorUtils.setAlphaComponent(
			color, 150
		)
		return GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			intArrayOf(gradientEndColor, gradientStartColor)
		).apply {
			cornerRadius = 0f
		}
	}

	private fun formatYAxis(yAxis: AxisBase) {
		yAxis.apply {
			// The range runs from zero to just above one, and Y scaling is turned off in
			// initChartDetails, so this range stays fixed.
			axisMaximum = 1.005f
			axisMinimum = 0f
			setDrawGridLines(false)
			setDrawLabels(false)
			setDrawAxisLine(false)
		}
	}

	private fun formatXAxis(xAxis: XAxis) {
		// Uses the zoom in effect at setup time, so the formatter starts with the point count
		// visible before any gesture.
		val pointCount = viewModel.countDataPoints.toFloat()
		val currentZoomFactor = lineChart.viewPortHandler.scaleX
		val displayedDotsCount = (pointCount / currentZoomFactor).toInt()

		timeStampValueFormatter = TimeStampValueFormatter(viewModel.timeStamps).apply {
			forwardDisplayedDatapointCount(displayedDotsCount)
		}

		xAxis.apply {
			valueFormatter = timeStampValueFormatter
			setDrawAxisLine(true)
			position = XAxis.XAxisPosition.BOTTOM
			// Granularity 1 keeps axis labels on whole X steps.
			granularity = 1f
			textColor = ContextCompat.getColor(this@TrackLogDiagramActivity, R.color.secondaryTextColor)
		}
	}

	@Suppress("DEPRECATION")
	private fun hideSystemUI() {
		window.decorView.apply {
			// hide status-bar and navigation-bar
			systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
				View.SYSTEM_UI_FLAG_FULLSCREEN or
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		}
	}

	companion object {
		private const val GARAGE_ENTRY_ID = "GARAGE_ENTRY_ID"
		private const val TRACK_LOG_ID = "TRACK_LOG_ID"
		/**
		 * Either id may be null; it is stored as a null extra and read back as null by
		 * parseInitialData.
		 */
		fun getIntent(context: Context, garageEntryId: String? = null, trackLogId: String? = null) =
			Intent(context, TrackLogDiagramActivity::class.java).apply {
				putExtra(GARAGE_ENTRY_ID, garageEntryId)
				putExtra(TRACK_LOG_ID, trackLogId)
			}
	}
}

/**
 * Each access runs findViewById again instead of keeping a reference.
 */
private val TrackLogDiagramActivity.lineChart: com.github.mikephil.charting.charts.LineChart get() = findViewById(R.id.lineChart)
private val TrackLogDiagramActivity.referenceLineDragArea: View get() = findViewById(R.id.referenceLineDragArea)
