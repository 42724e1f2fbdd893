package com.veldanix.bikeapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.veldanix.bikeapp.onetrust.fragment.PreferenceCenterFragment
import com.veldanix.bikeapp.ui.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.veldanix.R
import com.veldanix.bikeapp.LoggedInApp.click
import com.veldanix.bikeapp.LoggedInApp.currentScreen
import com.veldanix.bikeapp.LoggedInApp.openTab
import com.veldanix.bikeapp.LoggedInApp.tabNav
import com.veldanix.bikeapp.LoggedInApp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings tab of a signed-in rider: the web pages it opens, the unit system and the consent preference centre.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @After
    fun stopDi() {
        stopKoin()
    }

    @Test
    fun eachWebPageOpensItsUrl() {
        val main = LoggedInApp.start().get()
        val nav = openTab(main, R.id.navigation_graph_settings)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        val pages = listOf(
            R.id.imprintButton to R.string.imprint_path,
            R.id.termsButton to R.string.terms_path,
            R.id.privacyButton to R.string.privacy_path,
            R.id.licenseButton to R.string.licenses_path,
            R.id.faqButton to R.string.faq_path,
        )
        for ((button, url) in pages) {
            click(main.findViewById(button))
            waitFor("web page") { tabNav(main).currentDestination?.id != R.id.settingsFragment }
            val web = currentScreen(main).requireView().findViewById<WebView>(R.id.webView)
            assertEquals(main.getString(url), shadowOf(web).lastLoadedUrl)
            // The page ships with the app.
            val page = main.assets.open(main.getString(url).removePrefix("file:///android_asset/")).bufferedReader().readText()
            assertTrue(page.contains("<html>"))
            tabNav(main).navigateUp()
            LoggedInApp.idle()
        }
    }

    @Test
    fun preferenceCentreListsTheGroupsAndKeepsAnalyticsOffAfterRestart() {
        val controller = LoggedInApp.start()
        var main = controller.get()
        assertTrue("analytics on after accepting the banner", analyticsCollection())
        openPreferenceCentre(main)
        var centre = preferenceCentre(main)
        val groups = centre.requireView().findViewById<ExpandableListView>(R.id.groupList)
        assertEquals(2, groups.expandableListAdapter.groupCount)
        val analytics = groupRow(groups, "Analytics and crash reports")
        val necessary = groupRow(groups, "Strictly necessary")
        val alwaysActive = com.renletra.profile.R.id.alwaysActiveGroupTxt
        assertEquals(View.VISIBLE, necessary.findViewById<View>(alwaysActive).visibility)
        assertEquals(View.GONE, analytics.findViewById<View>(alwaysActive).visibility)
        val switch = analytics.findViewById<SwitchCompat>(com.renletra.profile.R.id.switchButton1)
        assertEquals(View.VISIBLE, switch.visibility)
        assertTrue(switch.isChecked)
        click(switch)
        assertFalse(switch.isChecked)
        click(centre.requireView().findViewById(R.id.btn_confirm_choices))
        waitFor("back on the settings screen") { tabNav(main).currentDestination?.id == R.id.settingsFragment }
        assertFalse("analytics off after M0001 was switched off", analyticsCollection())

        // The app is started again: the choice is kept.
        controller.pause().stop().destroy()
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(LoggedInApp.app, MainActivity::class.java)).setup().get()
        waitFor("main screen") { LoggedInApp.mainNav(main).currentDestination?.id == R.id.mainFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        openTab(main, R.id.navigation_graph_settings)
        openPreferenceCentre(main)
        centre = preferenceCentre(main)
        val again = groupRow(centre.requireView().findViewById(R.id.groupList), "Analytics and crash reports")
        assertFalse(again.findViewById<SwitchCompat>(com.renletra.profile.R.id.switchButton1).isChecked)
        assertEquals(0, OTPublishersHeadlessSDK(main).getConsentStatusForGroupId("M0001"))
    }

    private fun openPreferenceCentre(main: MainActivity) {
        val nav = openTab(main, R.id.navigation_graph_settings)
        click(main.findViewById(R.id.onetrustButton))
        waitFor("preference centre") { nav.currentDestination?.id == R.id.consentOnetrustFragment && LoggedInApp.allFragments(main).any { it is PreferenceCenterFragment && it.view != null } }
    }

    private fun preferenceCentre(main: MainActivity) = LoggedInApp.allFragments(main).first { it is PreferenceCenterFragment }

    private fun groupRow(list: ExpandableListView, name: String): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(com.renletra.profile.R.id.group_name1)?.text?.toString() == name }
    }

    /** Whether Firebase Analytics collects (the stand-in keeps what the app last set). */
    private fun analyticsCollection(): Boolean =
        FirebaseAnalytics::class.java.getDeclaredField("collectionEnabled").apply { isAccessible = true }
            .getBoolean(FirebaseAnalytics.getInstance(LoggedInApp.app))

    companion object {
        /** Chooses metric or imperial on the settings tab's unit spinner, as a rider scrolls its wheel. */
        fun chooseUnitSystem(main: MainActivity, imperial: Boolean) {
            openTab(main, R.id.navigation_graph_settings)
            val spinner = main.findViewById<View>(R.id.unitsSpinner)
            click(spinner.findViewById(R.id.item_foreground_layout))
            val wheel = spinner.findViewById<NumberPicker>(R.id.itemSpinnerList)
            val index = if (imperial) 1 else 0
            val old = wheel.value
            wheel.value = index
            shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, index)
            click(wheel)
            assertEquals(main.getString(if (imperial) R.string.global_settings_units_type_imperial else R.string.global_settings_units_type_metric),
                spinner.findViewById<TextView>(R.id.itemSpinnerChosenItem).text.toString())
        }
    }
}
