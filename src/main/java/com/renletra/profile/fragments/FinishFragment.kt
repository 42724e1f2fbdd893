package com.renletra.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.databinding.ProfileFragmentFinishBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.viewmodels.LOGIN_COMPLETE
import com.renletra.profile.viewmodels.ProfileViewModel

/**
 * Last step of the sign-in wizard: greets the user by first name; "next" completes the login.
 */
class FinishFragment : Fragment() {

    private var _binding: ProfileFragmentFinishBinding? = null
    private val binding get(): ProfileFragmentFinishBinding = _binding!!
    private val model: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AuthenticationManager.profile.observe(viewLifecycleOwner) {
            binding.finishTextviewName.text = it?.firstname ?: ""
        }
        binding.finishButtonNext.setOnClickListener { model.state.value = LOGIN_COMPLETE }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
