package com.veldanix.bikeapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renletra.profile.activites.LoginActivity
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.ciam.account.MyAccount
import com.veldanix.R
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.onetrust.fragment.BannerFragment
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.ui.activity.MainActivity
import com.veldanix.bikeapp.util.ProfileImageHelper
import com.veldanix.mob.resolver.Resolver
import com.veldanix.bikeapp.util.ThrottleClick
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drops every observer of a process-wide LiveData, as a new process would have none. */
@Suppress("UNCHECKED_CAST")
fun dropObservers(event: LiveData<*>) {
    val live = event as LiveData<Any?>
    val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(live)
        as Iterable<Map.Entry<Observer<Any?>, Any>>
    observers.map { it.key }.forEach { live.removeObserver(it) }
}

/**
 * What a rider does with the app in the app tests: starts it, signs in through the sign-in wizard (against the
 * sign-in stand-in), taps views, and waits for what the app does on its own threads.
 */
class AppUser(private val app: MainApplication) {

    /**
     * Robolectric gives each test a new Application and a new clock, while process-wide objects stay: the tap
     * throttle's last tap time, the local broadcast manager (with receivers of the previous test's app), the photo
     * broadcaster's observers (repositories of the previous test's app), the consent handler's banner and the
     * resolver (initialized on the previous test's files folder). They are set as a new process would have them;
     * called before and after each test.
     */
    fun freshProcess() {
        dropObservers(ProfileImageHelper.mutablePhotoChangeBroadcaster)
        ThrottleClick::class.java.getDeclaredField("lastClickTimeStamp").apply { isAccessible = true }.setLong(ThrottleClick, 0L)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        Resolver::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(Resolver.getInstance(), false)
        ConsentOnetrustHandler::class.java.getDeclaredField("bannerFragment").apply { isAccessible = true }.set(null, null)
    }

    /** The phone's network comes up as at a fresh start: the sign-in module loads the site's schema and policy. */
    fun networkComesUp() {
        AuthenticationManager::class.java.getDeclaredField("lastUpdate").apply { isAccessible = true }.setLong(null, 0L)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        waitFor("password policy and schema") {
            (AuthenticationManager.passwordSchema.value?.minLength ?: 0) > 0 &&
                AuthenticationManager.schema.value?.mailRegex != "null"
        }
    }

    /** Puts an account into the sign-in site's store through the stand-in's own API, then ends its session. */
    fun seedAccount(email: String, password: String, firstName: String = "Rita", lastName: String = "Rider", data: String? = null) {
        val gigya = Gigya.getInstance(MyAccount::class.java)
        val params = mutableMapOf<String, Any>(
            "preferences" to """{"terms":{"app":{"isConsentGranted":true}},"privacy":{"app":{"isConsentGranted":true}}}""",
            "profile" to """{"firstName":"$firstName","lastName":"$lastName","gender":"f","country":"AUT","locale":"en"}"""
        )
        if (data != null) params["data"] = data
        var answered = false
        gigya.register(email, password, params, object : GigyaLoginCallback<MyAccount>() {
            override fun onSuccess(obj: MyAccount?) { answered = true }
            override fun onError(error: GigyaError?) = fail("seed failed: ${error?.errorCode}")
        })
        waitFor("seeded account") { answered }
        var loggedOut = false
        gigya.logout(object : GigyaCallback<GigyaApiResponse>() {
            override fun onSuccess(obj: GigyaApiResponse?) { loggedOut = true }
            override fun onError(error: GigyaError?) = fail("logout failed")
        })
        waitFor("seed logout") { loggedOut }
    }

