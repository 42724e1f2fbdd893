package com.veldanix.bikeapp

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.veldanix.R
import com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl
import com.veldanix.bikeapp.ui.activity.MainActivity
import com.veldanix.bikeapp.ui.activity.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app the way Android does (the manifest's application, then the launcher activity)
 * with nobody signed in, and expects the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun stopDi() {
        stopKoin()
    }

    @Test
    fun startsFromSplashToTheLoginScreenWhenNobodyIsLoggedIn() {
        // A rider who has been through the onboarding (a first start shows the onboarding instead).
        AppSettingsRepositoryImpl(ApplicationProvider.getApplicationContext()).onboardingCompleted = true
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // The splash screen waits on a background coroutine, then opens MainActivity on the main thread.
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        assertNotNull("splash screen opened no activity", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue("splash screen did not finish", splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val navHost = main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        assertEquals(R.id.loginFragment, navHost.navController.currentDestination?.id)
        val loginButton = main.findViewById<View>(R.id.loginButton)
        assertNotNull(loginButton)
        assertEquals(View.VISIBLE, loginButton.visibility)
    }
}
