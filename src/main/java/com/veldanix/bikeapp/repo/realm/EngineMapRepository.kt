/*
 * Stores and reads a bike's engine maps, the record of the map last uploaded to each device, and a
 * history of uploads, all in Realm. The last-uploaded record is keyed by user id and device id
 * joined with a hyphen; maps and history entries are looked up by the plain device id.
 * setFactoryState ties these together: it marks the last upload as the factory state and then
 * appends a history entry.
 */
package com.veldanix.bikeapp.repo.realm

import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.bikeapp.model.realm.EngineMapHistoryEntry
import com.veldanix.bikeapp.model.realm.EngineMapLastUploaded
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

class EngineMapRepository(realmDb: RealmDb, private val logger: Logger? = null) : RealmRepository(realmDb) {

    init {
        logger?.apply { tag = this@EngineMapRepository::class.java.simpleName }
        logger?.verbose("init")
    }

    fun getEngineMapByMappingId(id: String): EngineMap? {
        val engineMap = realmDb.getRealm().where(EngineMap::class.java).equalTo(RealmConstants.field_id, id)?.findFirst()
        logger?.debug("Looking for EngineMap found?: ${engineMap != null}")

        return engineMap
    }

    /**
     * Returns null at once for a null device id; otherwise looks the record up by its combined
     * key, so "u1" and "d7" find "u1-d7".
     */
    fun getLastUploadedByDeviceId(userId: String, deviceId: String?): EngineMapLastUploaded? {

        if (deviceId == null) return null

        return deviceId.run {
            val id = getFullId(userId, deviceId)
            realmDb.getRealm().where(EngineMapLastUploaded::class.java).equalTo(RealmConstants.field_id, id)?.findFirst()

                .apply { logger?.debug("Looking for EngineMapLastUploaded found?: ${this != null}") }
        }
    }

    fun getAllEngineMapsByDeviceId(deviceId: String): RealmResults<EngineMap>? {

        return realmDb.getRealm().where(EngineMap::class.java)
            .equalTo(RealmConstants.field_deviceId, deviceId)?.findAll()
            .apply { logger?.debug("Looking for List of EngineMap found ${this?.size} items") }
    }

    /**
     * Returns the managed copy from copyToRealmOrUpdate, which the transaction block has to assign
     * to an outer variable.
     */
    fun storeEngineMap(engineMap: EngineMap): EngineMap? {
        var savedMap: EngineMap? = null
        realmDb.getRealm().executeTransaction {
            savedMap = it.copyToRealmOrUpdate(engineMap)
        }
        return savedMap
    }

    fun storeEngineMapLastUploaded(engineMapLastUploaded: EngineMapLastUploaded) {
        realmDb.getRealm().executeTransaction {
            it.insertOrUpdate(engineMapLastUploaded)
        }
    }

    /**
     * The lookup runs outside the transaction, and only a found map is deleted, so an unknown id
     * does nothing.
     */
    fun deleteById(engineMapId: String){
        val engineMap = realmDb.getRealm().where(EngineMap::class.java).equalTo(RealmConstants.field_id, engineMapId)?.findFirst()
        engineMap?.let {
            executeTransaction { it.deleteFromRealm() }
        }
    }

    /**
     * With no record yet, one is created with FACTORY as its map id; an existing managed record is
     * changed inside a transaction, since Realm only allows writes there, and its hash is cleared.
     * A history entry marked as factory default is added in both cases.
     */
    fun setFactoryState(userId: String, deviceId: String) {
        val lastUploadedMap = getLastUploadedByDeviceId(userId, deviceId)
        if (lastUploadedMap == null) {
            storeEngineMapLastUploaded(
                EngineMapLastUploaded(
                    getFullId(userId, deviceId),
                    RealmConstants.FACTORY
                )
            )
        } else {
            executeTransaction {
                lastUploadedMap?.mapId = RealmConstants.FACTORY
                lastUploadedMap?.mapHash = ""
            }
        }
        storeEngineMapHistoryEntry(EngineMapHistoryEntry(RealmConstants.getUuidWithUserId(userId), deviceId, isFactoryDefault = true))
    }

    private fun getFullId(userId: String, deviceId: String) = "$userId-$deviceId"

    fun storeEngineMapHistoryEntry(engineMapHistoryEntry: EngineMapHistoryEntry) {
        realmDb.getRealm().executeTransaction {
            it.insertOrUpdate(engineMapHistoryEntry)
        }
    }

    /**
     * Finds the newest history entry uploaded strictly before the timestamp, by sorting newest
     * first and taking the first match.
     */
    fun getUploadedMapAtTime(deviceId: String?, timestamp: Date): EngineMapHistoryEntry? {
        return realmDb.getRealm().where(EngineMapHistoryEntry::class.java)
            .equalTo(RealmConstants.field_deviceId, deviceId)
            .lessThan(RealmConstants.uploaded_timestamp, timestamp)
            .sort(RealmConstants.uploaded_timestamp, Sort.DESCENDING).findFirst()
    }
}
