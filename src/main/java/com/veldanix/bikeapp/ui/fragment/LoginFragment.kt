/*
 * Drives the login screen: sign-in runs in LoginActivity, started for a result, and the profile it
 * leaves in AuthenticationManager is handed to LoginViewModel. View-model events are observed from
 * onViewCreated against the view lifecycle, and they drive navigation. A success event shows the
 * OneTrust consent banner before the main screen. An email-consent event stores user data in the
 * shared onboarding view model first. A network event opens the no-internet dialog.
 */
package com.veldanix.bikeapp.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.LoginViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.databinding.FragmentLoginBinding
import com.veldanix.mobsdk.login.LoginUserData
import com.renletra.profile.activites.LoginActivity
import com.renletra.profile.manager.AuthenticationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {

    private val viewModel by viewModel<LoginViewModel>()
    val sharedViewModel by sharedViewModel<OnboardingSharedViewModel>()
    private val logger: Logger by inject()

    init {
        // Reading the injected logger here resolves it from Koin during construction and tags its
        // output with the concrete class name.
        logger.tag = javaClass.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.registerButton.paintFlags = binding.registerButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        sharedViewModel.appSettingsRepository.mustSeeOneTrustBanner = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loginRequestedEvent.observe(viewLifecycleOwner, loginRequestObserver)
        // A failed login calls onLoginButtonClicked again, re-running the same path as a button
        // press rather than showing an error here.
        viewModel.loginFailEvent.observe(viewLifecycleOwner, {
            viewModel.onLoginButtonClicked()
        })
        // Navigation to the main screen happens inside the banner's dismissal callback, so it runs
        // only when ConsentOnetrustHandler invokes it. The lambda returns true as the callback's
        // result.
        viewModel.loginSuccessEvent.observe(viewLifecycleOwner, { userProfile ->
            val onBannerDismissed = {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionGlobalMainFragment()
                )
                true
            }
            ConsentOnetrustHandler.displayBannerIfNeeded(userProfile!!.customerId, parentFragmentManager, onBannerDismissed)
        })
        viewModel.showEmailConsentOnboardingPage.observe(viewLifecycleOwner, emailConsentObserver)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; pressing back
        // closes the whole activity instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
        bindWithViewLifecycle()
    }

    /**
     * Launches LoginActivity with onboarding on and its own OneTrust step off; this fragment shows
     * the banner after success.
     */
    private val loginRequestObserver = Observer<Void?> {
        val intent = Intent(context, LoginActivity::class.java).apply {
            putExtra("showOnboarding", true)
            putExtra("showOnetrust", false)
        }
        startActivityForResult(intent, AUTH_REQUEST_CODE_CIAM)
    }

    /**
     * The user data and the isOnboarding flag go to the shared view model before navigating, so
     * the email consent screen can read them.
     */
    private val emailConsentObserver = Observer<LoginUserData> { loginUserData ->
        sharedViewModel.idTokenUserData = loginUserData
        sharedViewModel.isOnboarding = false
        findNavController().safeNavigate(
            LoginFragmentDirections.actionLoginFragmentToEmailConsent()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.debug("onActivityResult, requestCode=$requestCode, resultCode=$resultCode, data=$data")
        // Only the CIAM request code is handled; results for any other code are just logged.
        if (requestCode == AUTH_REQUEST_CODE_CIAM) {
            val userProfile = AuthenticationManager.profile.value
            // The result code and data are not read; success means AuthenticationManager holds a
            // profile with a non-empty uid. A null profile or a null or empty uid re-enables the
            // login buttons and closes the activity.
            if (!TextUtils.isEmpty(userProfile?.uid)) {
                viewModel.onCiamRequestResult(AuthenticationManager.profile.value!!)
            } else {
                viewModel.mutableLoginButtonsEnabled.postValue(true)
                requireActivity().finish()
            }
        }
    }

    fun bindWithViewLifecycle() {
        viewModel.networkNotAvailableEvent.observe(viewLifecycleOwner, {
            showNoInternetDialog()
        })
    }

    private fun showNoInternetDialog() {
        findNavController().safeNavigate(
            LoginFragmentDirections.actionGlobalNoInternetDialog()
        )
        // postValue re-enables the login buttons asynchronously once the dialog is navigated to,
        // and the click timer is reset to 0L.
        viewModel.mutableLoginButtonsEnabled.postValue(true)
        viewModel.loginButtonClickTimer = 0L
    }

    companion object {
        const val AUTH_REQUEST_CODE = 1001
        const val RESET_PASSWORD_CODE = 1002
        const val AUTH_REQUEST_CODE_CIAM = 1003
    }
}
