/*
 * Runs the sign-in onboarding page: it wires view model events to actions, such as launching
 * LoginActivity for a result, showing a login error dialog, or forwarding events to the shared
 * onboarding view model. A successful login result comes back through onActivityResult, which
 * passes the authenticated profile to the view model or re-enables the login buttons. The back
 * button on this page finishes the whole activity. Observers are registered in onViewCreated and
 * bindWithViewLifecycle, always against viewLifecycleOwner.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel
import com.veldanix.databinding.OnboardingRegisterBinding
import com.veldanix.mobsdk.login.LoginUserData
import com.renletra.profile.activites.LoginActivity
import com.renletra.profile.manager.AuthenticationManager
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignInUpOnboardingPageFragment : OnboardingPageFragment() {
    override val viewModel: SignInUpOnboardingPageViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SignInUpOnboardingPageViewModel>() }
    override val sharedViewModel: OnboardingSharedViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<OnboardingSharedViewModel>() }

    private val logger: Logger by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Logger>() }

    companion object {
        const val AUTH_REQUEST_CODE      = 1001
        const val RESET_PASSWORD_CODE    = 1002
        /**
         * This is the only request code that onActivityResult acts on; results for any other code
         * are just logged.
         */
        const val AUTH_REQUEST_CODE_CIAM = 1003
    }

    /**
     * Sets the logger tag to this class's simple name when the fragment is constructed, so later
     * log lines carry it.
     */
    init {
        logger.tag = this.javaClass.simpleName
        logger.verbose("init")
    }

    /**
     * The observers are fields created once per fragment instance, so the same objects are
     * re-registered each time the view is recreated.
     */
    private val loginRequestedObserver: Observer<Void?> = object : Observer<Void?> {
        override fun onChanged(v: Void?) {
            val intent = Intent(context, LoginActivity::class.java);
            // The login activity must not show its own onboarding pages
            intent.putExtra("showOnboarding", false)

            startActivityForResult(intent, AUTH_REQUEST_CODE_CIAM);
        }
    }

    private val loginFailObserver: Observer<Int?> = object : Observer<Int?> {
        override fun onChanged(integer: Int?) {
            val error: ErrorDialog = ErrorDialog(context);
            // The event's value is used as a string resource id for the message, so it must never
            // be null; a null value throws here.
            error.show(getString(R.string.login_failed), getString(integer!!), getString(R.string.button_close))
        }
    }

    private val loginSuccessObserver: Observer<Void?> = object : Observer<Void?> {
        override fun onChanged(v: Void?) {
            // A successful login skips the email consent page by firing the shared view model's
            // event.
            sharedViewModel.skipEmailConsentPage.call()
        }
    }

    private val emailConsentObserver: Observer<LoginUserData?> = object : Observer<LoginUserData?> {
        override fun onChanged(data: LoginUserData?) {
            // The user data and onboarding flag are stored before nextButtonClicked fires, so
            // whatever reacts to that event can already read them.
            sharedViewModel.idTokenUserData = data
            sharedViewModel.isOnboarding = true
            sharedViewModel.nextButtonClicked.call()
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: OnboardingRegisterBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.onboarding_register,
                container,
                false
            )

        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel

        binding.titleSecondLine.text = context?.getString(R.string.onboarding_with_your_id)

        // The OR keeps the button's existing paint flags and only adds the underline.
        binding.registerButton.paintFlags = binding.registerButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These registrations run after super, which has already called bindWithViewLifecycle.
        viewModel.loginRequestedEvent.observe(viewLifecycleOwner, loginRequestedObserver)
        viewModel.loginFailEvent.observe(viewLifecycleOwner, loginFailObserver)
        viewModel.loginSuccessEvent.observe(viewLifecycleOwner, loginSuccessObserver)
        viewModel.showEmailConsentOnboardingPage.observe(viewLifecycleOwner, emailConsentObserver)

        // intercept back button of this fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back on this page closes the hosting activity instead of going to a previous
            // onboarding page; the callback is removed together with the view lifecycle.
            requireActivity().finish()
        }
    }

    override fun bindWithViewLifecycle() {

        viewModel.nextButtonClicked.observe(
            viewLifecycleOwner,
            object : Observer<Void?> {
                override fun onChanged(v: Void?) {
                    sharedViewModel.nextButtonClicked.call()
                }
            }
        )
        viewModel.networkNotAvailableEvent.observe(
            viewLifecycleOwner,
            object : Observer<Void?> {
                override fun onChanged(v: Void?) {
                    showNoInternetDialog()
                }
            }
        )
        sharedViewModel.returnToSignIn.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                // Returning to sign-in from a later step re-enables the login buttons.
                viewModel.mutableLoginButtonsEnabled.postValue(true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        logger.debug("onActivityResult, requestCode=${requestCode}, resultCode=${resultCode}, data=${data}")

        if (requestCode == AUTH_REQUEST_CODE_CIAM) {
            when {
                // A profile without a uid counts as no login (a cancelled sign-in), and the buttons
                // are re-enabled so the user can retry.
                !AuthenticationManager.profile.value?.uid.isNullOrEmpty() -> {
                    viewModel.onCiamRequestResult(AuthenticationManager.profile.value!!)
                }
                else -> {
                    viewModel.mutableLoginButtonsEnabled.postValue(true)
                }
            }
        }
    }

    private fun showNoInternetDialog() {
        findNavController().safeNavigate(
            navDirections = OnboardingFragmentDirections.actionGlobalNoInternetDialog()
        )

        // The buttons are re-enabled after the dialog is opened, so the user can try again once
        // the connection is back.
        viewModel.mutableLoginButtonsEnabled.postValue(true)
        viewModel.loginButtonClickTimer = 0L
    }
}
