package com.renletra.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.R
import com.renletra.profile.config.isValidInput
import com.renletra.profile.config.resetError
import com.renletra.profile.databinding.ProfileFragmentLoginBinding
import com.renletra.profile.viewmodels.ProfileViewModel
import com.renletra.profile.viewmodels.SHOW_FORGOT_PASSWORD
import com.renletra.profile.viewmodels.SHOW_REGISTRATION

/**
 * Start of the sign-in wizard: e-mail and password login, social logins, and the ways to
 * registration and forgotten password.
 */
class LoginFragment : Fragment() {

    private var _binding: ProfileFragmentLoginBinding? = null
    private val binding get(): ProfileFragmentLoginBinding = _binding!!
    private val model: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            loginActivityIndicator.visibility = View.GONE
            loginButton.setOnClickListener {
                loginError.text = ""
                ilLoginId.resetError()
                ilLoginPassword.resetError()
                val required = getString(R.string.profile_field_mandatory)
                val idValid = ilLoginId.isValidInput(empty = required)
                if (ilLoginPassword.isValidInput(empty = required) && idValid) {
                    loginActivityIndicator.visibility = View.VISIBLE
                    model.login(etLoginId.text.toString().trim(), etPassword.text.toString())
                }
            }
            loginGoogle.setOnClickListener { model.loginWithSocial("google") }
            loginFacebook.setOnClickListener { model.loginWithSocial("facebook") }
            loginApple.setOnClickListener { model.loginWithSocial("apple") }
            loginRegister.setOnClickListener { model.state.value = SHOW_REGISTRATION }
            btForgotPassword.setOnClickListener { model.state.value = SHOW_FORGOT_PASSWORD }
        }
    }

    override fun onStart() {
        super.onStart()
        model.onError = { error ->
            _binding?.run {
                loginError.text = error.getErrorMessage(requireContext())
                loginActivityIndicator.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
