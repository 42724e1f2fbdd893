/*
 * Drives the consent banner and turns the stored consent into Firebase collection settings.
 * displayBannerIfNeeded clears local consent data, reloads it through getConsentData, and passes a
 * successful load to displayBanner. displayBanner either shows one shared BannerFragment or goes
 * straight to the dismiss path. Every dismiss route through onBannerDismiss runs
 * setAnalyticsState, drops the cached fragment and clears the repository flag before the caller's
 * callback runs. The object keeps the current fragment and the latest dismiss callback as shared
 * state across calls.
 */
package com.veldanix.bikeapp.onetrust

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veldanix.bikeapp.onetrust.fragment.BannerFragment
import com.veldanix.bikeapp.repo.AppSettingsRepository
import com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl
import com.veldanix.bikeapp.ui.MainApplication
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import java.util.Locale
import java.util.function.BooleanSupplier

object ConsentOnetrustHandler {
    val TAG: String = javaClass.simpleName
    /**
     * A getter, so each access builds a new repository instance over the application context.
     */
    private val appSettingsRepository: AppSettingsRepository get() = AppSettingsRepositoryImpl(MainApplication.context)

    private var bannerFragment: BottomSheetDialogFragment? = null

    /**
     * Read when the banner closes, not when it was created, so a reused fragment still calls the
     * callback from the most recent displayBanner call.
     */
    private var bannerOnDismiss: () -> Boolean = { false }

    /**
     * The load result goes to function from inside the SDK's OTCallback rather than being
     * returned: true on onSuccess, false on onFailure.
     */
    fun getConsentData(context: Context, function: (result: Boolean) -> Unit) {
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
        val callback = object : OTCallback {
            override fun onSuccess(oTResponse: OTResponse) {
                Log.d(TAG, "Success: $oTResponse")
                function(true)
            }

            override fun onFailure(oTResponse: OTResponse) {
                Log.w(TAG, "Fail: $oTResponse")
                function(false)
            }
        }

        // The device locale's language, for example "de" on a German-language device, is passed as
        // the language for the loaded data.
        val languageCode: String = Locale.getDefault().language
        Log.d(TAG, "language Code $languageCode")
        otPublishersHeadlessSDK.initOTSDKData(
            "cdn.cookielaw.org",
            "YOUR_ONETRUST_DOMAIN_ID",
            languageCode,
            OTSdkParams.SdkParamsBuilder.newInstance()
                .setAPIVersion("6.7.0").build(),
            callback
        )
    }

    fun clearOnLogout() {
        // Wipes stored consent and turns off both Firebase collectors; they stay off until
        // setAnalyticsState sets them from consent again.
        OTPublishersHeadlessSDK(MainApplication.context).clearOTSDKData()
        FirebaseAnalytics.getInstance(MainApplication.context).resetAnalyticsData()
        FirebaseCrashlytics.getInstance().deleteUnsentReports()
        FirebaseAnalytics.getInstance(MainApplication.context).setAnalyticsCollectionEnabled(false)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
    }

    fun displayBannerIfNeeded(
        userId: String,
        fragmentManager: FragmentManager,
        onDismiss: () -> Boolean
    ) {
        Log.d(TAG, "check banner status for userId: $userId")
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(MainApplication.context)
        // Clearing first forces a fresh load, so the banner decision rests on newly fetched data
        // rather than on what was stored before.
        otPublishersHeadlessSDK.clearOTSDKData()
        getConsentData(MainApplication.context) { isSuccess: Boolean ->
            if (isSuccess) {
                displayBanner(otPublishersHeadlessSDK, userId, fragmentManager, onDismiss)
            } else {
                // On load failure the banner is skipped and the caller continues directly, without
                // updating the analytics state.
                onDismiss()
            }
        }
    }

    fun displayBanner(
        otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
        userId: String,
        fragmentManager: FragmentManager,
        onDismiss: () -> Boolean
    ) {
        // Binds consent to this user before the banner decision is read.
        otPublishersHeadlessSDK.overrideDataSubjectIdentifier(userId)
        val sdkData = otPublishersHeadlessSDK.otsdkData

        if (sdkData != null) {
            val shouldShowBanner = otPublishersHeadlessSDK.shouldShowBanner()
            if (shouldShowBanner) {
                bannerOnDismiss = onDismiss
                // Only one fragment is created until onBannerDismiss nulls it; isAdded stops the
                // same instance from being shown twice.
                if (bannerFragment == null) {
                    bannerFragment = BannerFragment.newInstance("Banner Fragment", BooleanSupplier {
                        onBannerDismiss(bannerOnDismiss)()
                    })
                }
                bannerFragment?.let {
                    if (!it.isAdded) {
                        it.show(fragmentManager, it.tag)
                    }
                }
            } else {
                Log.d(
                    TAG,
                    "skipping onetrust banner, user probably consented somewhere"
                )
                // The consent-driven analytics state is still applied even though no banner is
                // shown.
                onBannerDismiss(onDismiss)()
            }
        } else {
            Log.e(TAG, "No Onetrust data available.")
            onDismiss()
        }
    }

    /**
     * Runs the dismissal side effects at once and returns onDismiss without invoking it; callers
     * append () to run it, so the analytics update always comes before the caller's callback.
     */
    fun onBannerDismiss(onDismiss: () -> Boolean): () -> Boolean {
        Log.d(TAG, "Banner Dismissed")
        setAnalyticsState()
        bannerFragment = null
        appSettingsRepository.mustSeeOneTrustBanner = false
        return onDismiss
    }

    fun setAnalyticsState() : Boolean {
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(MainApplication.context)
        // Only status 1 counts as consent; any other value returned for this group turns
        // collection off.
        val analyticsConsentStatus = otPublishersHeadlessSDK.getConsentStatusForGroupId(
            "M0001"
        ) == 1
        Log.i(
            TAG,
            "Setting Analytics M0001 to $analyticsConsentStatus"
        )
        // Collected data and pending crash reports are discarded before the new state is applied,
        // on every call and whatever the result.
        FirebaseAnalytics.getInstance(MainApplication.context).resetAnalyticsData()
        FirebaseCrashlytics.getInstance().deleteUnsentReports()
        FirebaseAnalytics.getInstance(MainApplication.context).setAnalyticsCollectionEnabled(
            analyticsConsentStatus
        )
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(analyticsConsentStatus)
        return analyticsConsentStatus
    }
}
