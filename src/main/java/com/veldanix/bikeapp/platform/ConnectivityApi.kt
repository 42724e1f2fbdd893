package com.veldanix.bikeapp.platform

import androidx.lifecycle.LiveData

interface ConnectivityApi {
    /**
     * LiveData which is emitted when the network state has been changed.
     * @return LiveData of [NetworkState]
     */
    fun getNetworkStateLive(): LiveData<NetworkState>

    /**
     * Returns the current [NetworkState]
     */
    val currentNetworkState: NetworkState

    /**
     * Only two states, with no distinction between network types.
     */
    enum class NetworkState { AVAILABLE, NOT_AVAILABLE }
}
