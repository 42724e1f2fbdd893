/*
 * Terms onboarding page that shows a branded, underlined link label and forwards next and
 * terms-link clicks to the shared onboarding view model. The view is built in onCreateContentView,
 * observers are attached in bindWithViewLifecycle against the view lifecycle, and each resume asks
 * the page view model to recompute whether the checkbox is enabled.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veldanix.R
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AppBranding
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel
import com.veldanix.databinding.OnboardingTermsBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TermsOnboardingPageFragment : OnboardingPageFragment() {
    override val viewModel: TermsOnboardingPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(TermsOnboardingPageViewModel::class)
    }
    /**
     * Resolved from the shared scope, so the onboarding flow handles next and terms clicks; this
     * page only relays them.
     */
    override val sharedViewModel: OnboardingSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(OnboardingSharedViewModel::class)
    }
    private val logger: Logger by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<Logger>()
    }

    init {
        logger.tag = this::class.java.simpleName
        logger.verbose("init")
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<OnboardingTermsBinding>(
            inflater, R.layout.onboarding_terms, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TermsOnboardingPageFragment.viewModel

            // The string's placeholder takes AppBranding's brand name; with no context attached,
            // the text is set to null.
            onboardingTermsCheckboxText2.text =
                context?.getString(
                    R.string.onboarding_t_and_c_link_text,
                    AppBranding().brandName
                )
            // OR-ing keeps the flags already on the paint and only adds underlining.
            onboardingTermsCheckboxText2.paintFlags =
                onboardingTermsCheckboxText2.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume rather than once, so the checkbox state is refreshed whenever
        // the page returns to the foreground.
        viewModel.updateCheckBoxEnabled()
    }

    override fun bindWithViewLifecycle() {
        // Registered with viewLifecycleOwner, so these relays are removed when the view is
        // destroyed and are not doubled when it is recreated.
        viewModel.nextButtonClicked.observe(viewLifecycleOwner, {
            sharedViewModel.nextButtonClicked.call()
        })

        viewModel.termsAndConditionsButtonClicked.observe(viewLifecycleOwner, {
            sharedViewModel.termsAndConditionsButtonClicked.call()
        })
    }
}
