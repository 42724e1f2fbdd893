/*
 * Keeps polling through the wrapper every ten seconds until the fetched account reports verified.
 * It then gives the pending resolver an is-registered parameter built from the stored registration
 * token. A null or unverified account and any error all schedule another poll, so the loop ends
 * only on verification.
 */
package com.renletra.profile.authentication

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.renletra.profile.config.isRegisteredParam
import com.renletra.profile.models.ciam.account.MyAccount

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls the account until its mail is verified, then marks the pending registration as registered.
 */
class CiamAuthenticationWrapperPollForMailVerification(
    private val wrapper: CiamAuthenticationWrapper
) :GigyaCallback<MyAccount>() {
    override fun onSuccess(data: MyAccount?) {
        if(data?.isVerified == true){
            // regToken must be set before polling starts, or the !! throws. A null resolver
            // silently skips the update.
            wrapper.myResolver?.setAccount(isRegisteredParam(wrapper.regToken!!,true))
        } else{
            GlobalScope.launch{
                delay((10000L))
                wrapper.pollForMailVerification()
            }
        }
    }
    override fun onError(error: GigyaError?) {
        GlobalScope.launch {
            delay((10000L))
            wrapper.pollForMailVerification()
        }
    }
}
