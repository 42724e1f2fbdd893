package com.veldanix.bikeapp

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.renletra.profile.activites.LoginActivity
import com.veldanix.R
import com.veldanix.bikeapp.onetrust.fragment.BannerFragment
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the rider app and signs a rider in the way the app does it: MainActivity opens the login screen, which
 * starts the sign-in wizard (against the sign-in stand-in) for a result; the wizard's result goes back to the login
 * screen, the consent banner is accepted and the main screen with its three tabs opens.
 */
object LoggedInApp {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun start(email: String = "rider@example.com", password: String = "Secret123"): ActivityController<MainActivity> {
        AppUser(app as MainApplication).seedAccount(email, password)
        // a returning rider: onboarding was completed before
        com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl(app).onboardingCompleted = true
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        idle()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("sign-in wizard started") {
            request = shadowOf(main).nextStartedActivityForResult
            request != null
        }
        val wizard = Robolectric.buildActivity(LoginActivity::class.java, request!!.intent).setup().get()
        idle()
        wizard.findViewById<EditText>(com.renletra.profile.R.id.et_login_id).setText(email)
        wizard.findViewById<EditText>(com.renletra.profile.R.id.et_password).setText(password)
        click(wizard.findViewById(com.renletra.profile.R.id.login_button))
        val wizardNav = (wizard.supportFragmentManager.findFragmentById(com.renletra.profile.R.id.login_nav_host) as NavHostFragment).navController
        waitFor("wizard finish screen") { wizardNav.currentDestination?.id == com.renletra.profile.R.id.finishFragment }
        click(wizard.findViewById(com.renletra.profile.R.id.finish_button_next))
        shadowOf(main).receiveResult(request!!.intent, shadowOf(wizard).resultCode, shadowOf(wizard).resultIntent)
        idle()
        waitFor("consent banner") { allFragments(main).any { it is BannerFragment } }
        val banner = allFragments(main).first { it is BannerFragment }
        click(banner.requireView().findViewById(com.renletra.profile.R.id.btn_accept_cookies))
        waitFor("main screen") { mainNav(main).currentDestination?.id == R.id.mainFragment }
        // The garage tab opens first and scrolls itself up once more after 67 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return controller
    }

    /** Every fragment of the activity, nested ones included. */
    fun allFragments(main: MainActivity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return main.supportFragmentManager.fragments.flatMap { walk(it) }
    }

    fun mainNav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController

    /** Selects a bottom-bar tab and gives the nav controller of that tab's graph. */
    fun openTab(main: MainActivity, graphId: Int): NavController {
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.mainBottomNavigationView)
        bar.selectedItemId = graphId
        idle()
        return tabNav(main)
    }

    /** The nav controller of the tab on screen. */
    fun tabNav(main: MainActivity): NavController {
        val mainFragment = (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val tab = mainFragment.childFragmentManager.primaryNavigationFragment as NavHostFragment
        return tab.navController
    }

    /** The screen (fragment) on top in the tab on screen. */
    fun currentScreen(main: MainActivity): Fragment {
        val mainFragment = (main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val tab = mainFragment.childFragmentManager.primaryNavigationFragment as NavHostFragment
        return tab.childFragmentManager.primaryNavigationFragment!!
    }

    /** Adds a bike to the garage the way a rider does: the empty garage page, the bike list, the confirm button. */
    fun addBike(main: MainActivity, description: String) {
        val nav = openTab(main, R.id.navigation_graph_garage)
        waitFor("garage page") { findView<View>(main, R.id.imageView) != null }
        click(findView(main, R.id.imageView)!!)
        waitFor("bike list") { nav.currentDestination?.id == R.id.bikeListFragment }
        val list = currentScreen(main).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bikeListRecyclerView)
        waitFor("bike models") { rowWithText(list, description) != null }
        click(rowWithText(list, description)!!)
        click(currentScreen(main).requireView().findViewById(R.id.addBikeConfirmationButton))
        waitFor("back in the garage") { nav.currentDestination?.id == R.id.garageFragment }
    }

    /** Taps the suspension plugin in the garage's plugin carousel (a tap on a side item first centres it). */
    fun openSuspensionPlugin(main: MainActivity) {
        val nav = tabNav(main)
        val title = main.getString(R.string.garage_action_service_suspension)
        waitFor("suspension plugin") { findView<View>(main, R.id.pluginsCarouselPager)?.let { rowWithText(it as ViewGroup, title) } != null }
        waitFor("suspension settings list") {
            if (nav.currentDestination?.id != R.id.suspensionSettingsListFragment) {
                rowWithText(findView<View>(main, R.id.pluginsCarouselPager) as ViewGroup, title)?.findViewById<View>(R.id.pluginFrame)?.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            }
            nav.currentDestination?.id == R.id.suspensionSettingsListFragment
        }
    }

    /** The view with this id in the screen on top of the current tab. */
    fun <T : View> findView(main: MainActivity, id: Int): T? = currentScreen(main).view?.findViewById(id)

    /** The item of a list (or pager) inside parent that shows this text somewhere inside it. */
    fun rowWithText(parent: ViewGroup, text: String): View? {
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        var v: View = find(parent) ?: return null
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as? View ?: return null
        return v
    }

    fun click(view: View) {
        // A rider's taps are more than the app's 500 ms click throttle (wall clock) apart.
        Thread.sleep(510)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertTrue("view not clickable", view.performClick())
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Answers from the sign-in stand-in and the resolver arrive through the main looper, partly from other threads. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Frames (layout of lists, pagers) come with the clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }
}
