package com.renletra.profile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.renletra.profile.activites.LoginActivity
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.ciam.account.MyAccount
import com.renletra.profile.onetrust.fragment.BannerFragment
import com.renletra.profile.utils.CountryUIHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-in wizard (LoginActivity) against the sign-in stand-in: register an account (and the errors it
 * reports), log out, log in with e-mail and password, ask for a password-reset mail, and pass the consent and
 * additional-data steps of an account that lacks them. The manifest's application class belongs to the rider
 * app; the profile module is started here the way that application starts it (AuthenticationManager.initialize),
 * and the device's network comes up as it does on a phone, which makes the module load the site's schema and
 * password policy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startProfileModule() {
        AuthenticationManager.initialize(app)
        networkComesUp()
        waitFor("password policy and schema") {
            (AuthenticationManager.passwordSchema.value?.minLength ?: 0) > 0 &&
                AuthenticationManager.schema.value?.mailRegex != "null"
        }
    }

    @Test
    fun reloadOnNetworkKeepsEachRequiredConsentOnce() {
        waitFor("consents after start") { AuthenticationManager.consent.value?.size == 2 }
        val reloaded = mutableListOf<List<String>>()
        AuthenticationManager.consent.observeForever { list -> if (!list.isNullOrEmpty()) reloaded.add(list.map { it.id }) }
        reloaded.clear()
        networkComesUp()
        waitFor("consents reloaded") { reloaded.isNotEmpty() }
        assertEquals(listOf("privacy.app", "terms.app"), reloaded.last().sorted())
    }

    @Test
    fun registerThenLogInWithEmailAndPassword() {
        val register = launchLogin()
        click(register, R.id.login_register)
        waitFor("register screen") { currentDestination(register) == R.id.registerFragment }
        val consents = register.findViewById<ViewGroup>(R.id.ll_register_consent)
        waitFor("consents from the schema") { consents.childCount > 0 }

        type(register, R.id.register_name, "Anna")
        type(register, R.id.register_lastname, "Berger")
        type(register, R.id.register_mail, "anna@example.com")
        type(register, R.id.register_pwd, "Secret123")
        type(register, R.id.register_pwd2, "Secret123")
        click(register, R.id.register_button)
        idle()
        assertEquals("required consent not given yet", 0, AuthenticationManager.profile.value?.uid?.length ?: 0)

        for (i in 0 until consents.childCount) consents.getChildAt(i).findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        click(register, R.id.register_button)
        waitFor("finish screen after registering") { currentDestination(register) == R.id.finishFragment }
        waitFor("profile of the new account") { AuthenticationManager.profile.value?.email == "anna@example.com" }
        assertEquals("Anna", AuthenticationManager.profile.value?.firstname)
        assertEquals("Berger", AuthenticationManager.profile.value?.lastname)
        click(register, R.id.finish_button_next)
        assertTrue(register.isFinishing)

        var loggedOut = false
        AuthenticationManager.logout(app, { loggedOut = true }, { fail("logout failed: ${it.errorCode}") })
        waitFor("logout") { loggedOut }
        assertFalse(AuthenticationManager.isLoggedIn(false))
        assertEquals("", AuthenticationManager.profile.value?.uid)

        val login = launchLogin()
        type(login, R.id.et_login_id, "anna@example.com")
        type(login, R.id.et_password, "Secret123")
        click(login, R.id.login_button)
        waitFor("finish screen after login") { currentDestination(login) == R.id.finishFragment }
        waitFor("profile after login") { AuthenticationManager.profile.value?.email == "anna@example.com" }
        val profile = AuthenticationManager.profile.value!!
        assertEquals("Anna", profile.firstname)
        assertTrue(profile.uid.isNotEmpty())
        assertTrue(profile.passwordResetIsAvailable)
        assertTrue(AuthenticationManager.isLoggedIn(false))
        assertEquals("Anna", login.findViewById<TextView>(R.id.finish_textview_name).text.toString())
    }

    @Test
    fun wrongPasswordShowsErrorAndStaysLoggedOut() {
        val login = launchLogin()
        type(login, R.id.et_login_id, "nobody@example.com")
        type(login, R.id.et_password, "Secret123")
        click(login, R.id.login_button)
        val error = login.findViewById<TextView>(R.id.login_error)
        waitFor("login error") { error.text.isNotEmpty() }
        assertEquals(app.getString(R.string.profile_error_invalid_email_or_password), error.text.toString())
        assertEquals(R.id.loginFragment, currentDestination(login))
        assertFalse(AuthenticationManager.isLoggedIn(false))
    }

    @Test
    fun registerRefusesWeakPasswordAndTakenMail() {
        seedAccount("taken@example.com", "Secret123", withConsents = true, withNames = true)
        val register = launchLogin()
        click(register, R.id.login_register)
        waitFor("register screen") { currentDestination(register) == R.id.registerFragment }
        val consents = register.findViewById<ViewGroup>(R.id.ll_register_consent)
        waitFor("consents from the schema") { consents.childCount > 0 }
        assertEquals("each required consent once", 2, consents.childCount)
        for (i in 0 until consents.childCount) consents.getChildAt(i).findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        type(register, R.id.register_name, "Carl")
        type(register, R.id.register_lastname, "Dorn")

        type(register, R.id.register_mail, "carl@example.com")
        type(register, R.id.register_pwd, "secretpw")
        type(register, R.id.register_pwd2, "secretpw")
        click(register, R.id.register_button)
        assertEquals(app.getString(R.string.profile_password_does_not_meet_requirements),
            register.findViewById<TextInputLayout>(R.id.il_register_password).error?.toString())
        assertEquals("refused before asking the site", "", register.findViewById<TextView>(R.id.tv_register_error).text.toString())
        assertEquals(View.GONE, register.findViewById<View>(R.id.register_activity_indicator).visibility)
        assertEquals(R.id.registerFragment, currentDestination(register))

        type(register, R.id.register_mail, "taken@example.com")
        type(register, R.id.register_pwd, "Secret123")
        type(register, R.id.register_pwd2, "Secret123")
        click(register, R.id.register_button)
        val error = register.findViewById<TextView>(R.id.tv_register_error)
        waitFor("register error") { error.text.isNotEmpty() }
        assertEquals(app.getString(R.string.profile_register_mail_taken), error.text.toString())
        assertEquals(R.id.registerFragment, currentDestination(register))
        assertFalse(AuthenticationManager.isLoggedIn(false))
        assertFalse(storedEmails().contains("carl@example.com"))
    }

    @Test
    fun forgotPasswordAsksForResetMail() {
        seedAccount("anna@example.com", "Secret123", withConsents = true, withNames = true)
        val login = launchLogin()
        click(login, R.id.bt_forgot_password)
        waitFor("forgot password screen") { currentDestination(login) == R.id.forgotPasswordFragment }

        type(login, R.id.et_forgot_pwd_mail, "anna.example.com")
        click(login, R.id.reset_button)
        assertEquals(app.getString(R.string.profile_provide_valid_email_address),
            login.findViewById<TextInputLayout>(R.id.il_forgot_password_mail).error?.toString())
        assertEquals(R.id.forgotPasswordFragment, currentDestination(login))

        type(login, R.id.et_forgot_pwd_mail, "anna@example.com")
        click(login, R.id.reset_button)
        waitFor("back on the login screen") { currentDestination(login) == R.id.loginFragment }
        val outbox = siteStore().getAsJsonArray("outbox")
        assertEquals(1, outbox.size())
        assertEquals("anna@example.com", outbox[0].asJsonObject["to"].asString)
        assertEquals("passwordReset", outbox[0].asJsonObject["subject"].asString)
    }

    @Test
    fun loginAsksForMissingConsentsThenAdditionalData() {
        // An account the site holds without the required consents and names (e.g. made on another channel).
        seedAccount("bert@example.com", "Secret123", withConsents = false, withNames = false)
        val login = launchLogin()
        type(login, R.id.et_login_id, "bert@example.com")
        type(login, R.id.et_password, "Secret123")
        click(login, R.id.login_button)

        waitFor("consent screen") { currentDestination(login) == R.id.consentFragment }
        val consents = login.findViewById<ViewGroup>(R.id.ll_consent_placeholder)
        waitFor("required consents") { consents.childCount > 0 }
        click(login, R.id.bt_consent_next)
        val consentError = consents.getChildAt(0).findViewById<TextView>(R.id.tv_consent_error)
        assertEquals(View.VISIBLE, consentError.visibility)
        assertEquals(R.id.consentFragment, currentDestination(login))
        for (i in 0 until consents.childCount) consents.getChildAt(i).findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        click(login, R.id.bt_consent_next)

        waitFor("additional data screen") { currentDestination(login) == R.id.additionalDataFragment }
        click(login, R.id.button_submit)
        assertEquals(app.getString(R.string.profile_field_mandatory),
            login.findViewById<TextInputLayout>(R.id.textInputLayout_firstName).error?.toString())
        assertEquals(R.id.additionalDataFragment, currentDestination(login))
        login.findViewById<AutoCompleteTextView>(R.id.autoComplete_gender)
            .setText(app.getString(R.string.profile_gender_option_title_male), false)
        type(login, R.id.editText_firstName, "Bert")
        type(login, R.id.editText_lastName, "Huber")
        login.findViewById<AutoCompleteTextView>(R.id.autoComplete_country)
            .setText(CountryUIHelper(app).displayNameFromCountryCode3("AUT"), false)
        login.findViewById<AutoCompleteTextView>(R.id.autoComplete_language).setText("English (en)", false)
        click(login, R.id.button_submit)

        waitFor("finish screen") { currentDestination(login) == R.id.finishFragment }
        assertTrue(AuthenticationManager.isLoggedIn(false))
        var profile: com.renletra.profile.models.Profile? = null
        AuthenticationManager.getProfile({ profile = it }, { fail("profile not loaded: ${it.errorCode}") })
        waitFor("profile") { profile != null }
        assertEquals("Bert", profile!!.firstname)
        assertEquals("Huber", profile!!.lastname)
        assertEquals("m", profile!!.gender)
        assertEquals("AUT", profile!!.country)
        assertEquals("en", profile!!.language)
        assertEquals(setOf("terms.app", "privacy.app"), profile!!.consent!!.filter { it.isGranted }.map { it.id }.toSet())
        waitFor("greeting") { login.findViewById<TextView>(R.id.finish_textview_name).text.toString() == "Bert" }
        click(login, R.id.finish_button_next)
        assertTrue(login.isFinishing)
    }

    @Test
    fun socialLoginLinksToExistingAccountWithItsPassword() {
        seedAccount("anna@example.com", "Secret123", withConsents = true, withNames = true)
        deviceProviderAccount("google", "anna@example.com")
        val login = launchLogin()
        click(login, R.id.login_google)
        giveConsents(login)

        waitFor("link account screen") { currentDestination(login) == R.id.profileLinkAccountFragment }
        assertEquals("anna@example.com", login.findViewById<TextView>(R.id.textViewLinkAccountsDescription).text.toString())
        type(login, R.id.link_account_password, "Wrong1234")
        click(login, R.id.mb_link_acount)
        val error = login.findViewById<TextView>(R.id.tv_link_account_error)
        waitFor("link error") { error.text.isNotEmpty() }
        assertEquals(app.getString(R.string.profile_error_invalid_email_or_password), error.text.toString())
        assertFalse(AuthenticationManager.isLoggedIn(false))

        type(login, R.id.link_account_password, "Secret123")
        click(login, R.id.mb_link_acount)
        waitFor("accounts linked screen") { currentDestination(login) == R.id.profileInterruptionFragment }
        click(login, R.id.mb_interruption_continue)
        waitFor("finish screen") { currentDestination(login) == R.id.finishFragment }
        assertTrue(AuthenticationManager.isLoggedIn(false))
        waitFor("greeting") { login.findViewById<TextView>(R.id.finish_textview_name).text.toString() == "Seed" }

        // Once linked, the provider login goes straight through.
        var loggedOut = false
        AuthenticationManager.logout(app, { loggedOut = true }, { fail("logout failed: ${it.errorCode}") })
        waitFor("logout") { loggedOut }
        val again = launchLogin()
        click(again, R.id.login_google)
        giveConsents(again)
        waitFor("finish screen after provider login") { currentDestination(again) == R.id.finishFragment }
        waitFor("profile") { AuthenticationManager.profile.value?.email == "anna@example.com" }
        assertTrue(AuthenticationManager.isLoggedIn(false))
        assertEquals(1, storedEmails().count { it == "anna@example.com" })
    }

    @Test
    fun loginShowsCookieBannerBeforeFinishWhenAsked() {
        seedAccount("anna@example.com", "Secret123", withConsents = true, withNames = true)
        // As the onboarding starts it: no showOnetrust extra, so the OneTrust step is on.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        idle()
        type(login, R.id.et_login_id, "anna@example.com")
        type(login, R.id.et_password, "Secret123")
        click(login, R.id.login_button)

        waitFor("OneTrust step") { currentDestination(login) == R.id.profileOneTrustFinishFragment }
        val step = (login.supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        waitFor("cookie banner") { step.childFragmentManager.fragments.any { it is BannerFragment } }
        assertFalse(AuthenticationManager.isLoggedIn(true))
        val banner = step.childFragmentManager.fragments.first { it is BannerFragment } as BannerFragment
        assertEquals("Your privacy", banner.requireView().findViewById<TextView>(R.id.banner_title).text.toString())
        assertTrue(banner.requireView().findViewById<View>(R.id.btn_accept_cookies).performClick())
        idle()

        waitFor("finish screen") { currentDestination(login) == R.id.finishFragment }
        assertTrue(AuthenticationManager.isLoggedIn(true))
        assertEquals(1, OTPublishersHeadlessSDK(app).getConsentStatusForGroupId("M0001"))
        click(login, R.id.finish_button_next)
        assertTrue(login.isFinishing)
    }

    private fun giveConsents(activity: AppCompatActivity) {
        waitFor("consent screen") { currentDestination(activity) == R.id.consentFragment }
        val consents = activity.findViewById<ViewGroup>(R.id.ll_consent_placeholder)
        waitFor("required consents") { consents.childCount > 0 }
        for (i in 0 until consents.childCount) consents.getChildAt(i).findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        click(activity, R.id.bt_consent_next)
    }

    /** The account the provider's app on the phone signs in with (the stand-in's provider side). */
    private fun deviceProviderAccount(provider: String, email: String) {
        File(app.filesDir, "gigya-site").mkdirs()
        File(app.filesDir, "gigya-site/providers.json").writeText("""{"$provider":{"email":"$email"}}""")
    }

    /** Puts an account into the sign-in site's store through the stand-in's own API, then ends its session. */
    private fun seedAccount(email: String, password: String, withConsents: Boolean, withNames: Boolean) {
        val gigya = Gigya.getInstance(MyAccount::class.java)
        val params = mutableMapOf<String, Any>()
        if (withConsents) {
            params["preferences"] = """{"terms":{"app":{"isConsentGranted":true}},"privacy":{"app":{"isConsentGranted":true}}}"""
        }
        if (withNames) params["profile"] = """{"firstName":"Seed","lastName":"Account"}"""
        var answered = false
        gigya.register(email, password, params, object : GigyaLoginCallback<MyAccount>() {
            override fun onSuccess(obj: MyAccount?) { answered = true }
            override fun onError(error: GigyaError?) = fail("seed failed: ${error?.errorCode}")
            override fun onPendingRegistration(response: GigyaApiResponse, resolver: com.gigya.android.sdk.interruption.IPendingRegistrationResolver) {
                answered = true
            }
        })
        waitFor("seeded account") { answered }
        var loggedOut = false
        gigya.logout(object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse?) { loggedOut = true }
            override fun onError(error: GigyaError?) = fail("logout failed")
        })
        waitFor("seed logout") { loggedOut }
    }

    /**
     * The phone's network comes up, more than six minutes after the module last reloaded (as at a fresh start of
     * the app): the module's network callback runs as the platform calls it.
     */
    private fun networkComesUp() {
        AuthenticationManager::class.java.getDeclaredField("lastUpdate").apply { isAccessible = true }.setLong(null, 0L)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    }

    private fun siteStore(): JsonObject =
        Gson().fromJson(File(app.filesDir, "gigya-site/accounts.json").readText(), JsonObject::class.java)

    private fun storedEmails(): List<String> =
        siteStore().getAsJsonObject("accounts").entrySet().map { it.value.asJsonObject["profile"].asJsonObject["email"].asString }

    private fun launchLogin(): AppCompatActivity {
        val intent = Intent(app, LoginActivity::class.java).putExtra("showOnetrust", false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun currentDestination(activity: AppCompatActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment)
            .navController.currentDestination?.id

    private fun type(activity: AppCompatActivity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun click(activity: AppCompatActivity, id: Int) {
        val view = activity.findViewById<View>(id)
        assertTrue("view not clickable", view.performClick())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sign-in answers and the schema parsing arrive through the main looper, partly from other threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }
}
