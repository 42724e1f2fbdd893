package com.renletra.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.R
import com.renletra.profile.config.CONSENT
import com.renletra.profile.config.INTERRUPTION_CONSENT_MISSING
import com.renletra.profile.databinding.ProfileFragmentConsentBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.viewholder.ConsentGroupViewHolder
import com.renletra.profile.viewmodels.ProfileViewModel

/**
 * Interruption 3: the account lacks required consents. Lists them; "next" sends the choices.
 */
class ConsentFragment : Fragment() {

    private var _binding: ProfileFragmentConsentBinding? = null
    private val binding get(): ProfileFragmentConsentBinding = _binding!!
    private val model: ProfileViewModel by activityViewModels()
    private var consentGroup: ConsentGroupViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AuthenticationManager.getAppRelatedConsent({
            if (isAdded && _binding != null) {
                consentGroup = ConsentGroupViewHolder(
                    layoutInflater, binding.llConsentPlaceholder, it, getString(R.string.profile_consent_required)
                )
            }
        }, { model.onError?.invoke(it) })
        binding.btConsentNext.setOnClickListener {
            val group = consentGroup ?: return@setOnClickListener
            group.resetError()
            if (group.isValid()) {
                model.resolveInterruption(INTERRUPTION_CONSENT_MISSING, mapOf(CONSENT to group.getConsent(true)))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
