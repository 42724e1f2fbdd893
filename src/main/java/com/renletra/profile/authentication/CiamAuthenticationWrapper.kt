/*
 * Implements AuthenticationWrapper on the Gigya SDK: each public method sends a Gigya request and
 * turns its callbacks into the caller's success lambda or into an AuthenticationError built by
 * handleError. Login and social login push integer interruption codes onto interruptionQueue.
 * handleInterruption acts on the head, either notifying
 * AuthenticationManager.onInterruptionOccurred or answering through a Gigya resolver, and
 * resolveInterruption feeds the UI's answer back and moves the queue on. myResolver,
 * myLinkAccountResolver and regToken are captured from the latest interruption and read later by
 * those steps. getAccount rebuilds the consent list from the preferences JSON and pushes the
 * account into AuthenticationManager. initialize must run before anything else.
 */
package com.renletra.profile.authentication

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLogger
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.Profile
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.network.adapter.RestAdapter
import com.google.gson.Gson
import com.renletra.profile.config.changePasswordParams
import com.renletra.profile.config.consentForSocialLogin
import com.renletra.profile.config.consentParam
import com.renletra.profile.config.consentParamWithRegToken
import com.renletra.profile.config.consentParamWithUserParams
import com.renletra.profile.config.includeParam
import com.renletra.profile.config.isRegisteredParam
import com.renletra.profile.config.registrationTokenParam
import com.renletra.profile.config.updateProfileParams
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.AuthenticationError
import com.renletra.profile.models.ProfileConsent
import com.renletra.profile.models.SchemaConsent
import com.renletra.profile.models.UpdateProfileParams
import com.renletra.profile.models.ciam.CiamAccountSchema
import com.renletra.profile.models.ciam.CiamError
import com.renletra.profile.models.ciam.CiamProfileWrapper
import com.renletra.profile.models.ciam.account.MyAccount
import java.util.concurrent.Semaphore
import java.util.stream.Collectors
import org.json.JSONArray
import org.json.JSONObject

class CiamAuthenticationWrapper : AuthenticationWrapper {
    private var isUpdating = false
    /**
     * Assigned only in initialize. Every other method uses it, so calling any of them first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gigya: Gigya<MyAccount>
    /**
     * Resolver from the latest onPendingRegistration. resolveInterruption (3 and 4),
     * handleMobileIsRegisteredMissing and handleSchemaValidationFailed send fields through it, and
     * they skip the request while it is null.
     */
    internal var myResolver: IPendingRegistrationResolver? = null
    /**
     * Set by onConflictingAccounts during social login and used by resolveInterruption(5) to link
     * the accounts.
     */
    private var myLinkAccountResolver: ILinkAccountsResolver? = null
    /**
     * Registration token of the pending interruption, reset to null at the start of each login and
     * after a plain login success. resendVerificationCode, pollForMailVerification,
     * handleMobileIsRegisteredMissing and the email branch of resolveInterruption(3) read it with
     * !!, so they may run only after onPendingRegistration has set it.
     */
    internal var regToken: String? = null
    /**
     * Consent picked on the consent screen by resolveInterruption(3). Social login sends it, and
     * handleSchemaValidationFailed and updateConsent remove rejected ids from it.
     * performSocialLogin's final success path needs it non-null. register clears it; the email
     * login does not.
     */
    private var currConsent: HashMap<String, Boolean>? = null
    /**
     * Pending interruption codes. The head is the one currently shown; handleInterruption does
     * nothing when the queue is empty.
     */
    internal var interruptionQueue = arrayListOf<Int>()
    /**
     * Single-permit, fair semaphore. RequestSchemaCallback acquires it before clearing
     * AuthenticationManager.consent and parsing the schema in the background, so a second schema
     * response blocks its thread until the permit is released.
     */
    internal val contentUpdating = Semaphore(1, true)

    /**
     * Saved by login(provider) because performSocialLogin runs later, from resolveInterruption(3),
     * and needs the provider and the caller's callbacks at that point.
     */
    private var socialProvider: String? = null
    private var socialSuccess: (() -> Unit)? = null
    private var socialError: ((error: AuthenticationError) -> Unit)? = null

    // region AuthenticationWrapper

