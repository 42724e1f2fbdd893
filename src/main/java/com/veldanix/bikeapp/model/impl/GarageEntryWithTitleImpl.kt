package com.veldanix.bikeapp.model.impl

import com.veldanix.bikeapp.model.GarageEntryWithTitle
import com.veldanix.bikeapp.model.realm.GarageEntry

/**
 * Value class for a garage entry and its title, with equality across both fields.
 */
data class GarageEntryWithTitleImpl(
    override val garageEntry: GarageEntry,
    override val title: String,
) : GarageEntryWithTitle
