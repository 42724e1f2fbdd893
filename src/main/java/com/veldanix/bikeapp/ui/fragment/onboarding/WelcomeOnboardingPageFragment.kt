/*
 * Shows the welcome page of onboarding: it inflates a data-bound layout tied to its own page view
 * model and writes two flags into the app settings held by the shared onboarding view model. The
 * banner flag is set each time the content view is created, and terms acceptance is cleared on
 * every resume. Clicks on the page's next button are relayed to the shared view model's next
 * event.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veldanix.R
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.WelcomeOnboardingPageViewModel
import com.veldanix.databinding.OnboardingWelcomeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeOnboardingPageFragment : OnboardingPageFragment() {
    override val viewModel: WelcomeOnboardingPageViewModel by viewModel()
    override val sharedViewModel: OnboardingSharedViewModel by sharedViewModel()
    private val logger: Logger by inject()

    init {
        // Resolving the injected logger here happens during construction, so each instance tags
        // its log lines with its concrete class name before any lifecycle call.
        logger.tag = this::class.java.simpleName
        logger.verbose("init")
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: OnboardingWelcomeBinding =
            DataBindingUtil.inflate(inflater, R.layout.onboarding_welcome, container, false)
        binding.apply {
            // Binding to the view lifecycle lets LiveData in the layout stop updating once the
            // view is destroyed, even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelcomeOnboardingPageFragment.viewModel
        }
        // Runs on every content-view creation, so returning to this page sets
        // mustSeeOneTrustBanner to true again.
        sharedViewModel.appSettingsRepository.mustSeeOneTrustBanner = true
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume clears terms acceptance, so coming back to the welcome page withdraws any
        // earlier acceptance.
        sharedViewModel.appSettingsRepository.termsAndConditionsAccepted = false
    }

    override fun bindWithViewLifecycle() {
        // Observing with the view lifecycle owner removes the observer with the view, so a
        // recreated view does not stack duplicate relays.
        viewModel.nextButtonClicked.observe(viewLifecycleOwner) {
            sharedViewModel.nextButtonClicked.call()
        }
    }
}