    override fun initialize(application: Application) {
        // The application is handed to Gigya before getInstance below creates the instance typed
        // to MyAccount.
        Gigya.setApplication(application)
        Gigya.secureActivityWindow(true)
        GigyaLogger.setDebugMode(false)
        GigyaLogger.enableSmartLog(application.applicationContext)
        gigya = Gigya.getInstance(MyAccount::class.java)

        // Empty CIAM schema and profile objects are installed before the first fetch. getAccount's
        // callback later fills the profile through AuthenticationManager.updateProfile.
        AuthenticationManager.schema.value = CiamAccountSchema()
        AuthenticationManager._profile.value = CiamProfileWrapper()
        // This is the only fetch made with a context, so only here can a 403005
        // (CIAM_ERROR_SESSION_NOT_FOUND) error fire AuthenticationManager.onLoggedOut.
        getAccount(application.applicationContext)

        // Both session actions go to the shared sessionLifecycleReceiver, which treats them the
        // same way.
        val filter = IntentFilter()
        filter.addAction("intent_action_session_expired")
        filter.addAction("intent_action_session_invalid")
        LocalBroadcastManager.getInstance(application.applicationContext).registerReceiver(
            sessionLifecycleReceiver, filter
        )
    }

    override fun isLoggedIn(): Boolean = gigya.isLoggedIn

    override fun register(
        loginID: String,
        password: String,
        firstname: String,
        lastname: String,
        consent: HashMap<String, Boolean>,
        success: () -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        // Clears the queue, token, social provider and consent left by any earlier attempt, so
        // they cannot leak into this registration's interruptions.
        interruptionQueue.clear()
        regToken = null
        socialProvider = null
        currConsent = null
        // Every feature consent is forced to false in the caller's own map before the map is sent,
        // overriding whatever the caller put there.
        AuthenticationManager.getFeatureConsent().forEach {
            consent[it.id] = false
        }
        // Results go to RegisterLoginCallback, which receives this wrapper and the loginID as well
        // as the caller's callbacks.
        gigya.register(
            loginID,
            password,
            consentParamWithUserParams(consent, firstname, lastname),
            RegisterLoginCallback(this, success, error, loginID)
        )
    }

