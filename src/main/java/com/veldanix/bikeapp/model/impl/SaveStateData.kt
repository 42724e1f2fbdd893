package com.veldanix.bikeapp.model.impl

/**
 * Two flags for a save step, both defaulting to false.
 */
data class SaveStateData(
    val skipDuplicateCheck: Boolean = false,
    val isUploadFlow: Boolean = false
)
