/*
 * Reads, writes and deletes SuspensionSetting records in the Realm from realmDb.getRealm(),
 * matching them by "garageId" or "_id". Stores run copyToRealmOrUpdate inside a transaction, so a
 * record with the same primary key is overwritten. Deletes by id are wrapped in the inherited
 * executeTransaction, but deletes by garage id expect the caller to already hold a write
 * transaction.
 */
package com.veldanix.bikeapp.repo.realm

import com.veldanix.bikeapp.model.realm.SuspensionSetting
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import io.realm.RealmResults

class SuspensionSettingRepository(realmDb: RealmDb, private val logger: Logger? = null) : RealmRepository(realmDb) {

    fun getSuspensionSettingListByGarageEntryId(garageEntryId: String): RealmResults<SuspensionSetting> {
        // findAll returns an empty result, not null, when no setting has this garage id.
        val foundSuspensionSetting = realmDb.getRealm().where(SuspensionSetting::class.java).equalTo("garageId", garageEntryId).findAll()
        logger?.debug("Looking for suspension setting, found : ${foundSuspensionSetting != null}")
        return foundSuspensionSetting
    }

    fun getSuspensionSettingBySuspensionId(suspensionSettingId: String): SuspensionSetting? {

        // findFirst gives null when no stored setting has this _id.
        val suspensionSetting: SuspensionSetting? = realmDb.getRealm().where(SuspensionSetting::class.java).equalTo("_id", suspensionSettingId).findFirst()
        logger?.debug("Looking for suspension setting, found : ${suspensionSetting != null}")
        return suspensionSetting
    }

    fun storeSuspensionSetting(suspensionSetting: SuspensionSetting): SuspensionSetting? {

        // Managed copy returned by the transaction
        var returnedObject: SuspensionSetting? = null

        // executeTransaction returns nothing, so the managed copy is passed out through the
        // captured returnedObject.
        realmDb.getRealm().executeTransaction { realm ->
            returnedObject = realm.copyToRealmOrUpdate(suspensionSetting)
        }

        return returnedObject
    }

    fun deleteById(suspensionSettingId: String) {
        executeTransaction {
            // deleteAllFromRealm needs a write transaction, hence the wrapper, and deleting an
            // empty match changes nothing.
            realmDb.getRealm().where(SuspensionSetting::class.java).equalTo("_id", suspensionSettingId).findAll().deleteAllFromRealm()
        }
    }

    // Runs outside a transaction; the caller has to provide one
    fun deleteAllSuspensionSettingByGarageEntryId(garageEntryId: String) {
        realmDb.getRealm().where(SuspensionSetting::class.java).equalTo("garageId", garageEntryId).findAll().deleteAllFromRealm()
    }
}
