/*
 * Holds display strings for the minimum and maximum static and rider sag limits.
 */
package com.veldanix.bikeapp.viewmodel

data class ConvertedBikeModelLabels(val sagStaticMinLabel: String,
                                    val sagStaticMaxLabel: String,
                                    val sagRiderMinLabel: String,
                                    val sagRiderMaxLabel: String
)
