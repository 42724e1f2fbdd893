/*
 * Signed-in onboarding page that greets the user by first name and enables its next button once
 * the consent banner step finishes. Clicks pass from the page view model to the shared onboarding
 * view model. Observers are tied to the view lifecycle, so a recreated view gets fresh ones.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.veldanix.R
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.SignedInOnboardingPageViewModel
import com.veldanix.databinding.OnboardingLoggedInBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignedInOnboardingPageFragment : OnboardingPageFragment() {
    override val viewModel: SignedInOnboardingPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(SignedInOnboardingPageViewModel::class)
    }
    override val sharedViewModel: OnboardingSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(OnboardingSharedViewModel::class)
    }
    /**
     * Declared before init because property delegates are set up in source order; moved below
     * init, the delegate would still be unset when init reads it.
     */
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
        return DataBindingUtil.inflate<OnboardingLoggedInBinding>(
            inflater, R.layout.onboarding_logged_in, container, false
        ).apply {
            // Lets layout expressions observe LiveData only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SignedInOnboardingPageFragment.viewModel
        }.root
    }

    override fun bindWithViewLifecycle() {
        viewModel.nextButtonClicked.observe(viewLifecycleOwner, {
            sharedViewModel.nextButtonClicked.call()
        })

        viewModel.userDataAvailable.observe(viewLifecycleOwner, { userProfile ->
            val customerId = userProfile?.customerId!!
            // The callback passed here is the only place in this class that enables the next
            // button.
            ConsentOnetrustHandler.displayBannerIfNeeded(customerId, parentFragmentManager) {
                viewModel.enableNextButton()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (requireView().findViewById<TextView>(R.id.onboarding_ready_title_1)).text =
            context?.getString(R.string.onboarding_hello, viewModel.getUserFirstName())
    }
}
