/*
 * Draws the highlight for a touched chart position: a vertical line from a round handle at the
 * bottom up to the top, and a ringed dot at the y position of each series. It then draws the
 * marker's empty layout. The y positions come from setYToMark, which must be called before each
 * draw to move the dots. Only each point's y is used, and every dot is placed at the touch x. All
 * radii and the line width are dimension resources passed through DisplayHelper.dpToPx and divided
 * by scaleDown.
 */
package com.veldanix.bikeapp.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.utils.MPPointF
import com.veldanix.R
import com.veldanix.bikeapp.util.DisplayHelper

class ChartMarker(context: Context?, private val colors: ChartColors) : MarkerView(context, R.layout.layout_diagram_empty) {

	interface ChartColors {
		val handleColor: Int
		val innerColor: Int
		val lineColor: Int
		val engineSpeedColor: Int
		val throttlePositionColor: Int
		val waterColor: Int
		val gearColor: Int
	}

	/**
	 * A screen with density below 2, such as 1.5, divides sizes by 5, and a screen with density 2
	 * or more, such as 3, divides them by 10.
	 */
	private val scaleDown by lazy {
		when {
			resources.displayMetrics.density < 2 -> 5f
			else -> 10f
		}
	}

	/**
	 * A null point means that series gets no dot.
	 */
	private var engineSpeedPt: MPPointD? = null
	private var throttlePositionPt: MPPointD? = null
	private var waterPt: MPPointD? = null
	private var gearPt: MPPointD? = null

	/**
	 * Each of these four radii is computed once, on first use, with the same scaling.
	 */
	private val markerRadius by lazy {
		val markerRawRadius = resources.getDimension(R.dimen.track_log_diagram_marker_radius)
		DisplayHelper.dpToPx(markerRawRadius) / scaleDown
	}

	private val markerInnerRadius by lazy {
		val markerRawRadius = resources.getDimension(R.dimen.track_log_diagram_marker_inner_radius)
		DisplayHelper.dpToPx(markerRawRadius) / scaleDown
	}

	private val handleRadius by lazy {
		val rawRadius = resources.getDimension(R.dimen.track_log_diagram_handle_radius)
		DisplayHelper.dpToPx(rawRadius) / scaleDown
	}

	private val handleInnerRadius by lazy {
		val rawRadius = resources.getDimension(R.dimen.track_log_diagram_handle_inner_radius)
		DisplayHelper.dpToPx(rawRadius) / scaleDown
	}

	/**
	 * The paints are created lazily but are all set up in init, so their colours are fixed at
	 * construction.
	 */
	private val engineSpeedPaint by lazy { Paint() }
	private val throttlePositionPaint by lazy { Paint() }
	private val waterPaint by lazy { Paint() }
	private val gearPaint by lazy { Paint() }

	private val handlePaint by lazy { Paint() }
	private val innerPaint by lazy { Paint() }
	private val linePaint by lazy { Paint() }

	private fun setColorToPaint(paint: Paint, @ColorInt color: Int) {
		paint.color = color
		paint.style = Paint.Style.FILL
	}

	/**
	 * Every paint uses FILL style, and only the line paint gets a stroke width, which sets how
	 * thick drawLine draws.
	 */
	init {
		setColorToPaint(engineSpeedPaint, colors.engineSpeedColor)
		setColorToPaint(throttlePositionPaint, colors.throttlePositionColor)
		setColorToPaint(waterPaint, colors.waterColor)
		setColorToPaint(gearPaint, colors.gearColor)
		setColorToPaint(handlePaint, colors.handleColor)
		setColorToPaint(innerPaint, colors.innerColor)
		setColorToPaint(linePaint, colors.lineColor)
		val rawLineWidth = resources.getDimension(R.dimen.track_log_diagram_handle_line_width)
		linePaint.strokeWidth = DisplayHelper.dpToPx(rawLineWidth) / scaleDown
	}

	/**
	 * Draw the marker on a given position on the chart: a vertical line with a handle
	 * at the bottom, a circle on each set series point, then the marker view itself.
	 *
	 * @param canvas the canvas object to draw the view to
	 * @param posX position to draw at (x-axis)
	 * @param posY position to draw at (y-axis)
	 */
	override fun draw(canvas: Canvas, posX: Float, posY: Float) {
		// Only the horizontal part of the layout offset is used, when the marker view is placed at
		// the end.
		val offset: MPPointF = getOffsetForDrawingAtPoint(posX, posY)

		// Saves the canvas state so the translation for the marker view is undone before
		// returning.
		val saveId = canvas.save()
		val h = canvas.height.toFloat()

		// The line runs from the handle's centre near the bottom up to handleRadius pixels below
		// the top of the canvas.
		canvas.drawLine(
			posX,
			h - handleRadius,
			posX, handleRadius,
			linePaint
		)

		// A smaller circle drawn over a larger one makes a ring, and this pattern repeats for each
		// series dot.
		canvas.drawCircle(posX, h - handleRadius, handleRadius, handlePaint)
		canvas.drawCircle(posX, h - handleRadius, handleInnerRadius, innerPaint)

		// The dot uses the touch x rather than the point's own x, so all dots sit on the vertical
		// line.
		engineSpeedPt?.let {
			canvas.drawCircle(posX, it.y.toFloat(), markerRadius, engineSpeedPaint)
			canvas.drawCircle(posX, it.y.toFloat(), markerInnerRadius, innerPaint)
		}

		throttlePositionPt?.let {
			canvas.drawCircle(posX, it.y.toFloat(), markerRadius, throttlePositionPaint)
			canvas.drawCircle(posX, it.y.toFloat(), markerInnerRadius, innerPaint)
		}

		waterPt?.let {
			canvas.drawCircle(posX, it.y.toFloat(), markerRadius, waterPaint)
			canvas.drawCircle(posX, it.y.toFloat(), markerInnerRadius, innerPaint)
		}

		gearPt?.let {
			canvas.drawCircle(posX, it.y.toFloat(), markerRadius, gearPaint)
			canvas.drawCircle(posX, it.y.toFloat(), markerInnerRadius, innerPaint)
		}

		// Translates by x only, so the marker view is always drawn at the top of the chart rather
		// than at posY.
		canvas.translate(posX + offset.x, 0f)
		// This one-argument call draws the inflated marker layout onto the translated canvas.
		draw(canvas)
		canvas.restoreToCount(saveId)
	}

	/**
	 * Replaces all four points at once, so a series that is left out must be passed as null to
	 * hide its dot.
	 */
	fun setYToMark(
		engineSpeedPoint: MPPointD?,
		throttlePositionPoint: MPPointD?,
		waterPoint: MPPointD?,
		gearPoint: MPPointD?
	) {
		engineSpeedPt = engineSpeedPoint
		throttlePositionPt = throttlePositionPoint
		waterPt = waterPoint
		gearPt = gearPoint
	}
}
