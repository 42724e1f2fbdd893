/*
 * Upgrades the Realm schema one version at a time, with each block handling exactly one step and
 * incrementing currentVersion so later blocks run in the same call. Version 0 to 1 creates the
 * track log bucket and engine map history classes. Version 1 to 2 adds deviceId to EngineMap and
 * fills it from the linked GarageEntry. The final check fails the migration whenever no block
 * reached the requested version.
 */
package com.veldanix.bikeapp.platform.persistence.impl

import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.bikeapp.model.realm.GarageEntry
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class BikeappRealmMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var currentVersion = oldVersion
        val schema = realm.schema

        // Each block tests the running currentVersion rather than oldVersion, so opening a version
        // 0 realm at version 2 runs both blocks in order.
        if(currentVersion == 0L) {
            // track log bucket
            schema.create("TrackLogBucket")
                    .addField("_id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                    .addField("deviceId", String::class.java, FieldAttribute.REQUIRED)
                    .addField("notes", String::class.java, FieldAttribute.REQUIRED)
                    .addField("startTs", Date::class.java)
                    .addField("endTs", Date::class.java)
                    .addField("bucket", ByteArray::class.java)

            // EngineMapHistory
            schema.create("EngineMapHistoryEntry")
                    .addField("_id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                    .addField("deviceId", String::class.java, FieldAttribute.REQUIRED)
                    .addField("trackType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("trackCondition", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("engineBrakePos", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("throttleResponsePos", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("tractionControlPos", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("launchControlPos", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("isFactoryDefault", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("uploadedTs", Date::class.java, FieldAttribute.REQUIRED)

            // Incrementing here is what lets the next block see version 1 within this same
            // migration.
            currentVersion++
        }

        // link engineMap with bike (not for the track-log realm, whose version stays at 1)
        if (currentVersion == 1L && newVersion > 1L) {
            // If the schema has no EngineMap class, the safe call skips adding the field.
            schema.get("EngineMap")?.addField("deviceId", String::class.java, FieldAttribute.REQUIRED)
            // Each existing map is joined to its garage by matching its garageId against the
            // GarageEntry primary key _id.
            realm.where(EngineMap::class.java.simpleName)?.findAll()?.forEach {
                val garageId = it.get("garageId") as String
                val garageItem = realm.where(GarageEntry::class.java.simpleName)
                        .equalTo("_id", garageId)?.findFirst()
                val deviceId = garageItem?.get("deviceId") as String?
                if (deviceId.isNullOrEmpty()) {
                    it.deleteFromRealm()
                } else {
                    it.setString("deviceId", deviceId)
                    // Once deviceId is set, the old garage link is cleared to an empty string.
                    it.setString("garageId", "")
                }
            }

            currentVersion++
        }

        // Example: oldVersion 0 and newVersion 3 stop at currentVersion 2 and throw, while the
        // track log realm at newVersion 1 skips the second block and passes.
        if (currentVersion != newVersion) {
            throw (RuntimeException("Migration is missing, please update migrations"))
        }
    }
}
