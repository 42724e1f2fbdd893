/*
 * Registers with Koin the view models behind the settings screens, each built from a repository or
 * the consent SDK plus a logger resolved from the container, and provides one shared consent SDK
 * instance.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.viewmodel.ConsentOnetrustPreferenceCenterViewModel
import com.veldanix.bikeapp.viewmodel.FaqViewModel
import com.veldanix.bikeapp.viewmodel.ImprintViewModel
import com.veldanix.bikeapp.viewmodel.LicenseInformationViewModel
import com.veldanix.bikeapp.viewmodel.PrivacyPolicyViewModel
import com.veldanix.bikeapp.viewmodel.SettingsViewModel
import com.veldanix.bikeapp.viewmodel.SettingsViewModelable
import com.veldanix.bikeapp.viewmodel.TermsAndConditionsViewModel
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    // Bound to the interface type, so callers must inject SettingsViewModelable; asking Koin for
    // the concrete SettingsViewModel type would not match this definition.
    viewModel<SettingsViewModelable> {
        SettingsViewModel(
            userProfileRepository = get(),
            logger = get()
        )
    }

    viewModel {
        ImprintViewModel(
            urlRepository = get(),
            logger = get()
        )
    }

    viewModel {
        TermsAndConditionsViewModel(
            urlRepository = get(),
            logger = get()
        )
    }

    viewModel {
        PrivacyPolicyViewModel(
            urlRepository = get(),
            logger = get()
        )
    }

    viewModel {
        ConsentOnetrustPreferenceCenterViewModel(
            otPublishersHeadlessSDK = get(),
            logger = get()
        )
    }

    viewModel {
        LicenseInformationViewModel(
            urlRepository = get(),
            logger = get()
        )
    }

    viewModel {
        FaqViewModel(
            urlRepository = get(),
            logger = get()
        )
    }

    // A single is created lazily on first resolution and then reused, so every
    // ConsentOnetrustPreferenceCenterViewModel receives the same SDK, built with whatever
    // MainApplication.context holds at that moment.
    single {
        OTPublishersHeadlessSDK(MainApplication.context)
    }
}
