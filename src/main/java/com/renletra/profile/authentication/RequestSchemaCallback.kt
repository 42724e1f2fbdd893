/*
 * Handles the accounts.getSchema response sent by requestSchema. onSuccess takes the wrapper's
 * contentUpdating permit, empties AuthenticationManager.consent and parses the schema on a
 * background coroutine through SchemaResponseHandler. Errors are ignored, so a failed request
 * leaves both the consent list and the permit unchanged.
 */
package com.renletra.profile.authentication

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.renletra.profile.manager.AuthenticationManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
class RequestSchemaCallback(private val wrapper: CiamAuthenticationWrapper) :
    GigyaCallback<GigyaApiResponse>() {

    override fun onSuccess(gigyaSchema: GigyaApiResponse) {
        // acquire blocks the calling thread until the permit is free.
        wrapper.contentUpdating.acquire()
        AuthenticationManager.consent.value = arrayListOf()

        GlobalScope.launch(Dispatchers.Default) {
            SchemaResponseHandler(wrapper, gigyaSchema).handle()
        }
    }

    override fun onError(error: GigyaError) {

    }
}
