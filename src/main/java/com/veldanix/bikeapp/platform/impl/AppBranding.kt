/*
 * Reports a fixed brand list and maps its first entry to a display name.
 */
package com.veldanix.bikeapp.platform.impl

import com.veldanix.bikeapp.model.impl.ArticleBrand
import com.veldanix.bikeapp.platform.Branding

class AppBranding : Branding {
    private val KTM_NAME = "KTM"
    private val HQV_NAME = "Husqvarna"

    // Only the Husqvarna brand is reported
    override val brands: Collection<String>
        get() {
            val list = mutableListOf<String>()

            ArticleBrand.HQV.name?.let { list.add(it) }

            return list
        }

    val brandName: String
        get() = when (brands.first()) {
            ArticleBrand.HQV.name -> HQV_NAME
            ArticleBrand.KTM.name -> KTM_NAME
            else -> ""
        }
}
