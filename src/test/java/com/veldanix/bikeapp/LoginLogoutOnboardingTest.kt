package com.veldanix.bikeapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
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
import com.veldanix.bikeapp.model.onboarding.OnboardingPageType
import com.veldanix.bikeapp.onetrust.fragment.BannerFragment
import com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Login, logout and onboarding of the rider app, started from MainApplication with MainActivity, signing in
 * through the sign-in wizard (LoginActivity) against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginLogoutOnboardingTest {

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    @Before
    fun siteIsReachable() {
        networkComesUp()
        waitFor("password policy and schema") {
            (AuthenticationManager.passwordSchema.value?.minLength ?: 0) > 0 &&
                AuthenticationManager.schema.value?.mailRegex != "null"
        }
        seedAccount("rider@example.com", "Secret123")
    }

    @After
    fun stopDi() {
        stopKoin()
    }

    @Test
    fun firstStartRunsOnboardingThroughSignInToTheMainScreen() {
        val main = startMain()
        assertEquals(R.id.onboardingFragment, destination(main))

        clickNext(main, OnboardingPageType.WELCOME)
        val terms = page(main, OnboardingPageType.TERMS)
        assertFalse("next waits for the terms", terms.requireView().findViewById<View>(R.id.appCompatButton).isEnabled)
        terms.requireView().findViewById<CheckBox>(R.id.checkBox).performClick()
        idle()
        clickNext(main, OnboardingPageType.TERMS)

        val signIn = page(main, OnboardingPageType.SIGN_IN_UP)
        click(signIn.requireView().findViewById(R.id.loginButton))
        signInThroughWizard(main, acceptCookies = true)

        val signedIn = page(main, OnboardingPageType.SIGNED_IN)
        acceptBannerIfShown(signedIn.parentFragmentManager)
        waitFor("next on the signed-in page") { signedIn.requireView().findViewById<View>(R.id.appCompatButton).isEnabled }
        clickNext(main, OnboardingPageType.SIGNED_IN)
        clickNext(main, OnboardingPageType.GET_STARTED)

        waitFor("main screen") { destination(main) == R.id.mainFragment }
        assertTrue(AppSettingsRepositoryImpl(app).onboardingCompleted)
    }

    @Test
    fun loginScreenSignsInAndALaterStartGoesStraightToTheGarageTab() {
        AppSettingsRepositoryImpl(app).onboardingCompleted = true
        val main = startMain()
        assertEquals(R.id.loginFragment, destination(main))
        // Nobody is signed in: the login screen opens the sign-in wizard at once.
        signInThroughWizard(main, acceptCookies = false)
        acceptBannerIfShown((main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).childFragmentManager)
        waitFor("main screen") { destination(main) == R.id.mainFragment }
        waitFor("garage tab") { bottomNavigation(main)?.selectedItemId == R.id.navigation_graph_garage }

        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.mainFragment, destination(later))
        waitFor("garage tab on the later start") { bottomNavigation(later)?.selectedItemId == R.id.navigation_graph_garage }
        assertTrue(shadowOf(later).nextStartedActivityForResult == null)
    }

    @Test
    fun logOffFromTheProfileTabReturnsToLoginEachTime() {
        AppSettingsRepositoryImpl(app).onboardingCompleted = true
        val main = startMain()
        for (round in 1..2) {
            signInThroughWizard(main, acceptCookies = false)
            acceptBannerIfShown((main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).childFragmentManager)
            waitFor("main screen, round $round") { destination(main) == R.id.mainFragment }

            waitFor("bottom navigation") { bottomNavigation(main) != null }
            click(bottomNavigation(main)!!.findViewById(R.id.navigation_graph_profile))
            val profileTab = tabHost(main, R.id.navigation_graph_profile)
            waitFor("profile screen") { profileTab.navController.currentDestination?.id == R.id.profileFragment }
            click(profileTab.requireView().findViewById(R.id.logoffLink))
            waitFor("confirm dialog") { profileTab.navController.currentDestination?.id == R.id.confirmLogoffDialogFragment }
            val dialog = profileTab.childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment }
            click(dialog.requireView().findViewById(R.id.confirmationButton))

            waitFor("login screen after logoff, round $round") { destination(main) == R.id.loginFragment }
            assertFalse(AuthenticationManager.isLoggedIn(false))
        }
    }

    @Test
    fun cancelledSignInStaysOnTheLoginScreen() {
        AppSettingsRepositoryImpl(app).onboardingCompleted = true
        val main = startMain()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, request.intent.component!!.className)
        val wizard = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
        idle()
        wizard.onBackPressed()
        idle()
        assertTrue(wizard.isFinishing)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()

        assertFalse("the app closed", main.isFinishing)
        assertEquals(R.id.loginFragment, destination(main))
        val login = main.findViewById<View>(R.id.loginButton)
        waitFor("login button enabled") { login.isEnabled }
        Thread.sleep(2_100) // the login screen drops taps within two seconds of the last login request
        click(login)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)
    }

    // ---- helpers ----

    private fun bottomNavigation(main: AppCompatActivity): BottomNavigationView? =
        main.findViewById(R.id.mainBottomNavigationView)

    /** The nav host of a bottom-navigation tab inside the main screen. */
    private fun tabHost(main: AppCompatActivity, graph: Int): NavHostFragment {
        val mainFragment = current(main)
        var host: NavHostFragment? = null
        waitFor("tab $graph") {
            host = mainFragment.childFragmentManager.fragments.filterIsInstance<NavHostFragment>()
                .firstOrNull { it.isVisible && it.navController.graph.id == graph }
            host != null
        }
        return host!!
    }

    private fun startMain(): AppCompatActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    private fun destination(main: AppCompatActivity): Int? =
        (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController.currentDestination?.id

    private fun current(main: AppCompatActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The onboarding page of the given type, once the pager shows it. */
    private fun page(main: AppCompatActivity, type: OnboardingPageType): Fragment {
        val onboarding = current(main)
        val pager = onboarding.requireView().findViewById<ViewPager2>(R.id.onboardingViewPager)
        try {
        waitFor("onboarding page $type") {
            pager.currentItem == type.ordinal && onboarding.childFragmentManager.findFragmentByTag("f${type.ordinal}")?.view != null
        }
        } catch (e: AssertionError) { throw AssertionError(e.message + " at ${pager.currentItem}, ${onboarding.childFragmentManager.fragments.map { it.tag + ":" + it.lifecycle.currentState }}") }
        return onboarding.childFragmentManager.findFragmentByTag("f${type.ordinal}")!!
    }

    private fun clickNext(main: AppCompatActivity, type: OnboardingPageType) {
        val next = page(main, type).requireView().findViewById<View>(R.id.appCompatButton)
        assertTrue("next enabled on $type", next.isEnabled)
        click(next)
    }

    /** The app opened the sign-in wizard for a result: sign in there, then hand its result back. */
    private fun signInThroughWizard(main: AppCompatActivity, acceptCookies: Boolean) {
        val request = shadowOf(main).nextStartedActivityForResult
        assertNotNull("no sign-in wizard opened", request)
        assertEquals(LoginActivity::class.java.name, request.intent.component!!.className)
        val wizard = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
        idle()
        wizard.findViewById<EditText>(R.id.et_login_id).setText("rider@example.com")
        wizard.findViewById<EditText>(R.id.et_password).setText("Secret123")
        click(wizard.findViewById(R.id.login_button))
        if (acceptCookies) {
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
        }
        waitFor("sign-in finished") { wizardDestination(wizard) == R.id.finishFragment }
        click(wizard.findViewById(R.id.finish_button_next))
        assertTrue(wizard.isFinishing)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
    }

    private fun wizardDestination(wizard: AppCompatActivity): Int? =
        (wizard.supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment).navController.currentDestination?.id

    private fun acceptBannerIfShown(fm: FragmentManager) {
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

    /** Puts an account into the sign-in site's store through the stand-in's own API, then ends its session. */
    private fun seedAccount(email: String, password: String) {
        val gigya = Gigya.getInstance(MyAccount::class.java)
        val params = mutableMapOf<String, Any>(
            "preferences" to """{"terms":{"app":{"isConsentGranted":true}},"privacy":{"app":{"isConsentGranted":true}}}""",
            "profile" to """{"firstName":"Rita","lastName":"Rider"}"""
        )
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

    /** The phone's network comes up as at a fresh start: the sign-in module loads the site's schema and policy. */
    private fun networkComesUp() {
        AuthenticationManager::class.java.getDeclaredField("lastUpdate").apply { isAccessible = true }.setLong(null, 0L)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    }

    private var lastClick = 0L

    /** A user's tap; the app drops taps within half a second of the last one (ThrottleClick), so taps are spaced. */
    private fun click(view: View) {
        val wait = lastClick + 600 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        lastClick = System.currentTimeMillis()
        assertTrue("view not clickable", view.performClick())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }
}
