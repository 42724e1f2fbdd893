package com.veldanix.bikeapp.model.realm

import com.veldanix.kmrc.io.ksocket.KTransportProtocol
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CcuDevice(
    @PrimaryKey
    var _id: String = "",
    var vin: String = "",
    var ccuId: String? = null,
    var vehicleStatusJson: String? = null,
    var vehicleStatusTs: Date? = null,
): RealmObject() {

    // Devices reached over TCP carry "-tcp:" in their id, all others use RFCOMM
    fun getProtocol(): KTransportProtocol {
        // The match can fall anywhere in the id, not only at its start; the default empty id falls
        // back to RFCOMM.
        return if (Regex("(-tcp:)").containsMatchIn(_id))
            KTransportProtocol.TCP else KTransportProtocol.RFCOMM
    }

}