    fun startMain(): AppCompatActivity = open(MainActivity::class.java, Intent(app, MainActivity::class.java))

    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts an activity as Android does for this intent; it is closed at the end of the test ([closeAll]). */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened.add(controller)
        idle()
        return controller.get()
    }

    /** Closes what the test opened, so no screen of this test goes on hearing the app's process-wide events. */
    fun closeAll() {
        // A rider does not leave within a split second: what the screens posted for the next moments has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        idle()
    }

    fun destination(main: AppCompatActivity): Int? = mainNavHost(main).navController.currentDestination?.id

    fun mainNavHost(main: AppCompatActivity) = main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment

    fun current(main: AppCompatActivity): Fragment = mainNavHost(main).childFragmentManager.primaryNavigationFragment!!

    fun bottomNavigation(main: AppCompatActivity): BottomNavigationView? = main.findViewById(R.id.mainBottomNavigationView)

    /** The nav host of a bottom-navigation tab (by its graph id) inside the main screen. */
    fun tabHost(main: AppCompatActivity, graphId: Int): NavHostFragment {
        val mainFragment = current(main)
        var host: NavHostFragment? = null
        waitFor("tab $graphId") {
            host = mainFragment.childFragmentManager.fragments.filterIsInstance<NavHostFragment>()
                .firstOrNull { it.isVisible && it.navController.graph.id == graphId }
            host != null
        }
        return host!!
    }

    /** The app opened the sign-in wizard for a result: sign in there, then hand its result back. */
    fun signInThroughWizard(main: AppCompatActivity, email: String = "rider@example.com", password: String = "Secret123") {
        val request = shadowOf(main).nextStartedActivityForResult
        assertNotNull("no sign-in wizard opened", request)
        assertEquals(LoginActivity::class.java.name, request.intent.component!!.className)
        val wizard = open(LoginActivity::class.java, request.intent)
        wizard.findViewById<EditText>(R.id.et_login_id)!!.setText(email)
        wizard.findViewById<EditText>(R.id.et_password)!!.setText(password)
        click(wizard.findViewById(R.id.login_button)!!)
        waitFor("sign-in finish or cookie step") {
            wizardDestination(wizard) == R.id.finishFragment || wizardDestination(wizard) == R.id.profileOneTrustFinishFragment
        }
        if (wizardDestination(wizard) == R.id.profileOneTrustFinishFragment) {
            val step = (wizard.supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment!!
            waitFor("wizard cookie banner") { step.childFragmentManager.fragments.any { it is com.renletra.profile.onetrust.fragment.BannerFragment } }
            val banner = step.childFragmentManager.fragments.first { it is com.renletra.profile.onetrust.fragment.BannerFragment }
            click(banner.requireView().findViewById(R.id.btn_accept_cookies))
        }
        waitFor("sign-in finished") { wizardDestination(wizard) == R.id.finishFragment }
        click(wizard.findViewById(R.id.finish_button_next)!!)
        assertTrue(wizard.isFinishing)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
    }

    /** Signs in from the login screen (which opens the wizard itself) and accepts the app's cookie banner. */
    fun signInToMainScreen(main: AppCompatActivity) {
        signInThroughWizard(main)
        acceptBannerIfShown(mainNavHost(main).childFragmentManager)
        waitFor("main screen") { destination(main) == R.id.mainFragment }
    }

    private fun wizardDestination(wizard: AppCompatActivity): Int? =
        (wizard.supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment).navController.currentDestination?.id

    /** Accepts the app's cookie banner if it comes up within a few seconds. */
    fun acceptBannerIfShown(fm: FragmentManager) {
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            idle()
            val banner = fm.fragments.firstOrNull { it is BannerFragment }
            if (banner?.view != null) {
                click(banner.requireView().findViewById(R.id.btn_accept_cookies))
                return
            }
            Thread.sleep(10)
        }
    }

    private var lastClick = 0L

    /** A user's tap; the app drops taps within half a second of the last one (ThrottleClick), so taps are spaced. */
    fun click(view: View) {
        val wait = lastClick + 600 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        lastClick = System.currentTimeMillis()
        // A check box toggles without a click listener of its own.
        assertTrue("view not clickable", view.performClick() || view is android.widget.CompoundButton)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for what the app does on other threads and on the main looper. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }
}
