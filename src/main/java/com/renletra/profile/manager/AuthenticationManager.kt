package com.renletra.profile.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renletra.profile.activites.FullProfileActivity
import com.renletra.profile.activites.LoginActivity
import com.renletra.profile.activites.ResetPasswordActivity
import com.renletra.profile.authentication.AuthenticationWrapper
import com.renletra.profile.authentication.CiamAuthenticationWrapper
import com.renletra.profile.models.AuthenticationError
import com.renletra.profile.models.PasswordSchema
import com.renletra.profile.models.Profile
import com.renletra.profile.models.Schema
import com.renletra.profile.models.SchemaConsent
import com.renletra.profile.models.UpdateProfileParams
import com.renletra.profile.utils.isOneTrustAccepted
import com.renletra.profile.utils.setOneTrust
import com.renletra.profile.viewmodels.ProfileViewModel

object AuthenticationManager {

    private lateinit var authenticationWrapper: AuthenticationWrapper

    internal var applicationContext: Context? = null

    // Read from the stored OneTrust user each time, so an acceptance stored later counts at once.
    private val oneTrustIsAccepted: Boolean
        get() = applicationContext?.let { isOneTrustAccepted(it) } ?: false

    private var lastUpdate: Long = 0

    internal var onLoggedOut: ((context: Context?) -> Unit)? = null

    var onInterruptionOccurred: ((interruptionType: Int) -> Unit)? = null

    internal var viewModel: ProfileViewModel? = null

    const val FEATURE_RELATED_CONSENT_PREFIX = "feature"

    const val APP_RELATED_CONSENT_PREFIX = "app"

    // Livedata
    internal val _profile = MutableLiveData<Profile>()
    val profile: LiveData<Profile> get() = _profile
    var schema = MutableLiveData<Schema>()
    var consent = MutableLiveData<ArrayList<SchemaConsent>>()
    var passwordSchema = MutableLiveData<PasswordSchema>()

    fun initialize(application: Application) {

        //To choose your authentication wrapper, adapt the authenticationWrapper variable. Add here when you provide a new AuthenticationWrapper class
        authenticationWrapper = CiamAuthenticationWrapper()
        // initialize must run before any other member. authenticationWrapper is lateinit, and any
        // earlier call throws UninitializedPropertyAccessException.
        authenticationWrapper.initialize(application)

        applicationContext = application.applicationContext

        // Creates a CallBack for connectivity Changes. Firing a reload for Account and Schema Data on availabilty
        val cm =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Reloads only when more than 360 * 1000 ms (six minutes) have passed since the
                // last reload and the user is not logged in with OneTrust accepted. lastUpdate
                // starts at 0, so the first onAvailable always passes the time check.
                if (lastUpdate + 360 * 1000 < System.currentTimeMillis() && !isLoggedIn(true)) {
                    Log.i("[Profile]", "Update Account and Schema")
                    lastUpdate = System.currentTimeMillis()
                    authenticationWrapper.reloadData()
                } else if (isLoggedIn(true) && (passwordSchema.value == null ||
                    passwordSchema.value?.minGroups!! <= 0)
                ) {
                    // Resets the throttle window, so a later not-logged-in reload also waits six
                    // minutes from here.
                    lastUpdate = System.currentTimeMillis()
                    authenticationWrapper.reloadData()
                }
                Log.i("[Profile] Connectivity Service", "Network Available")
            }

