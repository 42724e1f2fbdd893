/*
 * Process-wide one-shot events for garage plugin selection. Because they live in an object, every
 * observer shares the same instances.
 */
package com.veldanix.bikeapp.viewmodel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

object GaragePluginActions {
    val pluginEngineSettingsSelected: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    val pluginSuspensionSelected: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    val pluginLoggingSelected: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    /**
     * The only event here that carries a payload, an Int value.
     */
    val moveToSelectedPlugin: SingleLiveEvent<Int> = SingleLiveEvent<Int>()
}
