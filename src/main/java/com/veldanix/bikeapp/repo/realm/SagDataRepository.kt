/*
 * Stores and removes the suspension sag data of a garage entry in Realm. The record's own id is
 * the garage entry id, so each entry has at most one sag record.
 */
package com.veldanix.bikeapp.repo.realm

import com.veldanix.bikeapp.model.realm.SuspensionSag
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb

class SagDataRepository(realmDb: RealmDb, private val logger: Logger? = null) : RealmRepository(realmDb) {

    init {
        logger?.apply { tag = this@SagDataRepository::class.java.simpleName }
        logger?.verbose("init")
    }

    fun getSuspensionSagByGarageEntryId(garageEntryId: String): SuspensionSag? {
        val suspensionSag: SuspensionSag? = realmDb.getRealm()
            .where(SuspensionSag::class.java)
            .equalTo(RealmConstants.field_id, garageEntryId).findFirst()

        logger?.debug("Looking for suspension sag, found : ${suspensionSag != null}")
        return suspensionSag
    }

    /**
     * Returns the managed copy written in the transaction, not the object passed in.
     */
    fun storeSuspensionSag(suspensionSag: SuspensionSag): SuspensionSag? {
        var returnedObject: SuspensionSag? = null

        realmDb.getRealm().executeTransaction {
            returnedObject = it.copyToRealmOrUpdate(suspensionSag)
        }
        return returnedObject
    }

    /**
     * Opens no transaction of its own, so callers must run it inside one, as the garage entry
     * delete does.
     */
    fun deleteSuspensionSagByGarageEntryId(garageEntryId: String) {
        realmDb.getRealm().where(SuspensionSag::class.java)?.equalTo(RealmConstants.field_id, garageEntryId)?.findAll()?.deleteAllFromRealm()
    }
}
