/*
 * Records engine-map position settings applied to a device as a Realm object keyed by _id.
 */
package com.veldanix.bikeapp.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Built with defaults, an entry counts as factory default and takes its construction time as
 * uploadedTs.
 */
open class EngineMapHistoryEntry(
    @PrimaryKey
    var _id: String = "",
    var deviceId: String = "",
    var trackType: Int = 0,
    var trackCondition: Int = 0,
    var engineBrakePos: Int = 0,
    var throttleResponsePos: Int = 0,
    var tractionControlPos: Int = 0,
    var launchControlPos: Int = 0,
    var isFactoryDefault: Boolean = true,
    var uploadedTs: Date = Date(),
): RealmObject() {
}
