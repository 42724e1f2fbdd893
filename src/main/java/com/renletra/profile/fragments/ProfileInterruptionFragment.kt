package com.renletra.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.config.INTERRUPTION_ACCOUNTS_LINKED
import com.renletra.profile.config.INTERRUPTION_ACCOUNT_VERIFIED
import com.renletra.profile.config.INTERRUPTION_MAIL_NOT_VERIFIED
import com.renletra.profile.databinding.ProfileFragmentInterruptionBinding
import com.renletra.profile.viewmodels.ProfileViewModel

/**
 * Interruptions 1 (e-mail not verified yet: waits while the wrapper polls), 2 (e-mail verified) and
 * 6 (accounts linked); "continue" resolves 2 and 6.
 */
class ProfileInterruptionFragment : Fragment() {

    private var _binding: ProfileFragmentInterruptionBinding? = null
    private val binding get(): ProfileFragmentInterruptionBinding = _binding!!
    private val model: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentInterruptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val interruption = model.state.value
        with(binding) {
            val waiting = interruption == INTERRUPTION_MAIL_NOT_VERIFIED
            registerActivityIndicator2.visibility = if (waiting) View.VISIBLE else View.GONE
            mbInterruptionContinue.visibility = if (waiting) View.GONE else View.VISIBLE
            tvInterruptionTitle.text = when (interruption) {
                INTERRUPTION_MAIL_NOT_VERIFIED -> "Please verify your e-mail address"
                INTERRUPTION_ACCOUNT_VERIFIED -> "Your e-mail address is verified"
                else -> "Your accounts are linked"
            }
            tvInterruptionDescription.text = if (waiting) "Open the link in the e-mail we sent you." else ""
            mbInterruptionContinue.setOnClickListener {
                model.resolveInterruption(
                    if (interruption == INTERRUPTION_ACCOUNT_VERIFIED) INTERRUPTION_ACCOUNT_VERIFIED else INTERRUPTION_ACCOUNTS_LINKED,
                    mapOf()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
