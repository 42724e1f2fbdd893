package com.renletra.profile.authentication

import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.SchemaConsent

/**
 * Passes the current consent list to [success], if one is available.
 */
internal class CiamAuthenticationWrapperGetConsent(
    private val success: (ArrayList<SchemaConsent>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // When the consent value is null, success is never called; no empty list is passed
        // instead.
        AuthenticationManager.consent.value?.let {
            success(it)
        }
    }
}
