/*
 * Registers the onboarding flow's dependencies in a Koin module. The view models are created
 * through Koin's Android view-model support, and the list adapter is built fresh for each hosting
 * fragment. A page-fragment factory and a page-data repository are each kept as one shared
 * instance. Each get() resolves a constructor argument by type from the Koin graph at creation
 * time.
 */
package com.veldanix.bikeapp.di

import androidx.fragment.app.Fragment
import com.veldanix.bikeapp.di.factory.OnboardingPageFragmentFactory
import com.veldanix.bikeapp.repo.OnboardingPageDataRepository
import com.veldanix.bikeapp.repo.impl.OnboardingPageDataRepositoryImpl
import com.veldanix.bikeapp.ui.adapter.OnboardingPageRecyclerViewAdapter
import com.veldanix.bikeapp.viewmodel.onboarding.EmailConsentPageViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.GetStartedOnboardingPageViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.SignedInOnboardingPageViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.WelcomeOnboardingPageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onboardingModule = module {
    // Each get() is matched by parameter position and type, so a constructor change must keep this
    // argument count in step.
    viewModel { OnboardingViewModel(get(), get(), get()) }
    viewModel { WelcomeOnboardingPageViewModel(get(), get()) }
    viewModel { TermsOnboardingPageViewModel(get(), get()) }
    viewModel { SignInUpOnboardingPageViewModel(get(), get(), get()) }
    viewModel { SignedInOnboardingPageViewModel(get(), get()) }
    viewModel { GetStartedOnboardingPageViewModel(get(), get()) }
    viewModel { OnboardingSharedViewModel(get()) }
    viewModel { EmailConsentPageViewModel(get(), get()) }
    // The hosting fragment is passed in as the first definition parameter
    factory { (fragment: Fragment) -> OnboardingPageRecyclerViewAdapter(fragment, get()) }
    // Koin builds this once on first request and reuses it.
    single { OnboardingPageFragmentFactory() }
    // It is bound to the interface type, so callers must ask for OnboardingPageDataRepository
    // rather than the Impl class.
    single<OnboardingPageDataRepository> { OnboardingPageDataRepositoryImpl() }
}
