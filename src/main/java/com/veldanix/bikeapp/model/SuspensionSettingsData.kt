package com.veldanix.bikeapp.model

import com.veldanix.bikeapp.model.impl.EnduroStyle
import com.veldanix.bikeapp.model.impl.RiderSkill
import com.veldanix.bikeapp.model.impl.SuspensionSettingsTrackType
import com.veldanix.bikeapp.model.impl.TerrainType

/**
 * Editable suspension settings tied to an article data id: weights, notes, a modification
 * timestamp and four enum choices, each of which has an UNDEFINED value.
 */
interface SuspensionSettingsData {
    var id: Long
    val articleDataId: Long
    var personalNotes: String?
    val settingsName: String?
    var modificationTimestamp: Long
    var riderWeight: Double?
    var gearWeight: Double?
    var riderSkill: RiderSkill
    var terrainType: TerrainType
    var trackType: SuspensionSettingsTrackType
    var enduroStyle: EnduroStyle
}
