package com.renletra.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.databinding.ProfileFragmentOneTrustFinishBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.onetrust.ConsentOnetrustHandler
import com.renletra.profile.utils.setOneTrust
import com.renletra.profile.viewmodels.ONE_TRUST_COMPLETE
import com.renletra.profile.viewmodels.ProfileViewModel

/**
 * Shows the OneTrust consent banner for the signed-in user when due; once it is dismissed (or not
 * needed) the acceptance is stored for the user and the wizard goes on to the finish screen.
 */
class ProfileOneTrustFinishFragment : Fragment() {

    private var _binding: ProfileFragmentOneTrustFinishBinding? = null
    private val model: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentOneTrustFinishBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext().applicationContext
        val userId = AuthenticationManager.profile.value?.uid ?: ""
        ConsentOnetrustHandler.displayBannerIfNeeded(context, userId, childFragmentManager) {
            setOneTrust(context, userId)
            model.state.postValue(ONE_TRUST_COMPLETE)
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
