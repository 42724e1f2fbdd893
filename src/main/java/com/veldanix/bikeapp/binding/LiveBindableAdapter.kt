/*
 * Contract for adapters that accept possibly null live data to observe.
 */
package com.veldanix.bikeapp.binding

import androidx.lifecycle.LiveData

interface LiveBindableAdapter<T> {
    fun observe(liveData: LiveData<T>?)
}
