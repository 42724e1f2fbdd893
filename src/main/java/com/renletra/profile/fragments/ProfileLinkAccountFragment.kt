package com.renletra.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.R
import com.renletra.profile.config.INTERRUPTION_ACCOUNT_LINKING_REQUIRED
import com.renletra.profile.config.PASSWORD
import com.renletra.profile.config.isValidInput
import com.renletra.profile.databinding.ProfileFragmentLinkAccountBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.viewmodels.ProfileViewModel

/**
 * Interruption 5: a social login hit an existing site account; its password links the two.
 */
class ProfileLinkAccountFragment : Fragment() {

    private var _binding: ProfileFragmentLinkAccountBinding? = null
    private val binding get(): ProfileFragmentLinkAccountBinding = _binding!!
    private val model: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentLinkAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            linkAccountActivityIndicator.visibility = View.GONE
            textViewLinkAccountsDescription.text = AuthenticationManager.profile.value?.email ?: ""
            mbLinkAcount.setOnClickListener {
                if (ilLinkAccountPasssword.isValidInput(empty = getString(R.string.profile_field_mandatory))) {
                    linkAccountActivityIndicator.visibility = View.VISIBLE
                    model.resolveInterruption(
                        INTERRUPTION_ACCOUNT_LINKING_REQUIRED,
                        mapOf(PASSWORD to linkAccountPassword.text.toString())
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        model.onError = { error ->
            _binding?.run {
                tvLinkAccountError.text = error.getErrorMessage(requireContext())
                linkAccountActivityIndicator.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
