/*
 * Shows the email-consent onboarding page and acts on the result of saving the user's profile. The
 * view model's savedProfileEventOnboarding result becomes either a next-step signal or a message
 * id posted to a local SingleLiveEvent. That event's observer shows an error dialog, then routes
 * back to sign-in or login. The next-step handler passes control to the shared onboarding flow
 * while onboarding; otherwise it goes to the main screen, possibly after a consent banner.
 * onResume copies idTokenUserData from the shared view model and sets mustSeeEmailConsent, and
 * only a successful save clears that flag.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.viewmodel.onboarding.EmailConsentPageViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.databinding.OnboardingEmailConsentBinding
import com.veldanix.mobsdk.login.LoginProfileResult
import com.veldanix.mobsdk.login.ObtainProfileResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailConsentOnboardingPageFragment : OnboardingPageFragment() {

    override val viewModel: EmailConsentPageViewModel by viewModel()
    override val sharedViewModel: OnboardingSharedViewModel by sharedViewModel()

    private val logger: Logger by inject()

    /**
     * Carries a string resource id from the profile-result observer to the dialog observer, so
     * both failure branches share one dialog path.
     */
    private val savedProfileFailedEvent = SingleLiveEvent<Int>()

    private val savedProfileFailedObserver = Observer<Int> {
        logger.verbose("Something went wrong, showing error dialog. ${getString(it)}")

        val dialog = ErrorDialog(context)
        // On dismiss, onboarding users return through the shared view model's sign-in signal and
        // others go to the login destination. In both cases the checkbox is then disabled again.
        dialog.setOnDismissListener {
            logger.verbose("removing backstack")
            if (sharedViewModel.isOnboarding) {
                logger.verbose("navigating back to the onboarding fragment")
                sharedViewModel.mutableReturnToSignIn.postValue(null)
            } else {
                logger.verbose("navigating back to the login fragment")
                findNavController().navigate(R.id.loginFragment)
            }

            viewModel.checkBoxEnabled.postValue(false)
        }
        dialog.show(
            getString(R.string.login_failed),
            getString(it),
            getString(R.string.button_close)
        )
    }

    private val savedProfileEventObserver =
        Observer<ObtainProfileResult?> { event ->
            val messageId = R.string.http_error_code_received
            // A null event, or any result other than the two named, falls to else and gets the
            // same message as BACKEND_SAVE_HTTP_ERROR. Only that HTTP branch also toasts the
            // status code, for example "HTTP 500".
            when (event) {
                is LoginProfileResult.BACKEND_SAVE_HTTP_ERROR -> {
                    savedProfileFailedEvent.postValue(messageId)
                    Toast.makeText(
                        MainApplication.context,
                        "HTTP ${event.code}",
                        Toast.LENGTH_LONG
                    ).show()
                }
                is LoginProfileResult.SUCCESS -> {
                    viewModel.nextButtonClicked.call()
                    // This is the only place the flag is cleared, and onResume sets it back to
                    // true, so the page keeps being required until a save succeeds.
                    sharedViewModel.appSettingsRepository.mustSeeEmailConsent = false
                }
                else -> savedProfileFailedEvent.postValue(messageId)
            }
        }

    init {
        logger.tag = this::class.java.simpleName
        logger.verbose("init")
    }

    override fun bindWithViewLifecycle() {
        viewModel.nextButtonClicked.observe(viewLifecycleOwner, Observer {
            if (sharedViewModel.isOnboarding) {
                sharedViewModel.nextButtonClicked.call()
            } else {
                // Returns true after navigating. The same callback runs at once or is handed to
                // the consent banner handler.
                val callback : () -> Boolean = {
                    findNavController().safeNavigate(
                        EmailConsentOnboardingPageFragmentDirections.actionGlobalMainFragment()
                    )
                    true
                }
                val userId = viewModel.idTokenUserData?.userId
                // Without a user id no banner is attempted, and navigation to the main screen
                // happens immediately.
                if (userId.isNullOrEmpty())
                    callback()
                else
                    ConsentOnetrustHandler.displayBannerIfNeeded(
                        userId,
                        parentFragmentManager,
                        callback
                    )
            }
        })
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so
        // re-binding on a recreated view does not stack duplicates.
        savedProfileFailedEvent.observe(viewLifecycleOwner, savedProfileFailedObserver)
        viewModel.savedProfileEventOnboarding.observe(viewLifecycleOwner, savedProfileEventObserver)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding : OnboardingEmailConsentBinding = DataBindingUtil.inflate(
            inflater, R.layout.onboarding_email_consent, container, false
        )
        // Lets LiveData-backed expressions in the layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the next-button handler reads the shared view model's
        // current token data.
        viewModel.idTokenUserData = sharedViewModel.idTokenUserData
        sharedViewModel.appSettingsRepository.mustSeeEmailConsent = true
    }
}