    override fun login(
        loginId: String,
        password: String,
        success: () -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        // Unlike register, this leaves currConsent as it was; only the queue, token and social
        // provider are reset.
        interruptionQueue.clear()
        regToken = null
        socialProvider = null
        // include=all asks for the full account in the login response, which onSuccess hands to
        // AuthenticationManager.updateProfile.
        gigya.login(
            mapOf("loginID" to loginId, "password" to password, "include" to "all"),
            object : GigyaLoginCallback<MyAccount>() {
                override fun onSuccess(obj: MyAccount?) {
                    obj?.apply {
                        AuthenticationManager.updateProfile(this)
                    }
                    regToken = null
                    success()
                }

                override fun onError(gigyaError: GigyaError?) {
                    // A null GigyaError calls neither callback.
                    gigyaError?.apply {
                        // 401030 (CIAM_ERROR_PASSWORD_USED_BEFORE) is passed to handleError as
                        // 403042, so the caller receives 3001 (ERROR_INVALID_LOGIN), not 3006.
                        if (this.errorCode == 401030) {
                            handleError(403042) {
                                error(it)
                            }
                            return
                        }

                        // 400006 goes to handleSchemaValidationFailed instead, and the caller's
                        // error callback is not invoked.
                        if (this.errorCode == 400006) {
                            handleSchemaValidationFailed(JSONObject(this.data))
                            return
                        }

                        handleError(this.errorCode) {
                            error(it)
                        }
                        return
                    }
                }

                override fun onPendingRegistration(
                    response: GigyaApiResponse,
                    resolver: IPendingRegistrationResolver
                ) {
                    // Drops the code this response answers, so whatever the branches below queue
                    // becomes the new head.
                    if (interruptionQueue.isNotEmpty()) {
                        interruptionQueue.removeFirst()
                    }

                    // Try to determine the interruption type
                    response.also {
                        // Two response shapes are handled. With missingRequiredFields, the field
                        // list and the verified emails are inspected; otherwise the text of
                        // errorDetails is matched.
                        if (it.contains("missingRequiredFields")) {
                            val missingRequiredFields = it.asMap()["missingRequiredFields"] as ArrayList<*>
                            val hasPendingAppConsent =
                                missingRequiredFields.stream().anyMatch(LoginPendingDataRegisteredPredicate)
                            val missingAppConsent =
                                missingRequiredFields.stream().anyMatch(LoginPendingPreferencesPredicate)
                            val emails =
                                it.asMap()["emails"] as Map<*, *>
                            val verified =
                                emails["verified"] as ArrayList<*>

                            // Branch order sets priority: unverified email first, then
                            // LoginPendingPreferencesPredicate, then LoginPendingDataRegisteredPredicate,
                            // and finally additional data. For example, no verified emails queues
                            // [1, 2]: the mail screen, then the confirmed screen.
                            when {
                                verified.isEmpty() -> {
                                    interruptionQueue.add(1)
                                    interruptionQueue.add(2)
                                }
                                missingAppConsent -> {
                                    val hasPendingFeatureConsent =
                                        missingRequiredFields
                                            .stream()
                                            .filter(LoginPendingMissingAppConsentPredicate)
                                            .collect(Collectors.toList())

                                    // A match for LoginPendingMissingAppConsentPredicate queues the consent
                                    // screen (3). Otherwise the matching feature consents are set
                                    // to false through the resolver with no screen, and nothing is
                                    // queued.
                                    when {
                                        hasPendingFeatureConsent.size > 0 -> {
                                            interruptionQueue.add(3)
                                        }
                                        else -> {
                                            val missingFeatureConsentList =
                                                missingRequiredFields
                                                    .stream()
                                                    .filter(LoginPendingMissingFeatureConsentPredicate)
                                                    .collect(Collectors.toList())

                                            val consents = hashMapOf<String, Boolean>()
                                            // Turns each field name into a consent id:
                                            // preferences.a.b.isConsentGranted becomes a.b, which
                                            // consentParam splits back into nested preferences
                                            // when sending false for it.
                                            missingFeatureConsentList.forEach { missingFeatureConsent ->
                                                consents[missingFeatureConsent.toString().trim()
                                                    .removePrefix("preferences.")
                                                    .removeSuffix(".isConsentGranted")] = false
                                            }
                                            // This branch queues nothing, so the
                                            // handleInterruption call at the end acts only if an
                                            // older code is still waiting.
                                            if (consents.isNotEmpty()) {
                                                resolver.setAccount(
                                                    consentParamWithRegToken(consents, resolver.regToken)
                                                )
                                            }
                                        }
                                    }
                                }
                                hasPendingAppConsent -> {
                                    interruptionQueue.add(7)
                                }
                                else -> {
                                    // Reads the pending account with the registration token before
                                    // queueing the additional-data code 4. The result reaches
                                    // AuthenticationManager.updateProfile.
                                    getAccount(resolver.regToken)
                                    interruptionQueue.add(4)
                                }
                            }
                        } else {
                            // Keeps the text after the first ': '. Example: errorDetails "X:
                            // preferences.a.isConsentGranted,mobile.x" gives
                            // "preferences.a.isConsentGranted,mobile.x". The preferences branch
                            // wins because it is tested before mobile, and the parts are then
                            // split on commas.
                            val res = response.errorDetails?.split(": ")?.get(1) ?: ""
                            when {
                                res.contains("preferences") -> {
                                    // Any part matching LoginPendingAppConsentPredicate queues the consent
                                    // screen. Otherwise the matched consents are set to false
                                    // silently.
                                    if (res.split(",").stream().filter(LoginPendingAppConsentPredicate).findAny().isPresent) {
                                        interruptionQueue.add(3)
                                    } else {
                                        val missingFeatureConsentList =
                                            res.split(",")
                                                .stream()
                                                .filter(LoginPendingPreferencesAndFeaturePredicate)
                                                .collect(Collectors.toList())

                                        val consents = hashMapOf<String, Boolean>()
                                        // Same id stripping as above, but on comma-separated
                                        // parts. Each part is trimmed first, so a space after a
                                        // comma does not end up in the id.
                                        missingFeatureConsentList.forEach { missingFeatureConsent ->
                                            consents[missingFeatureConsent.trim()
                                                .removePrefix("preferences.")
                                                .removeSuffix(".isConsentGranted")] = false
                                        }
                                        if (consents.isNotEmpty()) {
                                            resolver.setAccount(
                                                consentParamWithRegToken(consents, resolver.regToken)
                                            )
                                        }
                                    }
                                }
                                // Reached only when no preferences field is named. Code 7 makes
                                // handleInterruption set mobile.is_registered through the
                                // resolver.
                                res.contains("mobile") -> {
                                    interruptionQueue.add(7)
                                }
                                else -> {
                                    getAccount(resolver.regToken)
                                    interruptionQueue.add(4)
                                }
                            }
                        }
                    }

                    // Stored before handleInterruption because codes 1 and 7 read regToken with
                    // !!, and resolveInterruption answers through myResolver.
                    myResolver = resolver
                    regToken = resolver.regToken
                    handleInterruption()
                }
            })
    }

    override fun login(provider: String, success: () -> Unit, error: (error: AuthenticationError) -> Unit) {
        // Social login begins with the consent screen (3) and sends no request yet.
        // performSocialLogin runs only when resolveInterruption(3) returns the chosen consent.
        interruptionQueue.clear()
        interruptionQueue.add(3)

        socialProvider = provider
        socialSuccess = success
        socialError = error
        regToken = null
        handleInterruption()
    }

