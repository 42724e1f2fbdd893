/*
 * Starts a claiming run for one bike model and turns each successful claim into a CcuDevice handed
 * to a BikeReceiver. run gets a Claiming from CcuServicesAndroid, registers this object as its
 * listener and then starts the claim, so the callbacks below fire only after run has been called.
 * Service events from the claim start or stop a spinner through the startSpinner and stopSpinner
 * calls.
 */
package com.veldanix.bikeapp.services

import androidx.fragment.app.Fragment
import com.veldanix.bikeapp.ccu.CcuServicesAndroid
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.kmrc.io.ksocket.KTransportProtocol
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.ccu.Claiming
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.services.base.params.VehicleStatus
import java.util.Date

class BikeDiscovery(
    private val bikeModel: BikeModel,
    fragment: Fragment,
    private val bikeReceiver: BikeReceiver,
    private val analyticsLogger: AnalyticsLogger
) : ClaimingListenerImpl(fragment, analyticsLogger) {

    interface BikeReceiver {
        fun onNewBike(ccuDevice: CcuDevice, status: VehicleStatus)
    }

    fun run(knownBikesForThisUser: List<String>, protocol: KTransportProtocol, tcpAddress: String?, desiredPassword: String) {
        val claiming: Claiming = CcuServicesAndroid.getClaiming(bikeModel, protocol, desiredPassword)
        // The listener is registered before claim is called so that callbacks raised while
        // claiming reach this object.
        claiming.addListener(this)
        claiming.claim(bikeModel, knownBikesForThisUser, tcpAddress)
    }

    override fun onSuccess(
        transportProtocol: KTransportProtocol,
        networkAddress: String,
        password: String,
        receivedVin: String,
        vehicleStatus: VehicleStatus
    ) {
        super.onSuccess(transportProtocol, networkAddress, password, receivedVin, vehicleStatus)
        // Only TCP gets the "tcp:" prefix: a TCP claim at address "abc" is stored as "tcp:abc",
        // while any other protocol stores "abc" unchanged. The status text and the current time
        // are stored with the VIN.
        val ccuDevice = CcuDevice(
            (if (transportProtocol == KTransportProtocol.TCP) "tcp:" else "") + networkAddress,
            receivedVin,
            "",
            vehicleStatus.toString(),
            Date()
        )

        bikeReceiver.onNewBike(ccuDevice, vehicleStatus)
    }

    override fun onEvent(ccuServiceEvent: CcuServiceEvent) {
        // STARTED and RESUMED show the spinner, SUSPENDED and COMPLETED hide it, and every other
        // event is ignored.
        when (ccuServiceEvent) {
            CcuServiceEvent.STARTED -> startSpinner()
            CcuServiceEvent.SUSPENDED -> stopSpinner()
            CcuServiceEvent.RESUMED -> startSpinner()
            CcuServiceEvent.COMPLETED -> stopSpinner()
            else -> {}
        }
    }
}
