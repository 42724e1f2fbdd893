/*
 * Publishes a view's measured width and height as LiveData. It sets one value as soon as measuring
 * starts and a new one on every global layout pass of the view's tree. Only one view is watched at
 * a time: starting on another view detaches the shared listener from the previous one, and
 * stopping detaches it and clears the reference.
 */
package com.veldanix.bikeapp.util

import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ViewSizeMeasurer {

    private val mutableSize = MutableLiveData<Size>()
    val size: LiveData<Size> = mutableSize

    private var observedView: View? = null

    /**
     * Returns false when the view's tree observer is no longer alive; the size is then set once
     * but never updated.
     */
    fun startMeasuring(view: View): Boolean {
        observedView?.let { removeListenerIfAlive(it) }
        observedView = view
        mutableSize.value = getMeasuredSize(view)
        return addListenerIfAlive(view)
    }

    fun stopMeasuring() {
        observedView?.let { removeListenerIfAlive(it) }
        observedView = null
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        observedView?.let { mutableSize.value = getMeasuredSize(it) }
    }

    private fun getMeasuredSize(view: View): Size =
        Size(view.measuredWidth, view.measuredHeight)

    private fun removeListenerIfAlive(view: View): Boolean = with(view) {
        viewTreeObserverIfAlive()?.run { removeOnGlobalLayoutListener(layoutListener); true } ?: false
    }

    private fun addListenerIfAlive(view: View): Boolean = with(view) {
        viewTreeObserverIfAlive()?.run { addOnGlobalLayoutListener(layoutListener); true } ?: false
    }

    private fun View.viewTreeObserverIfAlive(): ViewTreeObserver? =
        viewTreeObserver.takeIf { it.isAlive }?.run { viewTreeObserver }
}
