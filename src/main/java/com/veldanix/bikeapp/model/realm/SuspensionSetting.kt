/*
 * Realm record keyed by _id holding a named setting linked to a garageId, with nullable body and
 * gear weights in kg, four integer selections, notes and a modification Date.
 */
package com.veldanix.bikeapp.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class SuspensionSetting(
        @PrimaryKey var _id: String = "",
        var garageId: String = "",
        var name: String = "",
        var weightBodyKg: Double? = null,
        var weightGearKg: Double? = null,

        var riderSkill: Int = 0,
        var trackType: Int = 0,
        var terrain: Int = 0,
        var enduroStyle: Int = 0,

        var notes: String = "",
        var modifiedTs: Date = Date()): RealmObject() {

    /**
     * Compares content field by field but skips _id and modifiedTs, so a copy with a new key or
     * timestamp still matches; two null weights count as equal, while null against a number does
     * not.
     */
    fun compareSuspensionSetting(other: SuspensionSetting): Boolean {
        if (this === other) return true
        if (garageId != other.garageId) return false
        if (name != other.name) return false
        if (weightBodyKg != other.weightBodyKg) return false
        if (weightGearKg != other.weightGearKg) return false
        if (riderSkill != other.riderSkill) return false
        if (trackType != other.trackType) return false
        if (terrain != other.terrain) return false
        if (enduroStyle != other.enduroStyle) return false
        if (notes != other.notes) return false

        return true
    }
}
