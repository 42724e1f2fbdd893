/*
 * Runs an action once the device is turned into a target orientation after it has been held in the
 * opposite one. Each sensor angle is sorted into portrait, landscape or neither. The angle sets
 * two "seen" flags, and those flags decide whether the action is posted with a 300 ms delay or a
 * pending post is cancelled. The isPosted flag lets only one post be queued. Leaving the target
 * orientation for the opposite one cancels the post and rearms it.
 */
package com.veldanix.bikeapp.util.tracklogmotion

import android.app.Activity
import android.hardware.SensorManager
import android.os.Handler
import android.util.Log
import android.view.OrientationEventListener
import android.widget.Toast
import java.util.concurrent.atomic.AtomicBoolean

class OrientationChangeListener(
    val activity: Activity,
    val waitFor: Orientation,
    val actionOnTrigger: Runnable
) : OrientationEventListener(activity.applicationContext, SensorManager.SENSOR_DELAY_NORMAL) {

    private val isPosted = AtomicBoolean(false)
    /**
     * Once set, these flags stay true for the listener's lifetime, so only the first turn ever
     * needs the opposite orientation.
     */
    private var wasPortraitOnce = false
    private var wasLandscapeOnce = false
    private val GRACE_PERIOD = 300L
    /**
     * Bound to the looper of the thread that constructs the listener, so the action runs on that
     * thread.
     */
    private val actionTriggerHandler = Handler()
    private val portraitTolerance = 5
    private val landscapeTolerance = 10

    override fun onOrientationChanged(orientation: Int) {
        // Angles between the two bands, for example 45, or the unknown value -1, change no flag
        // and neither post nor cancel.
        if (isPortrait(orientation)) wasPortraitOnce = true
        if (isLandscape(orientation)) wasLandscapeOnce = true

        when (waitFor) {
            Orientation.PORTRAIT -> {
                if (isPortrait(orientation) && wasLandscapeOnce) postOnce()
                if (isLandscape(orientation)) {
                    cancelAction()
                }
            }
            Orientation.LANDSCAPE -> {
                if (isLandscape(orientation) && wasPortraitOnce) postOnce()
                if (isPortrait(orientation)) {
                    cancelAction()
                }
            }
        }
    }

    private fun cancelAction() {
        actionTriggerHandler.removeCallbacks(actionOnTrigger)
        isPosted.set(false)
    }

    private fun postOnce() {
        // isPosted returns to false only through cancelAction, so another post needs a pass
        // through the opposite orientation.
        if (isPosted.compareAndSet(false, true)) actionTriggerHandler.postDelayed(actionOnTrigger, GRACE_PERIOD)
    }

    override fun enable() {
        // Without a usable sensor the listener stays disabled and only reports it, so the action
        // can never fire.
        if (canDetectOrientation()) {
            super.enable()
        } else {
            Toast.makeText(activity, "NO ORIENTATION AVAILABLE", Toast.LENGTH_LONG).show()
            Log.e(this.javaClass.simpleName, "NO ORIENTATION AVAILABLE")
        }
    }

    private fun isLandscape(orientation: Int): Boolean {
        // With a tolerance of 10 the bands are 80..100 and 260..280 degrees.
        return (90 - landscapeTolerance <= orientation && 90 + landscapeTolerance >= orientation) || (270 - landscapeTolerance <= orientation && 270 + landscapeTolerance >= orientation)
    }

    private fun isPortrait(orientation: Int): Boolean {
        // With a tolerance of 5 the bands are 0..5 and 354..359 degrees.
        return (orientation in 0..portraitTolerance) || (359 - portraitTolerance <= orientation && 359 >= orientation)
    }

    enum class Orientation {
        PORTRAIT, LANDSCAPE
    }
}
