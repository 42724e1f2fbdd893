/*
 * Declares the collection of brand names an app variant exposes.
 */
package com.veldanix.bikeapp.platform

interface Branding {
    val brands: Collection<String>
}
