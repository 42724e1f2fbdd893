/*
 * Adapts a MyAccount to the Profile interface. setProfile replaces the held account, and every
 * overridden property reads from it on each access, so values always reflect the latest account.
 * Missing names and email become empty strings, while customerID, gender, country and language can
 * be null.
 */
package com.renletra.profile.models.ciam

import com.renletra.profile.models.Profile
import com.renletra.profile.models.ProfileConsent
import com.renletra.profile.models.ciam.account.MyAccount

class CiamProfileWrapper : Profile() {

    private var myAccount: MyAccount = MyAccount()

    override val nickname: String get() {
        return myAccount.profile?.nickname ?: ""
    }

    override val firstname: String get() {
        return myAccount.profile?.firstName ?: ""
    }

    override val lastname: String get() {
        return myAccount.profile?.lastName ?: ""
    }

    /**
     * The KTM ID wins; the HQV ID is used only when the KTM ID, migration or data is null.
     */
    override val customerID: String? get() {
        return myAccount.data?.migration?.stringConsumerID_KTM
            ?: myAccount.data?.migration?.stringConsumerID_HQV
    }

    override val email: String get() {
        return myAccount.profile?.email ?: ""
    }

    override val uid: String get() {
        return myAccount.getUID() ?: ""
    }

    override val isVerified: Boolean get() {
        return myAccount.isVerified()
    }

    /**
     * True only if the first identity with provider "site" has isLoginIdentity true; a null list,
     * no match or a null flag gives false.
     */
    override val passwordResetIsAvailable: Boolean get() {
        return myAccount.identities?.filter { identity ->
            identity.provider == "site"
        }?.firstOrNull()?.isLoginIdentity ?: false
    }

    override val consent: java.util.ArrayList<ProfileConsent>? get() {
        return myAccount.consent
    }

    override val gender: String? get() {
        return myAccount.profile?.gender
    }

    override val country: String? get() {
        return myAccount.profile?.country
    }

    override val language: String? get() {
        return myAccount.profile?.locale
    }

    /**
     * The unchecked cast throws for null or for any argument that is not a MyAccount.
     */
    override fun setProfile(profileData: Any?) {
        this.myAccount = profileData as MyAccount
    }
}
