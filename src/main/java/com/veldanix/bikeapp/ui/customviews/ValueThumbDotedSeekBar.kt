package com.veldanix.bikeapp.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A SeekBar whose track shows one dot per step and whose thumb carries the current value.
 */
class ValueThumbDotedSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.scaledDensity
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val trackWidth = width - paddingLeft - paddingRight
        val centerY = height / 2f
        val steps = max
        if (steps > 0 && trackWidth > 0) {
            dotPaint.color = currentTextColor()
            for (step in 0..steps) {
                canvas.drawCircle(paddingLeft + trackWidth * step / steps.toFloat(), centerY,
                    2f * resources.displayMetrics.density, dotPaint)
            }
        }
        super.onDraw(canvas)
        if (steps > 0 && trackWidth > 0) {
            textPaint.color = currentTextColor()
            val thumbX = paddingLeft + trackWidth * progress / steps.toFloat()
            canvas.drawText(progress.toString(), thumbX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }

    private fun currentTextColor(): Int = if (isEnabled) 0xFF000000.toInt() else 0x61000000
}
