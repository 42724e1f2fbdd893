/*
 * Republishes each RecyclerView ListUpdateCallback call as the value of its own LiveData, so
 * observers can react to list changes. Each callback overwrites its stream through setValue, which
 * LiveData requires on the main thread. An observer that attaches late sees only the latest update
 * of each stream.
 */
package com.veldanix.bikeapp.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListUpdateCallback

class ListUpdateBroadcaster : ListUpdateCallback {
    /**
     * The Triple holds position, count and payload. The Pair streams hold position and count, or
     * the from and to positions for moves.
     */
    private val mutableOnChanged: MutableLiveData<Triple<Int, Int, Any?>> = MutableLiveData()
    val onChanged: LiveData<Triple<Int, Int, Any?>> = mutableOnChanged
    private val mutableOnMoved: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    val onMoved: LiveData<Pair<Int, Int>> = mutableOnMoved
    private val mutableOnInserted: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    val onInserted: LiveData<Pair<Int, Int>> = mutableOnInserted
    private val mutableOnRemoved: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    val onRemoved: LiveData<Pair<Int, Int>> = mutableOnRemoved

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        mutableOnChanged.value = Triple(position, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        mutableOnMoved.value = Pair(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        mutableOnInserted.value = Pair(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        mutableOnRemoved.value = Pair(position, count)
    }
}
