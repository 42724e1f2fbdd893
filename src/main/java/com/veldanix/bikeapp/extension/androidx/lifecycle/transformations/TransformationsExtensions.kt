/*
 * Merges two LiveData sources into one of pairs: each change of either source is paired with the
 * other's current value, emitted only when that other value is non-null; the changing side's own
 * value may be null.
 */
package com.veldanix.bikeapp.extension.androidx.lifecycle.transformations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Being a MediatorLiveData, the result observes its sources only while it has active observers.
 */
fun <X, Y> combineLatest(source1: LiveData<X>, source2: LiveData<Y>): LiveData<Pair<X, Y>> =
    MediatorLiveData<Pair<X, Y>>()
        .also { trigger ->
            trigger.addSource(source1) { first ->
                source2.value
                    .also { second ->
                        if (second != null) {
                            trigger.value = first to second
                        }
                    }
            }

            trigger.addSource(source2) { second ->
                source1.value
                    .also { first ->
                        if (first != null) {
                            trigger.value = first to second
                        }
                    }
            }
        }
