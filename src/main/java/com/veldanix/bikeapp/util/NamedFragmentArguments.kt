/*
 * Holds the string key constants for the selected log, device, engine map, garage entry, garage
 * title and suspension settings values.
 */
package com.veldanix.bikeapp.util

object NamedFragmentArguments {
    const val SELECTED_LOG_ID = "logId"
    const val SELECTED_DEVICE_ID = "deviceId"
    const val SELECTED_ENGINEMAP_ID = "engineMapId"
    const val SELECTED_GARAGE_ID = "garageEntryId"
    const val SELECTED_GARAGE_TITLE = "garageTitle"
    const val SELECTED_SUSPENSION_SETTINGS_ID = "suspensionSettingsId"
}