    private fun performSocialLogin(consent: Map<String, Any>) {
        // Logs in with the saved provider, sending the consent parameters, and reports through the
        // saved socialSuccess and socialError.
        gigya.login(socialProvider,
            consent,
            object : GigyaLoginCallback<MyAccount>() {
                override fun onSuccess(obj: MyAccount?) {
                    obj?.apply {
                        AuthenticationManager.updateProfile(this)
                    }

                    // More than one code left means link-account codes were queued. Example:
                    // onConflictingAccounts queued [5, 6]; if this success then arrives, the queue
                    // becomes [6, 8] and handleInterruption shows 6. After resolveInterruption(6)
                    // pops it, code 8 reloads the account and reports 20. socialSuccess is not
                    // called on this path.
                    if(interruptionQueue.size > 1) {
                        interruptionQueue.removeFirst()
                        interruptionQueue.add(8)
                        handleInterruption()
                        return
                    }

                    // Plain path: resolveInterruption(3) already popped the head 3 and set
                    // currConsent, which must be non-null for the !! below.
                    regToken = null
                    getAccount()
                    socialSuccess?.invoke()
                    // The consent is written to the account again after the success callback.
                    // updateConsent retries without any ids the schema rejects.
                    updateConsent(currConsent!!)
                }

                // Cancelling calls neither socialSuccess nor socialError and leaves the queue as
                // it is.
                override fun onOperationCanceled() {
                }

                override fun onError(gigyaError: GigyaError?) {
                    gigyaError?.apply {
                        // 400006 goes to handleSchemaValidationFailed and socialError is not
                        // called. Other codes reach socialError through handleError.
                        if (this.errorCode == 400006) {
                            handleSchemaValidationFailed(JSONObject(this.data))
                            return
                        }

                        socialError?.also {
                            handleError(this.errorCode, it)
                        }
                    }
                }

                override fun onConflictingAccounts(
                    response: GigyaApiResponse,
                    resolver: ILinkAccountsResolver
                ) {
                    // The resolver is kept for resolveInterruption(5). Codes 5 then 6 are appended
                    // after any codes already queued. The profile is replaced by a stub whose only
                    // field is the conflicting loginID, set as the email.
                    myLinkAccountResolver = resolver

                    interruptionQueue.add(5)
                    interruptionQueue.add(6)

                    AuthenticationManager.updateProfile(MyAccount().apply {
                        this.profile = Profile().apply {
                            this.email = myLinkAccountResolver!!.conflictingAccounts.loginID
                        }
                    })

                    handleInterruption()
                }

                override fun onPendingRegistration(response: GigyaApiResponse,
                                                   resolver: IPendingRegistrationResolver
                ) {
                    // Same head removal as in the email login.
                    if (interruptionQueue.isNotEmpty()) {
                        interruptionQueue.removeFirst()
                    }

                    // Try to determine the interruption type
                    response.also {
                        val res = response.errorDetails?.split(": ")?.get(1) ?: ""

                        when {
                            // Checked first because a null errorDetails makes res "", which would
                            // otherwise reach the else branch and queue code 4. Here the login
                            // parameters are simply sent again through the resolver.
                            response.errorDetails.isNullOrEmpty() -> {
                                resolver.setAccount(consent)
                            }
                            res.contains("preferences") -> {
                                // A match for SocialLoginPendingAppConsentPredicate resends the whole consent
                                // map rather than queueing the consent screen.
                                if (res.split(",").stream().filter(SocialLoginPendingAppConsentPredicate).findAny().isPresent) {
                                    resolver.setAccount(consent)
                                } else {
                                    val missingFeatureConsentList =
                                        res.split(",")
                                            .stream()
                                            .filter(SocialLoginMissingFeatureConsentPredicate)
                                            .collect(Collectors.toList())

                                    val consents = hashMapOf<String, Boolean>()
                                    missingFeatureConsentList.forEach { missingFeatureConsent ->
                                        consents[missingFeatureConsent.trim()
                                            .removePrefix("preferences.")
                                            .removeSuffix(".isConsentGranted")] = false
                                    }
                                    if (consents.isNotEmpty()) {
                                        resolver.setAccount(
                                            consentParamWithRegToken(consents, resolver.regToken)
                                        )
                                    }
                                }
                            }
                            res.contains("mobile") -> {
                                interruptionQueue.add(7)
                            }
                            else -> {
                                // Any other pending field reads the account with the registration
                                // token and queues the additional-data screen.
                                getAccount(resolver.regToken)
                                interruptionQueue.add(4)
                            }
                        }
                    }

                    // Stored for the same reason as in the email login: the steps started by
                    // handleInterruption read them.
                    myResolver = resolver
                    regToken = resolver.regToken
                    handleInterruption()
                }
            })
    }

