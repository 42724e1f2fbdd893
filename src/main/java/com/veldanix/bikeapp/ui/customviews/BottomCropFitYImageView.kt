package com.veldanix.bikeapp.ui.customviews

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * An [ImageView] that stretches its image to the content width and scales it vertically
 * to fill the content height without ever shrinking it, so any overflow is cut off
 * at the bottom.
 */
class BottomCropFitYImageView : AppCompatImageView {

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
	/**
	 * Whenever the bounds of the view change, recompute the image matrix.
	 */
	override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
		// The matrix is built from the measured size before the new frame is applied.
		setProperScale()
		return super.setFrame(l, t, r, b)
	}

	/**
	 * Scale the image horizontally to the content width and vertically to slightly
	 * more than the content height, keeping the intrinsic height if the image is
	 * already taller than the view. The image is anchored at the top left.
	 */
	private fun setProperScale() {
		val drawable = drawable ?: return
		val intrinsicWidth = drawable.intrinsicWidth
		val intrinsicHeight = drawable.intrinsicHeight
		val measuredWidth = measuredWidth - paddingStart - paddingEnd
		val measuredHeight = measuredHeight - paddingTop - paddingBottom
		// Width is not clamped, so the image can shrink horizontally to fit.
		val scaleX = measuredWidth.toFloat() / intrinsicWidth
		val scaleYTemp = measuredHeight.toFloat() / intrinsicHeight
		// Scale is never below 1, and when stretched it adds 1% of the intrinsic height. Example:
		// a 500 px content height with a 250 px image gives 2.01, so the image is drawn 502.5 px
		// tall. A 1000 px image stays at 1 and is cut at the bottom.
		val scaleY = if (scaleYTemp < 1f) 1f else scaleYTemp + 0.01f
		val drawingMatrix = Matrix()
		drawingMatrix.setScale(scaleX, scaleY)
		imageMatrix = drawingMatrix
		scaleType = ScaleType.MATRIX
	}
}
