package com.veldanix.bikeapp.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A read-only scale from vtrsbMin to vtrsbMax with the optimum range (vtrsbRangeMin..vtrsbRangeMax)
 * highlighted and a thumb at vtrsbProgress carrying vtrsbProgressLabel; the thumb can be hidden.
 */
class ValueThumbRangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var min = 0
    private var max = 100
    private var rangeMin = 0
    private var rangeMax = 0
    private var progress = 0
    private var progressLabel: String? = null
    private var thumbVisible = true

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFBDBDBD.toInt(); strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF4CAF50.toInt(); strokeWidth = 4 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF000000.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 10f * resources.displayMetrics.scaledDensity
    }

    fun setVtrsbMin(value: Int) { min = value; invalidate() }
    fun setVtrsbMax(value: Int) { max = value; invalidate() }
    fun setVtrsbRangeMin(value: Int) { rangeMin = value; invalidate() }
    fun setVtrsbRangeMax(value: Int) { rangeMax = value; invalidate() }
    fun setVtrsbProgress(value: Int) { progress = value; invalidate() }
    fun setVtrsbProgressLabel(value: String?) { progressLabel = value; invalidate() }
    fun setVtrsbThumbVisible(value: Boolean) { thumbVisible = value; invalidate() }

    /** x of [value] on the track, clamped to the scale. */
    private fun xOf(value: Int): Float {
        val left = paddingLeft.toFloat()
        val width = (width - paddingLeft - paddingRight).toFloat()
        if (max <= min) return left
        val clamped = value.coerceIn(min, max)
        return left + width * (clamped - min) / (max - min)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        canvas.drawLine(xOf(min), centerY, xOf(max), centerY, trackPaint)
        if (rangeMax > rangeMin) {
            canvas.drawLine(xOf(rangeMin), centerY, xOf(rangeMax), centerY, rangePaint)
        }
        if (thumbVisible) {
            val radius = 14 * density
            val x = xOf(progress)
            canvas.drawCircle(x, centerY, radius, thumbPaint)
            progressLabel?.let {
                canvas.drawText(it, x, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
            }
        }
    }
}
