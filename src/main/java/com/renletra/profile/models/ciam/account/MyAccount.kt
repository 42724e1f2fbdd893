/*
 * Extends the Gigya SDK account with identities, custom data and a consent list that starts empty
 * rather than null.
 */
package com.renletra.profile.models.ciam.account

import com.gigya.android.sdk.account.models.GigyaAccount
import com.renletra.profile.models.ProfileConsent

class MyAccount: GigyaAccount() {
    var identities: List<MyIdentities>? = null
    var data : MyData? = null
    var consent : ArrayList<ProfileConsent> = ArrayList()
}
