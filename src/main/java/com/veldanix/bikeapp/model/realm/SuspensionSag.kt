/*
 * Realm record keyed by _id with integers l0, l1, l2 (default 0) and notes.
 */
package com.veldanix.bikeapp.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SuspensionSag(

        @PrimaryKey
        var _id: String = "",

        var l0: Int = 0,
        var l1: Int = 0,
        var l2: Int = 0,
        var notes: String = ""
) : RealmObject()
