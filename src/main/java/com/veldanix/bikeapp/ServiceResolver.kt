/*
 * Returns a fixed, space-separated list of three service names.
 */
package com.veldanix.bikeapp

object ServiceResolver {

  fun getServices(): String = "HQV-WIFI HQV-BASE HQV-UST"
}
