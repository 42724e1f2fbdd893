/*
 * Holds one shared integer constant, BIKE_LIMIT, set to 20.
 */
package com.veldanix.bikeapp.common

object BikeConsts {
   const val BIKE_LIMIT = 20
}
