/*
 * Runs a block only when more than 500 ms have passed since the last accepted run, using one
 * timestamp shared across the process.
 */
package com.veldanix.bikeapp.util

object ThrottleClick{
    private const val THROTTLE_TIME:Long = 500
    private var lastClickTimeStamp: Long = 0
    private fun canProceed(): Boolean {
        return System.currentTimeMillis() - lastClickTimeStamp > THROTTLE_TIME
    }

    private fun setClickTimestamp() {
        lastClickTimeStamp = System.currentTimeMillis()
    }

    fun runIfCanProceed(block: () -> Unit) {
        if (canProceed()) {
            // The timestamp is set before the block runs, so a block that throws still starts the
            // wait.
            setClickTimestamp()
            block()
        }
    }
}
