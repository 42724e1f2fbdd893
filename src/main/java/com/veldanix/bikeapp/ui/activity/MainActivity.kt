package com.veldanix.bikeapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veldanix.R
import com.veldanix.bikeapp.debug.DebugPreferences
import com.veldanix.bikeapp.debug.DebugUtils
import com.veldanix.bikeapp.extension.androidx.navigation.asNavHost
import com.veldanix.bikeapp.extension.androidx.navigation.graph
import com.veldanix.bikeapp.extension.androidx.navigation.startDestination
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.repo.AppSettingsRepository
import org.koin.android.ext.android.getKoin

class MainActivity : AppCompatActivity() {
    private var hasLaunchedOnboarding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the navigation calls below, because they look up the nav
        // host fragment inside it.
        setContentView(R.layout.activity_main)

        // launch the login screen if the user did not log in yet or
        // according to app settings ("mustSeeEmailConsent") the consent page must be shown
        navigateToLogInIfApplicable()
        navigateToOnboardingIfApplicable()

        // Launch onetrust when the app is started.
        ConsentOnetrustHandler.getConsentData(this) {}
    }

    private fun navigateToLogInIfApplicable() {
        // Returns early only when the user is logged in and no email consent page is pending;
        // every other case falls through and makes login the start destination.
        getKoin().get<LoginManager>().isLoggedIn().takeIf { loggedIn ->
            loggedIn && !getKoin().get<AppSettingsRepository>().mustSeeEmailConsent
        }?.let { return }

        // Each step is null-safe, so if the nav host fragment is not found, the start destination
        // stays unchanged.
        supportFragmentManager.findFragmentById(R.id.mainNavHost)?.asNavHost()?.graph(R.navigation.navigation_graph_main)?.startDestination(R.id.loginFragment)
    }

    /** Makes the onboarding the start destination if it was not completed yet, or always if forced by the debug preferences. */
    private fun navigateToOnboardingIfApplicable() {
        // The preferences to use for a forced onboarding during debug builds; may be null.
        val debugPreferences: DebugPreferences? = getKoin().get<DebugUtils>().preferences

        // Set here so the activity records whether onboarding became the start destination.
        hasLaunchedOnboarding = if (debugPreferences?.forceOnboarding == true) {
            // Always forcing onboarding. Used during debug builds.
            true
        } else {
            // The common use where onboarding will only be shown until it was completed.
            !getKoin().get<AppSettingsRepository>().onboardingCompleted
        }

        (if (hasLaunchedOnboarding) this else null)?.let {
            it.supportFragmentManager.findFragmentById(R.id.mainNavHost)?.asNavHost()?.graph(R.navigation.navigation_graph_main)?.startDestination(R.id.onboardingFragment)
        }
    }

}
