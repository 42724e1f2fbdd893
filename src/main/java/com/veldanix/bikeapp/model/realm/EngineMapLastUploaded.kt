/*
 * Realm record keyed by _id holding an optional mapId and a mapHash string.
 */
package com.veldanix.bikeapp.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EngineMapLastUploaded (
    @PrimaryKey
    var _id: String = "",
    var mapId: String? = null,
    var mapHash: String = "")
    : RealmObject()
