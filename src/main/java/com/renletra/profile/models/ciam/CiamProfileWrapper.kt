package com.renletra.profile.models.ciam

import com.renletra.profile.models.Profile
import com.renletra.profile.models.ProfileConsent
import com.renletra.profile.models.ciam.account.MyAccount

class CiamProfileWrapper : Profile() {

    /**
     * Starts as an empty account, so getters return empty strings or null before setProfile is
     * called.
     */
    private var myAccount: MyAccount = MyAccount()

    override fun getNickname(): String {
        return myAccount.profile?.nickname ?: ""
    }

    override fun getFirstname(): String {
        return myAccount.profile?.firstName ?: ""
    }

    override fun getLastname(): String {
        return myAccount.profile?.lastName ?: ""
    }

    /**
     * stringConsumerID_KTM wins when both are set; the result is null only when neither is
     * present.
     */
    override fun getCustomerID(): String? {
        return myAccount.data?.migration?.stringConsumerID_KTM
            ?: myAccount.data?.migration?.stringConsumerID_HQV
    }

    override fun getEmail(): String {
        return myAccount.profile?.email ?: ""
    }

    override fun getUid(): String {
        return myAccount.getUID() ?: ""
    }

    override fun isVerified(): Boolean {
        return myAccount.isVerified()
    }

    /**
     * Only the first identity with provider "site" counts; no such identity or a null flag gives
     * false.
     */
    override fun getPasswordResetIsAvailable(): Boolean {
        return myAccount.identities?.filter { identity ->
            identity.provider == "site"
        }?.firstOrNull()?.isLoginIdentity ?: false
    }

    override fun getConsent(): java.util.ArrayList<ProfileConsent>? {
        return myAccount.consent
    }

    override fun getGender(): String? {
        return myAccount.profile?.gender
    }

    override fun getCountry(): String? {
        return myAccount.profile?.country
    }

    override fun getLanguage(): String? {
        return myAccount.profile?.locale
    }

    /**
     * Throws if profileData is null or not a MyAccount.
     */
    override fun setProfile(profileData: Any?) {
        this.myAccount = profileData as MyAccount
    }
}
