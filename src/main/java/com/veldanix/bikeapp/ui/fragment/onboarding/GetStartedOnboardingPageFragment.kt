/*
 * Supplies the final onboarding page: it inflates the onboarding_ready layout through data binding
 * and passes its next-button event to the shared onboarding view model as a finish signal.
 * OnboardingFragment observes that signal and navigates to the main screen, so this page never
 * navigates itself.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veldanix.R
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.onboarding.GetStartedOnboardingPageViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.databinding.OnboardingReadyBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GetStartedOnboardingPageFragment : OnboardingPageFragment() {
    private val logger: Logger by inject()

    override val viewModel by viewModel<GetStartedOnboardingPageViewModel>()

    /**
     * Koin resolves this from the activity scope, so this page and OnboardingFragment hold the
     * same instance and the call below reaches the parent's observer.
     */
    override val sharedViewModel by sharedViewModel<OnboardingSharedViewModel>()

    init {
        logger.tag = this::class.java.simpleName
        logger.verbose("init")
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: OnboardingReadyBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_ready,
            container,
            false
        )
        binding.apply {
            // Binding to viewLifecycleOwner instead of the fragment stops LiveData updates once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@GetStartedOnboardingPageFragment.viewModel
        }
        return binding.root
    }

    override fun bindWithViewLifecycle() {
        viewModel.nextButtonClicked.observe(viewLifecycleOwner) {
            // Every emission fires finishButtonClicked, and the emitted value itself is ignored.
            sharedViewModel.finishButtonClicked.call()
        }
    }

}
