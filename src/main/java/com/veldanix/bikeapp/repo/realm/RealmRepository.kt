/*
 * Gives each repository its RealmDb and a helper that runs a block in a Realm transaction.
 */
package com.veldanix.bikeapp.repo.realm

import com.veldanix.bikeapp.platform.persistence.impl.RealmDb

open class RealmRepository(var realmDb: RealmDb) {

    fun executeTransaction(function: () -> Unit) {
        realmDb.getRealm().executeTransaction { function.invoke() }
    }

}
