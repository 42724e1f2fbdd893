package com.veldanix.bikeapp.model

import com.veldanix.bikeapp.model.realm.GarageEntry

/**
 * Pairs a stored garage entry with a title string.
 */
interface GarageEntryWithTitle {
    val title: String
    val garageEntry: GarageEntry
}