            override fun onLost(network: Network) {
                Log.i("[Profile] Connectivity Service", "Network Lost")
            }
        })

        // With a null context, nothing happens: the profile is not invalidated and no broadcast is
        // sent.
        this.onLoggedOut = {
            if (it != null) {
                this.authenticationWrapper.invalidateProfile()
                val localBroadcastManager = LocalBroadcastManager.getInstance(it)
                val intent = Intent()
                Log.i("[Profile] Broadcast", "Local Broadcast triggered")
                // Receivers registered on LocalBroadcastManager must filter on this exact action
                // string.
                intent.action = "loggedOut"
                intent.setPackage(it.packageName)
                localBroadcastManager.sendBroadcast(intent)
            }
        }

    }

    //Reset Password Procedure
    fun startPasswordResetProcess(applicationContext: Context) {
        val showProfileIntent = Intent(applicationContext, ResetPasswordActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
        // such as the application context.
        showProfileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(showProfileIntent)
    }

    //Update Profile Procedure
    fun startUpdateProfileProcess(applicationContext: Context) {
        val showProfileIntent = Intent(applicationContext, FullProfileActivity::class.java)
        showProfileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(showProfileIntent)
    }

    // Login Procedure - optionally shows the onboarding and the Onetrust consent screen as well
    fun startLoginProcess(
        applicationContext: Context,
        onBoarding: Boolean,
        oneTrust: Boolean = false,
        activity: String? = null
    ) {
        val showProfileIntent = Intent(applicationContext, LoginActivity::class.java)
        showProfileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        showProfileIntent.putExtra("showOnboarding", onBoarding)
        showProfileIntent.putExtra("showOnetrust", oneTrust)
        activity?.let {
            // The extra is only added when a name is given, so LoginActivity sees it as absent
            // otherwise.
            showProfileIntent.putExtra("activityToFinishAfterDone", it)
        }
        applicationContext.startActivity(showProfileIntent)
    }

    //returns True if user is logged in and, when showOneTrust is set, the Onetrust is accepted
    fun isLoggedIn(showOneTrust: Boolean): Boolean {
        // When showOneTrust is false, only the wrapper's login state counts.
        return authenticationWrapper.isLoggedIn() &&
                (
                        oneTrustIsAccepted
                                ||
                                !showOneTrust
                        )
    }

    // Register Account in the used CIAM.
    // Passes the consent parameters set in the Schema.
    fun register(
        loginID: String,
        password: String,
        firstname: String,
        lastname: String,
        consent: HashMap<String, Boolean>,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.register(loginID, password, firstname, lastname, consent, success, error)
    }

    //Login Account in the used CIAM. The exp value is not used.
    fun login(
        loginID: String,
        password: String,
        exp: Int,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.login(loginID, password, success, error)
    }

    //Login Account for the used CIAM with a Provider (e.g. Google).
    fun login(
        provider: String,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.login(provider, success, error)
    }

    //Reset Password for an Account. Requires E-Mail Addresse
    fun resetPassword(mail: String, success: () -> Unit, error: (AuthenticationError) -> Unit) {
        authenticationWrapper.forgotPassword(mail, success, error)
    }

    //Returns JWToken for API Calls from the CIAM configured in AuthenticationManager.initialize()
    fun getJWToken(success: (String) -> Unit, error: (AuthenticationError) -> Unit) {
        authenticationWrapper.getJWToken(success, error)
    }

    //Returns the Profile data from Authentication Provider
    fun getProfile(
        success: (profile: Profile) -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.getProfile(success, error)
    }

    //Update the Profile data Accountinformation like App specific ProfileData.
    fun saveProfile(
        values: Map<String, Any>? = null,
        params: UpdateProfileParams,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.saveProfile(values, params, success, error)
    }

    //Logout from the Authentication Provider, invalidates the local Profile and resets the OneTrust user
    fun logout(context: Context, success: () -> Unit, error: (AuthenticationError) -> Unit) {
        // Local cleanup runs only in the success callback. On error, the profile and the OneTrust
        // user stay as they were.
        authenticationWrapper.logout({
            authenticationWrapper.invalidateProfile()
            // Resets the OneTrust user id to a fixed value instead of clearing it.
            setOneTrust(context, "OneTrustNoUserId")
            success()
        }, error)
    }

    //Change the current Password. Provide former and new one for check against CIAM.
    fun resetPassword(
        password: String,
        newPassword: String,
        success: () -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.resetPassword(password, newPassword, success, error)
    }

    //Get Consent for specific Feature (e.g. only for E-Bike Consent)
    fun getConsentForFeature(
        feature: String,
        success: (consent: List<SchemaConsent>) -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.getConsent({
            // Matching uses contains, not a prefix check, so an id passes when both "feature" and
            // the feature name appear anywhere in it. For example, "feature_ebike" with feature
            // "ebike" matches.
            success(it.filter { consent ->

                consent.id.contains(FEATURE_RELATED_CONSENT_PREFIX) && consent.id.contains(
                    feature
                )
            })
        }, error)
    }

    //Forwards the resolution of an interruption to the used CIAM, don't call this manually
    internal fun resolveInterruption(interruptionType: Int, values: Map<String, Any>) {
        authenticationWrapper.resolveInterruption(interruptionType, values)
    }

    // Triggers the OneTrust interruption if the user is logged in and has not accepted OneTrust yet.
    // Keeps the given viewModel.
    internal fun showOneTrust(model: ProfileViewModel) {
        // The model is stored even when no interruption fires.
        this.viewModel = model
        // All three must hold. A logged-out user, an accepted OneTrust or a model with
        // showOneTrust off never triggers the interruption.
        if (authenticationWrapper.isLoggedIn() && !oneTrustIsAccepted && model.showOneTrust) {
            this.onInterruptionOccurred?.let { it(30) } //Interruption type for OneTrust
        }
    }

    //Get all enabled Schema Consents
    internal fun getConsent(
        success: (consent: List<SchemaConsent>) -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.getConsent(success, error)
    }

    //Get all enabled Schema Consents which are not feature related
    internal fun getAppRelatedConsent(
        success: (consent: List<SchemaConsent>) -> Unit,
        error: (AuthenticationError) -> Unit
    ) {
        authenticationWrapper.getConsent({
            // Any id without "feature" anywhere in it counts as app-related.
            success(it.filter { consent -> !consent.id.contains(
                FEATURE_RELATED_CONSENT_PREFIX)
            })
        }, error)
    }

    //Get all enabled and feature related Schema Consents
    internal fun getFeatureConsent(): List<SchemaConsent> {
        // consent.value must already be set. If it is null, the !! throws NullPointerException
        // instead of returning an empty list.
        return consent.value?.filter { consent ->

            consent.id.contains(
                FEATURE_RELATED_CONSENT_PREFIX)
        }!!
    }

    //Updates Profile Livedata after profile changed
    internal fun updateProfile(profileData: Any) {
        // Mutates the current Profile in place, then posts the same instance so observers are
        // notified. If no profile is set yet, nothing is assigned and null is posted. postValue
        // delivers later on the main thread.
        _profile.value?.setProfile(profileData)
        this._profile.postValue(_profile.value)
    }

}
