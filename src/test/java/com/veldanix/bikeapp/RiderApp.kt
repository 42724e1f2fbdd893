package com.veldanix.bikeapp

import android.app.Application
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.renletra.profile.activites.LoginActivity
import com.veldanix.R
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.onetrust.fragment.BannerFragment
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.ui.activity.MainActivity
import com.veldanix.bikeapp.ui.fragment.GaragePageFragment
import com.veldanix.bikeapp.util.ThrottleClick
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.koin.android.ext.android.getKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The rider app driven as its user does, for app tests: log in through the login screen and the sign-in
 * wizard (against the sign-in stand-in), add bikes to the garage from the model list, and claim a bike's
 * CCU from its garage page. The test classpath's mobsdk.properties points claims at the app's own virtual
 * CCU tcp:127.0.0.12 (VIN of a 250), so claim the "250 MX".
 *
 * Use: `val rider = RiderApp(); rider.logIn(); rider.addBike("250 MX"); rider.claimBike("250 MX")`, and
 * call [close] in @After (it stops Koin, which shuts the app's virtual CCUs down).
 */
class RiderApp {

    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var main: MainActivity
        private set

    /** Registers [email] on the sign-in site, starts the app and logs in through its login screen: ends in the garage. */
    fun logIn(email: String = "rider@example.com", password: String = "Secret123"): MainActivity {
        AppUser(app as MainApplication).seedAccount(email, password)
        // a returning rider: onboarding was completed before
        com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl(app).onboardingCompleted = true
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        click(main.findViewById(R.id.loginButton))
        val wizardIntent = shadowOf(main).nextStartedActivityForResult
            ?: fail("login screen opened no sign-in wizard") as Nothing
        val wizard = Robolectric.buildActivity(LoginActivity::class.java, wizardIntent.intent).setup().get()
        idle()
        wizard.findViewById<EditText>(R.id.et_login_id).setText(email)
        wizard.findViewById<EditText>(R.id.et_password).setText(password)
        click(wizard.findViewById(R.id.login_button))
        waitFor("finish screen of the sign-in wizard") { wizard.findViewById<View>(R.id.finish_button_next)?.isShown == true }
        click(wizard.findViewById(R.id.finish_button_next))
        assertTrue("sign-in wizard did not finish", wizard.isFinishing)
        shadowOf(main).receiveResult(wizardIntent.intent, shadowOf(wizard).resultCode, shadowOf(wizard).resultIntent ?: Intent())
        // the app asks for cookie consent once the rider is logged in (from the login screen, or the main
        // screen if it is still due there): the rider accepts
        waitFor("garage after login") {
            cookieBanner()?.let { click(it.requireView().findViewById(R.id.btn_accept_cookies)) }
            currentDestination() == R.id.garageFragment
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        cookieBanner()?.let { click(it.requireView().findViewById(R.id.btn_accept_cookies)) }
        return main
    }

    private fun cookieBanner(): Fragment? = fragments(main.supportFragmentManager)
        .firstOrNull { it is BannerFragment && it.isAdded && it.view != null }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** From the garage's add-bike card: picks the model whose description is [description] and confirms it. */
    fun addBike(description: String) {
        waitFor("add-bike card") { garagePager().findViewById<View>(R.id.addBikeText) != null }
        click(garagePager().findViewById(R.id.addBikeText))
        waitFor("bike list") { currentDestination() == R.id.bikeListFragment }
        val list = main.findViewById<RecyclerView>(R.id.bikeListRecyclerView)
        waitFor("model $description in the bike list") { list.findViewWithText<View>(description) != null }
        click(list.findViewWithText<View>(description)!!.rowOf(list))
        click(main.findViewById(R.id.addBikeConfirmationButton))
        waitFor("garage after adding $description") { currentDestination() == R.id.garageFragment }
    }

    /** Taps the connection indicator on the garage page of [description] and waits until the page shows the bike connected. */
    fun claimBike(description: String) {
        val page = garagePage(description)
        click(page.requireView().findViewById(R.id.connIndicatorClickableArea))
        waitFor("claim of $description") { claimed(description) }
    }

    /** The page's connection indicator shows the connected colour. */
    fun claimed(description: String): Boolean =
        garagePage(description).requireView().findViewById<ImageView>(R.id.connIndicator).colorFilter ==
            PorterDuffColorFilter(app.getColor(R.color.bluetooth_bike_3_connected), PorterDuff.Mode.SRC_ATOP)

    /** The garage page fragment showing [description] (bikes are shown by their description until renamed). */
    fun garagePage(description: String): GaragePageFragment {
        var found: GaragePageFragment? = null
        waitFor("garage page of $description") {
            found = garageFragment().childFragmentManager.fragments.filterIsInstance<GaragePageFragment>()
                .firstOrNull { it.view?.findViewWithText<View>(description) != null }
            found != null
        }
        return found!!
    }

    fun garageEntries(): List<GarageEntry> = main.getKoin().get<GarageEntriesRepository>().getAll()!!.toList()

    fun garageFragment(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    fun garagePager(): ViewPager2 = main.findViewById(R.id.garageViewPager)

    fun navHost(): NavHostFragment {
        val mainNav = main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        val mainFragment = mainNav.childFragmentManager.primaryNavigationFragment ?: return mainNav
        return mainFragment.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: mainNav
    }

    fun currentDestination(): Int? = navHost().navController.currentDestination?.id

    /** What is on screen, for failure messages: the current destination and the main activity's fragments. */
    fun screen(): String = if (!this::main.isInitialized) "app not started" else
        "destination ${currentDestination()?.let { app.resources.getResourceEntryName(it) }}, fragments " +
            main.supportFragmentManager.fragments.map { f -> f.javaClass.simpleName + f.childFragmentManager.fragments.map { it.javaClass.simpleName } } +
            ", texts " + texts(main.window.decorView)

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Stops Koin, which shuts the app's virtual CCUs down. A CCU service listens again a moment after a client
     * leaves; shutting it down in that moment would leave it listening into the next test, so the app is
     * given that moment first.
     */
    fun close() {
        Thread.sleep(500)
        stopKoin()
    }

    /**
     * A tap comes a moment after the screen settled and after the last tap: the garage scrolls and aligns its
     * indicators 67 ms after it shows, and the app ignores taps within 500 ms of the last one, whose time it
     * keeps in a static that outlives each test's app: that last tap is put behind us.
     */
    fun click(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        ThrottleClick::class.java.getDeclaredField("lastClickTimeStamp").apply { isAccessible = true }.setLong(ThrottleClick, 0L)
        assertTrue("no view to click", view != null)
        assertTrue("view not clickable: $view", view!!.performClick())
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Answers from the CCU, the resolver and the sign-in site arrive on other threads and through the main looper. */
    fun waitFor(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what (screen: ${screen()})")
            idle()
            Thread.sleep(10)
        }
    }

    private fun View.rowOf(list: RecyclerView): View {
        var v: View = this
        while (v.parent !== list) v = v.parent as View
        return v
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.findViewWithText(text: String): T? {
    if (this is TextView && this.text.toString() == text && isShown) return this as T
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewWithText<T>(text)?.let { return it }
    return null
}
