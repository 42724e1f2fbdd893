/*
 * Tracks whether a Wi-Fi or cellular network is usable and publishes the result both as a readable
 * property and as LiveData. Construction registers a network callback for those transports and
 * then reads the active network once to seed the state. Each callback event passes network
 * capabilities through postNewNetworkState, which classifies them and writes both outputs. A lost
 * network is not reported directly; the active network is checked again after a delay.
 */
package com.veldanix.bikeapp.platform.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldanix.bikeapp.platform.ConnectivityApi
import com.veldanix.bikeapp.platform.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectivityApiImpl(val context: Context, val logger: Logger? = null) : ConnectivityApi {

    init {
        logger?.tag = this::class.java.simpleName
    }

    private val mutableNetworkState = MutableLiveData<ConnectivityApi.NetworkState>()
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Stays uninitialized, so reading it throws, until some state has been posted; this holds if
     * the active network's capabilities come back null at startup.
     */
    override lateinit var currentNetworkState: ConnectivityApi.NetworkState
        private set

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            logger?.debug("onAvailable network: $network")
            // Capabilities can be null for a network that is already gone, in which case this
            // event changes nothing.
            connectivityManager.getNetworkCapabilities(network)?.let { networkCapabilities ->
                postNewNetworkState(networkCapabilities)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            logger?.debug("onLost network: $network")
            // re-check the active network after a short delay
            GlobalScope.launch {
                // The wait runs in a GlobalScope coroutine on the default dispatcher, not bound to
                // this object's lifetime; if another network has become active by then, its state
                // is reported instead of NOT_AVAILABLE.
                delay(1500)
                postActiveNetworkState()
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            logger?.debug("onCapabilitiesChanged network: $network networkCapabilities: $networkCapabilities")
            postNewNetworkState(networkCapabilities)
        }
    }

    override fun getNetworkStateLive(): LiveData<ConnectivityApi.NetworkState> {
        return mutableNetworkState
    }

    private fun postActiveNetworkState() {
        // With no active network there are no capabilities to classify, so NOT_AVAILABLE is set on
        // both outputs directly.
        if (connectivityManager.activeNetwork == null) {
            logger?.debug("onLost activeNetwork == null")
            currentNetworkState = ConnectivityApi.NetworkState.NOT_AVAILABLE
            mutableNetworkState.postValue(ConnectivityApi.NetworkState.NOT_AVAILABLE)
        } else {
            logger?.debug("onLost activeNetwork != null")
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            networkCapabilities?.let {
                postNewNetworkState(it)
            }
        }
    }


    private fun postNewNetworkState(networkCapabilities: NetworkCapabilities) {
        currentNetworkState = updateNetworkState(networkCapabilities)
        // postValue can be called from any thread, which covers both the callback thread and the
        // delayed coroutine.
        mutableNetworkState.postValue(currentNetworkState)
    }

    private fun updateNetworkState(networkCapabilities: NetworkCapabilities): ConnectivityApi.NetworkState {
        val wifiEnabled: Boolean = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val cellularEnabled: Boolean = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

        logger?.debug("updateNetworkState = [wifiEnabled = $wifiEnabled, cellularEnabled = $cellularEnabled]")

        // Only the transport is checked: a Wi-Fi network gives AVAILABLE, while an active network
        // with only another transport, such as Ethernet, gives NOT_AVAILABLE.
        val networkState = if (cellularEnabled || wifiEnabled) {
            ConnectivityApi.NetworkState.AVAILABLE
        } else {
            ConnectivityApi.NetworkState.NOT_AVAILABLE
        }

        logger?.debug("updateNetworkState network state $networkState")

        return networkState
    }

    /**
     * This init must stay below the networkCallback and connectivityManager declarations, because
     * initializers run in source order and both would still be null here otherwise.
     */
    init {
        connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build(),
                networkCallback)

        postActiveNetworkState()
    }
}