    override fun forgotPassword(
        loginId: String,
        success: () -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        // accounts.resetPassword is called with only the loginID.
        gigya.send(
            "accounts.resetPassword",
            mutableMapOf<String, Any>("loginID" to loginId),
            object : GigyaCallback<GigyaApiResponse>() {
                override fun onSuccess(res: GigyaApiResponse?) {
                    success()
                }

                override fun onError(gigyaError: GigyaError?) {
                    gigyaError?.apply {
                        // 403047 (CIAM_ERROR_NO_USER_WITH_LOGIN_ID) and 400028
                        // (CIAM_ERROR_EMAIL_NOT_VERIFIED) are reported as success, so the result
                        // does not reveal whether the login ID exists or is verified.
                        if (this.errorCode == 403047 || this.errorCode == 400028) {
                            success()
                            return
                        }
                        handleError(this.errorCode) {
                            error(it)
                        }
                    }
                }
            })
    }

    override fun resetPassword(
        password: String,
        newPassword: String,
        success: () -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        // changePasswordParams sends the current password as password and the new one as
        // newPassword.
        gigya.setAccount(
            changePasswordParams(password, newPassword),
            object : GigyaCallback<MyAccount>() {
                override fun onSuccess(data: MyAccount?) {
                    success()
                }

                override fun onError(gigyaError: GigyaError?) {
                    gigyaError?.apply {
                        // Two Gigya codes are remapped to local ones first so handleError gives
                        // them their own public codes. 403042 becomes 1000000 and then 3002
                        // instead of 3001. 400006 becomes 1000001 and then 3005 instead of 3000.
                        when (this.errorCode) {
                            403042 -> {
                                handleError(1000000) { err ->
                                    error(err)
                                }
                                return
                            }
                            400006 -> {
                                handleError(1000001) { err ->
                                    error(err)
                                }
                            }
                            else -> handleError(this.errorCode) { err ->
                                error(err)
                            }
                        }
                    }
                }
            })
    }

