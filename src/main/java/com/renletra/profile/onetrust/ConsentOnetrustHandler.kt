/*
 * Fetches OneTrust consent data, shows a consent banner when the SDK asks for one, and copies the
 * consent status of group M0001 onto Firebase Analytics and Crashlytics collection.
 * displayBannerIfNeeded clears stored SDK data, starts the SDK through getConsentData, then either
 * shows the shared BannerFragment or goes straight to onDismiss and setAnalyticsState. The stored
 * Context and banner fragment are shared state. clearOnLogout wipes SDK data and turns both
 * Firebase collections off.
 */
package com.renletra.profile.onetrust

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.renletra.profile.onetrust.fragment.BannerFragment
import java.util.Locale

object ConsentOnetrustHandler {
    val TAG = ConsentOnetrustHandler::class.java.simpleName
    /**
     * Holds the one banner in use. onBannerDismiss resets it to null, so the next banner gets a
     * new fragment.
     */
    private var bannerFragment: BottomSheetDialogFragment? = null

    private const val ONETRUST_STORAGE_LOCATION = "cdn.cookielaw.org"
    private const val ONETRUST_DOMAIN_IDENTIFIER = "YOUR_ONETRUST_DOMAIN_IDENTIFIER"

    /**
     * Only clearOnLogout and displayBannerIfNeeded set this. setAnalyticsState throws
     * UninitializedPropertyAccessException if neither ran first.
     */
    private lateinit var context: Context

    /**
     * Starts the SDK with the device's default language code. The download result comes back
     * through function in the callback, not as a return value.
     */
    fun getConsentData(
        context: Context,
        function: (result: Boolean) -> Unit,
    ) {
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)

        val responseHandler: OTCallback =
            object : OTCallback {
                override fun onSuccess(otBannerData: OTResponse) {
                    // Response has content
                    Log.d(TAG, "Success: $otBannerData")
                    function(true)
                }

                override fun onFailure(error: OTResponse) {
                    // Error while fetching banner data
                    Log.w(TAG, "Fail: $error")
                    function(false)
                }
            }
        val language = Locale.getDefault().language
        Log.d(TAG, "language Code $language")
        otPublishersHeadlessSDK.startSDK(
            ONETRUST_STORAGE_LOCATION,
            ONETRUST_DOMAIN_IDENTIFIER,
            language,
            null,
            responseHandler,
        )
    }

    fun clearOnLogout(context: Context) {
        this@ConsentOnetrustHandler.context = context
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
        otPublishersHeadlessSDK.clearOTSDKData()
        Log.d(TAG, "Cleared Consent data")

        // Firebase errors are printed and swallowed, so logout goes on after the SDK data is
        // already cleared.
        try {
            FirebaseAnalytics.getInstance(context)
                .resetAnalyticsData()
            FirebaseCrashlytics.getInstance()
                .deleteUnsentReports()
            FirebaseAnalytics.getInstance(context)
                .setAnalyticsCollectionEnabled(false)
            FirebaseCrashlytics.getInstance()
                .setCrashlyticsCollectionEnabled(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun displayBannerIfNeeded(
        context: Context,
        userId: String,
        fragmentManager: FragmentManager,
        onDismiss: () -> Boolean,
    ) {
        Log.d(TAG, "check banner status for userId: $userId")
        this@ConsentOnetrustHandler.context = context
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
        // Stored SDK data is wiped before the fetch starts.
        otPublishersHeadlessSDK.clearOTSDKData()

        getConsentData(context) { success ->
            if (success) {
                displayBanner(otPublishersHeadlessSDK, userId, fragmentManager, onDismiss)
            } else {
                // When the fetch fails, no banner is shown. The caller is released and Firebase
                // collection is still set from the SDK's current M0001 status.
                onDismiss()
                Log.e(TAG, "Failed to fetch OT data.")
                setAnalyticsState()
            }
        }
    }

    fun displayBanner(
        otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
        userId: String,
        fragmentManager: FragmentManager,
        onDismiss: () -> Boolean,
    ) {
        // The user id is set before shouldShowBanner is queried.
        otPublishersHeadlessSDK.overrideDataSubjectIdentifier(userId)
        if (otPublishersHeadlessSDK.bannerData != null) {
            if (otPublishersHeadlessSDK.shouldShowBanner()) {
                // The fragment is reused and isAdded is checked, so repeated calls do not show the
                // banner twice.
                if (bannerFragment == null) {
                    bannerFragment = BannerFragment.newInstance("Banner Fragment", onDismiss)
                }

                bannerFragment?.let {
                    if (!it.isAdded) {
                        bannerFragment?.show(fragmentManager, it.tag)
                    }
                }
            } else {
                // With no banner to show, both dismiss paths run at once, so Firebase state is
                // applied just as after a dismissed banner.
                Log.d(TAG, "skipping onetrust banner, user probably consented somewhere")
                onDismiss()
                onBannerDismiss()
            }
        } else {
            Log.e(TAG, "No Onetrust data available.")
            onDismiss()
            onBannerDismiss()
        }
    }

    fun onBannerDismiss(): Boolean {
        Log.d(TAG, "Banner Dismissed")

        // Set AnalyticsState
        setAnalyticsState()

        bannerFragment = null
        return true
    }

    fun setAnalyticsState(): Boolean {
        val oneTrustSDK = OTPublishersHeadlessSDK(context)
        val consentStatus: Int = oneTrustSDK.getConsentStatusForGroupId("M0001")
        // A status of 1 enables both collections. Any other value disables them.
        val consent = consentStatus == 1
        Log.i(TAG, "Setting Analytics M0001 to $consent")
        // Creates the default Firebase app if none exists yet, before getInstance is called.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
        // The reset and the unsent-report deletion run on every call, whether consent is granted
        // or not.
        FirebaseAnalytics.getInstance(context)
            .resetAnalyticsData()
        FirebaseCrashlytics.getInstance()
            .deleteUnsentReports()
        FirebaseAnalytics.getInstance(context)
            .setAnalyticsCollectionEnabled(consent)
        FirebaseCrashlytics.getInstance()
            .setCrashlyticsCollectionEnabled(consent)
        return consent
    }
}
