/*
 * Adapts a resolver BikeModel to BikeData by passing every property through to it. Each getter
 * reads the model when it is accessed, so nothing is cached in this class.
 */
package com.veldanix.bikeapp.model.impl

import com.veldanix.bikeapp.model.BikeData
import com.veldanix.mob.resolver.datamodel.BikeModel

/**
 * App specific implementation of [com.veldanix.bikeapp.model.BikeData]
 */
class AppBikeData(
    val bikeModel: BikeModel
) : BikeData {
    /**
     * The identity fields are passed through without conversion, and their nullability matches the
     * interface.
     */
    override val articleId: String
        get() = bikeModel.articleId

    override val articleDescription: String?
        get() = bikeModel.articleDescription

    override val articleEdition: String?
        get() = bikeModel.articleEdition

    override val spec: String?
        get() = bikeModel.spec

    override val modelYear: Int?
        get() = bikeModel.modelYear

    override val brand: String
        get() = bikeModel.brand

    /**
     * Follows images.frontView down to its href.
     */
    override val frontImageHref: String
        get() = bikeModel.images.frontView.href

    /**
     * Each supports flag reads the available field of one plugin. Some names differ:
     * supportsUserSettingsService reads userSettings, supportsLoggingService reads trackLogging,
     * and supportsOnlineManual reads onlineManualService.
     */
    override val supportsLegacyTbtService: Boolean
        get() = bikeModel.plugins.legacyTbtService.available

    override val supportsCcuTbtService: Boolean
        get() = bikeModel.plugins.ccuTbtService.available

    override val supportsWifiConfigService: Boolean
        get() = bikeModel.plugins.wifiConfigService.available

    override val supportsBaseService: Boolean
        get() = bikeModel.plugins.baseService.available

    override val supportsUserSettingsService: Boolean
        get() = bikeModel.plugins.userSettings.available

    override val supportsLoggingService: Boolean
        get() = bikeModel.plugins.trackLogging.available

    override val supportsSuspensionRecommendation: Boolean
        get() = bikeModel.plugins.suspensionRecommendation.available

    override val supportsOnlineManual: Boolean
        get() = bikeModel.plugins.onlineManualService.available
}
