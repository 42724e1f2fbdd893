/*
 * Read-only bike description: identity and display fields, plus one flag for each optional
 * service.
 */
package com.veldanix.bikeapp.model

/**
 * Data related to bike.
 */
interface BikeData {

    val articleId: String

    val articleDescription: String?
    val articleEdition: String?
    val spec: String?
    val modelYear: Int?
    val brand: String
    val frontImageHref: String

    /**
     * Each supports flag is true when the bike offers that service.
     */
    val supportsLegacyTbtService: Boolean
    val supportsCcuTbtService: Boolean
    val supportsWifiConfigService: Boolean
    val supportsBaseService: Boolean
    val supportsUserSettingsService: Boolean
    val supportsLoggingService: Boolean
    val supportsSuspensionRecommendation: Boolean
    val supportsOnlineManual: Boolean
}
