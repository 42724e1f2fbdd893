/*
 * Stores one named engine-map setup as a Realm object keyed by _id, holding integer position
 * settings tied to a garage and device, plus modified and uploaded timestamps. Equality compares
 * the setup's content rather than its key or timestamps.
 */
package com.veldanix.bikeapp.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class EngineMap(
    @PrimaryKey
    var _id: String = "",
    var garageId: String = "",
    var name: String = "",
    var mappingMode: Int = 0,
    var trackType: Int = 0,
    var trackCondition: Int = 0,
    var engineBrakePos: Int = 0,
    var throttleResponsePos: Int = 0,
    var tractionControlPos: Int = 0,
    var launchControlPos: Int = 0,
    var notes: String = "",
    var modifiedTs: Date = Date(),
    var uploadedTs: Date? = null,
    var deviceId: String = "",
): RealmObject() {

    /**
     * Two maps whose _id, modifiedTs or uploadedTs differ still count as equal when every other
     * field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just any EngineMap subtype.
        if (javaClass != other?.javaClass) return false

        other as EngineMap

        if (garageId != other.garageId ||
            name != other.name ||
            mappingMode != other.mappingMode ||
            trackType != other.trackType ||
            trackCondition != other.trackCondition ||
            engineBrakePos != other.engineBrakePos ||
            throttleResponsePos != other.throttleResponsePos ||
            tractionControlPos != other.tractionControlPos ||
            launchControlPos != other.launchControlPos ||
            notes != other.notes ||
            deviceId != other.deviceId) {
            return false
        }

        return true
    }

}
