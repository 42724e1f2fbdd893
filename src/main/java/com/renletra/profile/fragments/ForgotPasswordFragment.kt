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
import com.renletra.profile.databinding.ProfileFragmentForgotPasswordBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.viewmodels.ProfileViewModel

/**
 * Forgotten password: sends the reset e-mail for the given address, then goes back.
 */
class ForgotPasswordFragment : Fragment() {

    private var _binding: ProfileFragmentForgotPasswordBinding? = null
    private val binding get(): ProfileFragmentForgotPasswordBinding = _binding!!
    private val model: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            pbForgotPwd.visibility = View.GONE
            resetButton.setOnClickListener {
                tvForgotPwdError.text = ""
                ilForgotPasswordMail.resetError()
                val valid = ilForgotPasswordMail.isValidInput(
                    AuthenticationManager.schema.value?.mailRegex.toString(),
                    getString(R.string.profile_field_mandatory),
                    getString(R.string.profile_provide_valid_email_address)
                )
                if (valid) {
                    pbForgotPwd.visibility = View.VISIBLE
                    model.forgotPassword(etForgotPwdMail.text.toString().trim()) {
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        model.onError = { error ->
            _binding?.run {
                tvForgotPwdError.text = error.getErrorMessage(requireContext())
                pbForgotPwd.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
