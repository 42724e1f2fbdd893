/*
 * Lists, creates and deletes garage entries, and on delete also removes the data other
 * repositories keep for that bike. The linked device goes first, in its own transaction.
 * Suspension settings, sag data, engine maps and the entry itself are then removed together in one
 * transaction.
 */
package com.veldanix.bikeapp.repo.realm

import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import io.realm.RealmResults

class GarageEntriesRepository(
    private val ccuDeviceRepository: CcuDeviceRepository,
    private val engineMapRepository: EngineMapRepository,
    private val suspensionSettingRepository: SuspensionSettingRepository,
    private val suspensionSagDataRepository: SagDataRepository,
    realmDb: RealmDb
) : RealmRepository(realmDb) {

    /**
     * Sorted by creation timestamp in ascending order.
     */
    fun getAll(): RealmResults<GarageEntry>? = realmDb.getRealm().where(GarageEntry::class.java)
        .findAll()?.sort(GarageEntry::creationTs.name)

    fun getById(id: String): GarageEntry? {
        return realmDb.getRealm().where(GarageEntry::class.java)?.equalTo(GarageEntry::_id.name, id)?.findFirst()
    }

    /**
     * Any id the entry already has is replaced by a new random id that starts with the user id.
     */
    fun insert(userId: String, garageEntry: GarageEntry) {
        garageEntry._id = RealmConstants.getUuidWithUserId(userId)
        realmDb.getRealm().executeTransaction {
            it.copyToRealmOrUpdate(garageEntry)
        }
    }

    fun delete(userId: String, garageEntry: GarageEntry) {
        garageEntry.deviceId?.let {
            ccuDeviceRepository.delete(it)
        }

        realmDb.getRealm().executeTransaction {
            val garageId = garageEntry._id
            suspensionSettingRepository.deleteAllSuspensionSettingByGarageEntryId(garageId)
            suspensionSagDataRepository.deleteSuspensionSagByGarageEntryId(garageId)
            // the bike's engine maps are kept by its device id
            garageEntry.deviceId?.let { engineMapRepository.getAllEngineMapsByDeviceId(it)?.deleteAllFromRealm() }
            // Deleted last because its id and device id are read above, and a deleted Realm object
            // can no longer be read.
            garageEntry.deleteFromRealm()
        }
    }
}
