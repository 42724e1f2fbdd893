/*
 * Declares the contract for an authentication backend: setup with an Application, registration,
 * login by credentials or by provider name, password recovery, consent and profile reads and
 * writes, token retrieval and logout. Most operations report their outcome through a success
 * callback or an error callback carrying an AuthenticationError, not through a return value.
 */
package com.renletra.profile.authentication

import android.app.Application
import com.renletra.profile.models.AuthenticationError
import com.renletra.profile.models.Profile
import com.renletra.profile.models.SchemaConsent
import com.renletra.profile.models.UpdateProfileParams

interface AuthenticationWrapper {

    fun initialize(application: Application)

    fun isLoggedIn(): Boolean

    /**
     * consent pairs each String key with a Boolean flag and is sent along with the credentials and
     * names.
     */
    fun register(
        loginID: String,
        password: String,
        firstname: String,
        lastname: String,
        consent: HashMap<String, Boolean>,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    )

    fun login(
        loginId: String,
        password: String,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    )

    /**
     * This overload takes only a provider name and no credentials.
     */
    fun login(provider: String, success: () -> Unit, error: (AuthenticationError) -> Unit)

    fun loginCanceled()

    fun forgotPassword(loginId: String, success: () -> Unit, error: (AuthenticationError) -> Unit)

    fun resetPassword(
        password: String,
        newPassword: String,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    )

    /**
     * Unlike most members, this takes no callbacks, so it reports no outcome to the caller.
     */
    fun resolveInterruption(interruptionTyp: Int, values: Map<String, Any>)

    fun getConsent(
        success: (ArrayList<SchemaConsent>) -> Unit,
        error: (AuthenticationError) -> Unit
    )

    fun getProfile(success: (Profile) -> Unit, error: (AuthenticationError) -> Unit)

    /**
     * values is nullable, so a save can carry only params.
     */
    fun saveProfile(values: Map<String, Any>?, params: UpdateProfileParams, success: () -> Unit, error: (AuthenticationError) -> Unit)

    fun getJWToken(success: (String) -> Unit, error: (AuthenticationError) -> Unit)

    fun logout(success: () -> Unit, error: (AuthenticationError) -> Unit)

    fun reloadData()

    fun invalidateProfile()
}
