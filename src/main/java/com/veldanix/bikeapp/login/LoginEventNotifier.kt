/*
 * Opens the Realm database for each customer id posted to the login LiveData and closes it when
 * the logout LiveData fires. Both are observed forever from construction, so no lifecycle owner is
 * involved. After each logout, the logout property points to a fresh LiveData with the observers
 * registered again, so senders must read the property at each post rather than keep a reference.
 */
package com.veldanix.bikeapp.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.veldanix.bikeapp.platform.persistence.impl.RealmDb

@Suppress("unused")
class LoginEventNotifier(val realmDb: RealmDb) {

    val loginNotificationLive = MutableLiveData<String>()

    var logoutNotificationLive = MutableLiveData<Void>()

    // After a logout, replaces the LiveData with a fresh one and registers the observers again
    private val logoutObserver: Observer<Void> = object : Observer<Void> {
        override fun onChanged(t: Void?) {
            logoutNotificationLive = MutableLiveData<Void>()
            addLogoutObserver()
        }
    }

    init {
        addLogoutObserver()
        loginNotificationLive.observeForever(object : Observer<String> {
            override fun onChanged(t: String?) {
                // Only non-null ids may be posted, because the not-null assertion throws on null.
                realmDb.initializeRealm(t!!)
            }
        })
    }

    private fun addLogoutObserver() {
        logoutNotificationLive.observeForever(logoutObserver)
        logoutNotificationLive.observeForever(object : Observer<Void> {
            override fun onChanged(t: Void?) {

                realmDb.closeRealm()
            }
        })
    }
}
