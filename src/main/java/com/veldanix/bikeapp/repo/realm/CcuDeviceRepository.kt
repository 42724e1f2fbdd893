package com.veldanix.bikeapp.repo.realm

import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import io.realm.RealmResults

class CcuDeviceRepository(realmDb: RealmDb, private val loginManager: LoginManager) : RealmRepository(realmDb) {

    fun getAll(): RealmResults<CcuDevice> = realmDb.getRealm().where(CcuDevice::class.java).findAll()

    fun getById(deviceId: String): CcuDevice? {
        val fullId = getFullId(deviceId)
        return realmDb.getRealm().where(CcuDevice::class.java).equalTo(CcuDevice::_id.name, fullId).findFirst()
    }

    /**
     * NOTE: The device id will be changed to a full device id `customer id`-`device id` of the logged in user
     */
    fun insert(ccuDevice: CcuDevice) {
        // The passed object's id is rewritten in place, so it must hold the plain device id;
        // passing an already prefixed id prefixes it again.
        ccuDevice._id = getFullId(ccuDevice._id)
        realmDb.getRealm().executeTransaction { it.copyToRealmOrUpdate(ccuDevice) }
    }

    /**
     * NOTE: The plain device id is expected; it is prefixed with the customer id of the logged in user
     */
    fun delete(deviceId: String) {
        realmDb.getRealm().executeTransaction {
            // getById adds the customer prefix itself. An unknown id deletes nothing.
            getById(deviceId)?.deleteFromRealm()
        }
    }

    /**
     * For example, customer id "42" and device id "A1" give "42-A1".
     */
    private fun getFullId(deviceId: String) = loginManager.getLoggedInUser().customerId + '-' + deviceId
}
