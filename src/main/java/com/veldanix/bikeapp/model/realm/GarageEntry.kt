/*
 * Realm record keyed by _id with name, articleId, optional deviceId and a creation Date.
 */
package com.veldanix.bikeapp.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class GarageEntry(@PrimaryKey var _id: String = "",
                       var name: String = "",
                       var articleId: String = "",
                       var deviceId: String? = null,
                       var  creationTs: Date = Date()): RealmObject() {
    /**
     * True whenever deviceId is non-null, even when it is an empty string.
     */
    fun isConnected(): Boolean {
        return deviceId != null;
    }
}