    override fun logout(
        success: () -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        gigya.logout(object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(res: GigyaApiResponse?) {
                success()
            }

            override fun onError(gigyaError: GigyaError?) {
                gigyaError?.apply {
                    handleError(this.errorCode) {
                        error(it)
                    }
                }
            }
        })
    }

    override fun getJWToken(success: (token: String) -> Unit, error: (error: AuthenticationError) -> Unit) {
        gigya.send("accounts.getJWT", mapOf(), object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(res: GigyaApiResponse?) {
                // A null response calls neither callback. The id_token entry is converted with
                // toString, so a missing entry reaches success as the text "null".
                if (res != null)
                    success(res.asMap()["id_token"].toString())
            }

            override fun onError(gigyaError: GigyaError?) {
                gigyaError?.apply {
                    handleError(this.errorCode) {
                        error(it)
                    }
                }
            }
        })
    }

    override fun getProfile(
        success: (account: com.renletra.profile.models.Profile) -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        // Reads with the stored regToken, so during a pending registration the pending account is
        // returned. success receives it wrapped in a new CiamProfileWrapper.
        getAccount(success, error, regToken)
    }

    override fun saveProfile(
        values: Map<String, Any>?,
        params: UpdateProfileParams,
        success: () -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        // A null field becomes "", as in resolveInterruption(4).
        val gigyaParams = mapOf(
            "firstName" to (params.firstname?.value?.toString() ?: ""),
            "lastName" to (params.lastname?.value?.toString() ?: ""),
            "gender" to (params.gender?.value?.toString() ?: ""),
            "locale" to (params.language?.value?.toString() ?: ""),
            "country" to (params.country?.value?.toString() ?: "")
        )
        // values must carry a "consent" HashMap. If values is null or the entry is missing, this
        // cast throws.
        val consent = values?.get("consent") as HashMap<String, Boolean>

        // The shared setAccount re-reads the account before calling success, so the stored profile
        // is updated asynchronously afterwards.
        setAccount(updateProfileParams(gigyaParams, consent), {
            success()
        }, {
            error(it)
        })
    }

    /**
     * Takes the UI's answer for an interruption code. 2 and 6 pop the head and move on. 3, 4 and 5
     * send data to Gigya and leave the queue to the next callback; onPendingRegistration, for one,
     * pops the head. Any other code is ignored.
     */
    override fun resolveInterruption(interruptionTyp: Int, values: Map<String, Any>) {
        when (interruptionTyp) {
            2 -> {
                // mail confirmed
                if (interruptionQueue.isNotEmpty()) {
                    val item = interruptionQueue[0]
                    if (item == 2) {
                        interruptionQueue.removeFirst()
                    }
                }
                handleInterruption()
            }
            3 -> {
                // missing consent
                val consent = values["consent"] as HashMap<String, Boolean>
                currConsent = consent
                // The social flow pops the head (3) before logging in, so performSocialLogin's
                // size check counts only codes queued afterwards.
                if (socialProvider != null) {
                    if(interruptionQueue.isNotEmpty()) {
                        interruptionQueue.removeFirst()
                    }
                    performSocialLogin(consentForSocialLogin(currConsent!!))
                } else {
                    // The email flow answers through the resolver from onPendingRegistration and
                    // needs regToken to be set.
                    myResolver?.setAccount(consentParamWithRegToken(consent, regToken!!))
                }
            }
            4 -> {
                // missing additional data
                val additionalData = values["additionalData"] as UpdateProfileParams
                myResolver?.apply {
                    setAccount(
                        updateProfileParams(
                            mutableMapOf(
                                "gender" to (additionalData.gender?.value ?: ""),
                                "locale" to (additionalData.language?.value ?: ""),
                                "country" to (additionalData.country?.value ?: ""),
                                "firstName" to (additionalData.firstname?.value ?: ""),
                                "lastName" to (additionalData.lastname?.value ?: "")
                            )
                        )
                    )
                }
            }
            5 -> {
                // Link accounts
                myLinkAccountResolver?.linkToSite(myLinkAccountResolver?.conflictingAccounts?.loginID, values["password"].toString())
            }
            6 -> {
                // Link accounts canceled
                interruptionQueue.removeFirst()
                handleInterruption()
            }
        }
    }

    override fun invalidateProfile() {
        // An empty MyAccount replaces the stored profile; no Gigya session call is made.
        AuthenticationManager.updateProfile(MyAccount())
    }

    override fun reloadData() {
        // The three requests run asynchronously, so the log line is written when they are sent,
        // not when their results arrive.
        getAccount()
        requestSchema()
        requestPolicies()
        Log.i("[Profile]", "Account and Schema updated")
    }

    override fun loginCanceled() {
    }

    override fun getConsent(success: (consent: ArrayList<SchemaConsent>) -> Unit, error: (error: AuthenticationError) -> Unit) {
        // Consent comes from the accounts.getSchema response. CiamAuthenticationWrapperGetConsent
        // receives the caller's success, and requestConsent passes the error callback through.
        requestConsent(
            CiamAuthenticationWrapperGetConsent(success),
            error
        )
    }

    // endregion

    // region private fun

    internal fun handleSchemaValidationFailed(errorObj: JSONObject) {
        // Only a "Schema validation failed" payload strips ids. Each validation error's fieldName
        // is reduced to a consent id and removed from currConsent. The remainder is resent only if
        // ids were removed, and currConsent must already be set.
        val sizeBefore = currConsent?.size
        if (errorObj.get("errorDetails") == "Schema validation failed") {
            val validationErrors = errorObj.get("validationErrors") as JSONArray?
            validationErrors?.also {
                for (i in 0 until it.length()) {
                    // Example: fieldName preferences.a.b.isConsentGranted gives a.b. Errors naming
                    // ids that are not in currConsent change nothing.
                    val error = Gson().fromJson(it.get(i).toString(), CiamError::class.java)
                    val errorID = error.fieldName
                        .removePrefix("preferences.")
                        .removeSuffix(".isConsentGranted")

                    if (currConsent?.containsKey(errorID) == true) {
                        currConsent?.remove(errorID)
                    }
                }
            }
        }

        // If currConsent is null, both sizes are null and nothing is sent.
        if (currConsent?.size != sizeBefore) myResolver?.setAccount(consentForSocialLogin(currConsent!!))
    }

    /**
     * On success the account is read again before success runs; errors go through handleError.
     */
    private fun setAccount(
        fields: Map<String, Any?>,
        success: () -> Unit,
        error: (error: AuthenticationError) -> Unit
    ) {
        gigya.setAccount(fields, object : GigyaCallback<MyAccount>() {
            override fun onSuccess(data: MyAccount?) {
                getAccount()
                success()
            }

            override fun onError(gigyaError: GigyaError?) {
                gigyaError?.apply {
                    handleError(this.errorCode) {
                        error(it)
                    }
                }
            }
        })
    }

    /**
     * All getAccount overloads end in the four-argument form. Without callbacks, the result only
     * updates AuthenticationManager.
     */
    internal fun getAccount(regToken: String? = null) {
        getAccount(null, null, regToken,null)
    }

    /**
     * The only overload that passes a context; it is used by initialize.
     */
    private fun getAccount(context: Context) {
        getAccount(null, null, null,context)
    }

    private fun getAccount(
        success: ((profile: com.renletra.profile.models.Profile) -> Unit)?,
        error: ((error: AuthenticationError) -> Unit)?,
        regToken: String? = null
    ) {
        getAccount(success, error, regToken, null)
    }

    private fun getAccount(
        success: ((profile: com.renletra.profile.models.Profile) -> Unit)?,
        error: ((error: AuthenticationError) -> Unit)?,
        regToken: String? = null,
        context: Context? = null
    ) {
        // includeParam asks for all sections plus the locale profile field, and adds the
        // registration token only when it is not null.
        gigya.send(
            "accounts.getAccountInfo",
            includeParam("all", regToken),
            object : GigyaCallback<GigyaApiResponse>() {
                override fun onSuccess(p0: GigyaApiResponse?) {
                    p0?.apply {
                        // The same JSON is read twice: Gson fills the MyAccount, and org.json then
                        // walks preferences to add the consent entries.
                        val account = Gson().fromJson(
                            p0.asJson().toString(), MyAccount::class.java
                        )

                        // JSONObject.get throws JSONException when the response has no preferences
                        // object.
                        val prefs = JSONObject(p0.asJson()).get("preferences") as JSONObject

                        // Each top-level preference id goes to parseConsent, which descends into
                        // nested ids and adds to account.consent.
                        val keys = prefs.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val item = prefs.get(key) as JSONObject
                            parseConsent(account, key, item)
                        }

                        // The profile is updated before success runs, so callers already see it in
                        // AuthenticationManager.
                        AuthenticationManager.updateProfile(account)

                        success?.also {
                            val completeProfile = CiamProfileWrapper().apply {
                                setProfile(account)
                            }
                            it(completeProfile)
                        }
                    }
                }

                override fun onError(gigyaError: GigyaError?) {
                    gigyaError?.apply {
                        // When the caller supplied an error callback, only it is notified. The
                        // logout check below runs only for the context fetch from initialize.
                        error?.also {
                            handleError(this.errorCode) { err ->
                                it(err)
                            }
                            return
                        }

                        // no error handler: means, the user was logged out during app usage
                        context?.also {
                            // 403005 is CIAM_ERROR_SESSION_NOT_FOUND. Other errors on this path
                            // are dropped.
                            if (this.errorCode == 403005) {
                                AuthenticationManager.onLoggedOut?.invoke(context)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Flattens a preferences tree into dotted ids. A node without isConsentGranted is descended
     * into; a node with it becomes a ProfileConsent. Example: {a: {b: {isConsentGranted: true}}}
     * adds ProfileConsent("a.b", true), and consentParam performs the reverse split.
     */
    private fun parseConsent(
        account: MyAccount,
        id: String,
        consent: JSONObject
    ) {
        if (!consent.has("isConsentGranted")) {
            val keys = consent.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                // Every child of an intermediate node must be a JSON object, or this cast throws.
                val item = consent.get(key) as JSONObject
                parseConsent(
                    account,
                    "$id.$key",
                    item
                )
            }
        }
        else {
            account.consent.add(
                ProfileConsent(
                    id,
                    consent.get("isConsentGranted") as Boolean
                )
            )
        }
    }

    //endregion

    // region internal fun

    internal fun handleInterruption() {
        // Reads the head without removing it. Popping is left to resolveInterruption and the Gigya
        // callbacks, so a second call repeats the same step. Codes 1, 3, 7 and 8 do work here,
        // while 2, 4, 5 and 6 only notify the UI.
        when (interruptionQueue.firstOrNull()) {
            1 -> {
                // show mail not verified screen
                handleMailNotVerified()
            }
            2 -> {
                // trigger email confirmed screen
                AuthenticationManager.onInterruptionOccurred?.invoke(2)
            }
            3 -> {
                // show missing consent screen
                handleMissingConsent()
            }
            4 -> {
                // show missing additional data screen
                AuthenticationManager.onInterruptionOccurred?.invoke(4)
            }
            5 -> {
                // link accounts
                AuthenticationManager.onInterruptionOccurred?.invoke(5)
            }
            6 -> {
                // link accounts canceled
                AuthenticationManager.onInterruptionOccurred?.invoke(6)
            }
            7 -> {
                // set the missing isRegistered flag
                handleMobileIsRegisteredMissing()
            }
            8 -> {
                getAccount()
                // Code 8 is reported to the UI as 20 after the account reload is sent.
                AuthenticationManager.onInterruptionOccurred?.invoke(20)
            }
        }
    }

    private fun handleMissingConsent() {
        // The schema is fetched first; its success and error go to the two
        // CiamAuthenticationWrapperHandleMissingConsent objects.
        requestConsent(
            CiamAuthenticationWrapperHandleMissingConsentInterruption,
            CiamAuthenticationWrapperHandleMissingConsentError
        )
    }

    private fun handleMobileIsRegisteredMissing() {
        // isRegisteredParam sends data {mobile: {is_registered: true}} with the registration
        // token; regToken must be set.
        myResolver?.setAccount(isRegisteredParam(regToken!!, true))
    }

    private fun handleMailNotVerified() {
        // The UI is notified before the mail is resent. Polling starts only after a successful
        // resend, and a failed one goes to CiamAuthenticationWrapperHandleMailNotVerified.
        AuthenticationManager.onInterruptionOccurred?.invoke(1)
        resendVerificationCode(
            { pollForMailVerification() },
            CiamAuthenticationWrapperHandleMailNotVerified
        )
    }

    private fun resendVerificationCode(success: () -> Unit, error: (error: GigyaError) -> Unit) {
        gigya.send(
            "accounts.resendVerificationCode",
            mutableMapOf<String, Any>("regToken" to regToken!!),
            ResendVerificationCodeCallback(success, error)
        )
    }

    /**
     * Reads the pending account by registration token as a POST parsed into MyAccount, and
     * CiamAuthenticationWrapperPollForMailVerification receives this wrapper. regToken must be
     * set.
     */
    fun pollForMailVerification() {
        gigya.send(
            "accounts.getAccountInfo",
            registrationTokenParam(regToken!!),
            RestAdapter.POST,
            MyAccount::class.java,
            CiamAuthenticationWrapperPollForMailVerification(this)
        )
    }

    private fun updateConsent(
        consent: HashMap<String, Boolean>
    ) {
        // The body is built from currConsent, while the retry below removes ids from the consent
        // argument. The two agree because performSocialLogin passes currConsent itself.
        gigya.setAccount(currConsent?.let {
            consentParam(
                it
            )
        }, object : GigyaCallback<MyAccount>() {
            override fun onSuccess(p0: MyAccount?) {
            }

            override fun onError(gigyaError: GigyaError?) {
                gigyaError?.apply {
                    // Each 400006 response removes the rejected ids and retries recursively while
                    // ids were removed. Any other error is ignored.
                    if (this.errorCode == 400006) {
                        val sizeBefore = consent.size
                        val errorObj = JSONObject(this.data)
                        if (errorObj.get("errorDetails") == "Schema validation failed") {
                            val validationErrors = errorObj.get("validationErrors") as JSONArray?
                            validationErrors?.also {
                                for (i in 0 until it.length()) {
                                    val error = Gson().fromJson(it.get(i).toString(), CiamError::class.java)
                                    val errorID = error.fieldName
                                        .removePrefix("preferences.")
                                        .removeSuffix(".isConsentGranted")

                                    if(consent.containsKey(errorID)) {
                                        consent.remove(errorID)
                                    }
                                }
                            }
                        }
                        // Example: three ids with one rejected leaves two, so the update is
                        // retried. If no rejected id is held, the size stays the same and the loop
                        // stops.
                        if (consent.size < sizeBefore) {
                            updateConsent(consent)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends the same accounts.getSchema call as requestSchema, but hands the result to
     * RequestConsentCallback with this wrapper and the given callbacks.
     */
    private fun requestConsent(success: () -> Unit, error: (error: AuthenticationError) -> Unit) {
        gigya.send(
            "accounts.getSchema",
            mapOf(),
            RequestConsentCallback(this, success, error)
        )
    }

    private fun requestPolicies() {
        // Only the passwordComplexity section is requested; RequestPoliciesCallback handles the
        // answer.
        gigya.send(
            "accounts.getPolicies",
            mapOf("sections" to "passwordComplexity"),
            RequestPoliciesCallback()
        )
    }

    private fun requestSchema() {
        gigya.send(
            "accounts.getSchema",
            mapOf(),
            RequestSchemaCallback(this)
        )
    }

    /**
     * Maps Gigya codes, plus the local 1000000 and 1000001 from resetPassword, to the public
     * ERROR_* codes. Any other code, such as 400006 or 403005, becomes 3000 (ERROR_GENERIC).
     * Example: 400106 gives 3003 (ERROR_NO_INTERNET).
     */
    internal fun handleError(errorCode: Int, error: (error: AuthenticationError) -> Unit) = when (errorCode) {
        403042 -> {
            error(AuthenticationError(3001))
        }
        400106 -> {
            error(AuthenticationError(3003))
        }
        400003 -> {
            error(AuthenticationError(3004))
        }
        1000000 -> {
            error(AuthenticationError(3002))
        }
        1000001 -> {
            error(AuthenticationError(3005))
        }
        401030 -> {
            error(AuthenticationError(3006))
        }
        else -> {
            error(AuthenticationError(3000))
        }
    }
    // endregion
}

/**
 * Shared top-level receiver registered in initialize. Both when branches are empty, so the two
 * actions are handled alike.
 */
internal val sessionLifecycleReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // An intent without an action returns here and does not log out.
        val action = intent.action ?: return
        when (action) {
            "intent_action_session_invalid" -> {
            }
            "intent_action_session_expired" -> {
            }
        }
        // Any session broadcast with an action logs the 3rd party app out
        AuthenticationManager.onLoggedOut?.invoke(context)
    }
}
