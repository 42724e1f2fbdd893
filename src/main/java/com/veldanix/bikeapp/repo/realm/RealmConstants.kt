/*
 * Holds the Realm field names used in queries, which must match the model property names, together
 * with fixed marker ids and a helper for prefixed random ids.
 */
package com.veldanix.bikeapp.repo.realm

import java.util.UUID

object RealmConstants {
    const val field_id = "_id"
    const val field_deviceId = "deviceId"
    const val field_garageId = "garageId"
    const val uploaded_timestamp = "uploadedTs"
    const val field_creationTs = "creationTs"
    
    const val DEFAULT = "DEFAULT"
    const val NEW_ENGINE_MAP = "NEW_ENGINE_MAP"
    const val FACTORY = "FACTORY"
    const val EMPTY_ARTICLE_DATA_ID = "ADD_BIKE_CARD"

    const val NEW_SUSPENSION_SETTING = "NEW_SUSPENSION_SETTING"
    
    /**
     * For "u1", this returns "u1-" followed by a random UUID.
     */
    fun getUuidWithUserId(userId: String) = "$userId-${UUID.randomUUID()}"
}
