package com.veldanix.bikeapp

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.renletra.profile.activites.LoginActivity
import com.renletra.profile.manager.AuthenticationManager
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.model.onboarding.OnboardingPageType
import com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl
import com.veldanix.bikeapp.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Login, logout and onboarding of the rider app, started from MainApplication with MainActivity, signing in
 * through the sign-in wizard (LoginActivity) against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginLogoutOnboardingTest {

    private val user = AppUser(ApplicationProvider.getApplicationContext())

    @Before
    fun siteIsReachable() {
        user.freshProcess()
        user.networkComesUp()
        user.seedAccount("rider@example.com", "Secret123")
    }

    @After
    fun stopDi() {
        try {
            user.closeAll()
            user.freshProcess()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun firstStartRunsOnboardingThroughSignInToTheMainScreen() {
        val main = user.startMain()
        assertEquals(R.id.onboardingFragment, user.destination(main))

        clickNext(main, OnboardingPageType.WELCOME)
        val terms = page(main, OnboardingPageType.TERMS)
        assertFalse("next waits for the terms", terms.requireView().findViewById<View>(R.id.appCompatButton)!!.isEnabled)
        user.click(terms.requireView().findViewById<CheckBox>(R.id.checkBox)!!)
        clickNext(main, OnboardingPageType.TERMS)

        // A sign-in the rider cancels keeps the sign-in page.
        val signIn = page(main, OnboardingPageType.SIGN_IN_UP)
        user.click(signIn.requireView().findViewById(R.id.loginButton)!!)
        val cancelled = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        user.idle()
        assertTrue(signIn.requireView().findViewById<View>(R.id.loginButton)!!.isEnabled)
        assertEquals(OnboardingPageType.SIGN_IN_UP.ordinal, pager(main).currentItem)
        assertEquals("no login error", listOf<Any>(), ShadowDialog.getShownDialogs().filter { it is ErrorDialog && it.isShowing })

        Thread.sleep(2_100) // the page drops login taps within two seconds of the last one
        user.click(signIn.requireView().findViewById(R.id.loginButton)!!)
        user.signInThroughWizard(main)

        val signedIn = page(main, OnboardingPageType.SIGNED_IN)
        user.acceptBannerIfShown(signedIn.parentFragmentManager)
        user.waitFor("next on the signed-in page") { signedIn.requireView().findViewById<View>(R.id.appCompatButton)!!.isEnabled }
        clickNext(main, OnboardingPageType.SIGNED_IN)
        clickNext(main, OnboardingPageType.GET_STARTED)

        user.waitFor("main screen") { user.destination(main) == R.id.mainFragment }
        assertTrue(AppSettingsRepositoryImpl(ApplicationProvider.getApplicationContext()).onboardingCompleted)
        assertEquals(1, OTPublishersHeadlessSDK(main).getConsentStatusForGroupId("M0001"))
    }

    @Test
    fun loginScreenSignsInAndALaterStartGoesStraightToTheGarageTab() {
        AppSettingsRepositoryImpl(ApplicationProvider.getApplicationContext()).onboardingCompleted = true
        val main = user.startMain()
        assertEquals(R.id.loginFragment, user.destination(main))
        // Nobody is signed in: the login screen opens the sign-in wizard at once.
        user.signInToMainScreen(main)
        user.waitFor("garage tab") { user.bottomNavigation(main)?.selectedItemId == R.id.navigation_graph_garage }

        user.closeAll() // the rider leaves the app; later it is started again
        val later = user.startMain()
        assertEquals(R.id.mainFragment, user.destination(later))
        user.waitFor("garage tab on the later start") { user.bottomNavigation(later)?.selectedItemId == R.id.navigation_graph_garage }
        assertNull("asked to sign in again", shadowOf(later).nextStartedActivityForResult)
    }

    @Test
    fun accountWithoutCustomerNumberStaysSignedInOnALaterStart() {
        user.seedAccount("new@example.com", "Secret123", data = """{"migration":{"stringConsumerID_KTM":""}}""")
        AppSettingsRepositoryImpl(ApplicationProvider.getApplicationContext()).onboardingCompleted = true
        val main = user.startMain()
        user.signInThroughWizard(main, email = "new@example.com")
        user.acceptBannerIfShown(user.mainNavHost(main).childFragmentManager)
        user.waitFor("main screen") { user.destination(main) == R.id.mainFragment }

        user.closeAll() // the rider leaves the app; later it is started again
        val later = user.startMain()
        assertEquals(R.id.mainFragment, user.destination(later))
        assertNull("asked to sign in again", shadowOf(later).nextStartedActivityForResult)
    }

    @Test
    fun logOffFromTheProfileTabReturnsToLoginEachTime() {
        AppSettingsRepositoryImpl(ApplicationProvider.getApplicationContext()).onboardingCompleted = true
        val main = user.startMain()
        for (round in 1..2) {
            user.signInToMainScreen(main)
            user.waitFor("bottom navigation") { user.bottomNavigation(main) != null }
            user.click(user.bottomNavigation(main)!!.findViewById(R.id.navigation_graph_profile)!!)
            val profileTab = user.tabHost(main, R.id.navigation_graph_profile)
            user.waitFor("profile screen") { profileTab.navController.currentDestination?.id == R.id.profileFragment }
            user.click(profileTab.requireView().findViewById(R.id.logoffLink)!!)
            user.waitFor("confirm dialog") { profileTab.navController.currentDestination?.id == R.id.confirmLogoffDialogFragment }
            val dialog = profileTab.childFragmentManager.fragments.first { it is DialogFragment }
            user.click(dialog.requireView().findViewById(R.id.confirmationButton)!!)

            user.waitFor("login screen after logoff, round $round") { user.destination(main) == R.id.loginFragment }
            assertFalse(AuthenticationManager.isLoggedIn(false))
        }
    }

    @Test
    fun cancelledSignInFromTheLoginScreenClosesTheApp() {
        AppSettingsRepositoryImpl(ApplicationProvider.getApplicationContext()).onboardingCompleted = true
        val main = user.startMain()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, request.intent.component!!.className)
        val wizard = user.open(LoginActivity::class.java, request.intent)
        user.idle()
        wizard.onBackPressed()
        user.idle()
        assertTrue(wizard.isFinishing)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        user.idle()

        assertTrue("the app stayed open", main.isFinishing)
    }

    private fun pager(main: AppCompatActivity): ViewPager2 =
        user.current(main).requireView().findViewById(R.id.onboardingViewPager)!!

    /** The onboarding page of the given type, once the pager shows it. */
    private fun page(main: AppCompatActivity, type: OnboardingPageType): Fragment {
        val onboarding = user.current(main)
        val tag = "f${type.ordinal}"
        user.waitFor("onboarding page $type") {
            pager(main).currentItem == type.ordinal && onboarding.childFragmentManager.findFragmentByTag(tag)?.view != null
        }
        return onboarding.childFragmentManager.findFragmentByTag(tag)!!
    }

    private fun clickNext(main: AppCompatActivity, type: OnboardingPageType) {
        val next = page(main, type).requireView().findViewById<View>(R.id.appCompatButton)!!
        assertTrue("next enabled on $type", next.isEnabled)
        user.click(next)
    }
}
