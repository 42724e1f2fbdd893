/*
 * Runs a change-password form with fields for the current password, the new password and the new
 * password repeated. A button click clears old errors and validates all three fields. Only if
 * every check passes does it show the progress bar and pass the current and new passwords to the
 * shared activity-scoped ProfileViewModel. Success goes back; failures come through the model's
 * onError callback, which onStart installs. The binding exists only from onCreateView to
 * onDestroyView, so the callback checks for it first.
 */
package com.renletra.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.R
import com.renletra.profile.config.isValidInput
import com.renletra.profile.config.isValidPassword
import com.renletra.profile.config.resetError
import com.renletra.profile.databinding.ProfileFragmentResetPasswordBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.viewmodels.ProfileViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [ResetPasswordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ResetPasswordFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: ProfileFragmentResetPasswordBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private val model: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileFragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pbResetPassword.visibility = View.GONE

        // Fills the requirement text from the current password schema; if no schema value is
        // loaded yet, both format arguments are null.
        binding.textViewPasswordRequirementsDescriptionReset.text = getString(
            R.string.profile_password_requirements_description,
            AuthenticationManager.passwordSchema.value?.minLength,
            AuthenticationManager.passwordSchema.value?.minGroups
        )
        binding.btResetPassword.setOnClickListener {
            binding.tvResetErrorResponse.visibility = View.GONE
            // Each check ORs its result into isError instead of stopping, so every invalid field
            // shows its own error in a single click.
            var isError = false

            binding.ilResetPassword.resetError()
            binding.ilResetPasswordNew.resetError()
            binding.ilResetPasswordNewRepeat.resetError()

            isError = !binding.ilResetPassword.isValidInput(
                "null", getString(R.string.profile_field_mandatory)
            ) || isError

            isError = !binding.ilResetPasswordNew.isValidPassword(
                getString(R.string.profile_field_mandatory),
                getString(R.string.profile_password_does_not_meet_requirements)
            ) || isError

            // The equality checks run only when the repeat field passes. For example, a current
            // "abc" and a new "abc" flag the new field even if the repeat matches. If the repeat
            // field fails, the result is simply true.
            isError = if (binding.ilResetPasswordNewRepeat.isValidInput(
                    "null", getString(R.string.profile_field_mandatory)
                )
            ) {
                if (binding.ilResetPassword.editText?.text.toString() == binding.ilResetPasswordNew.editText?.text.toString()) {
                    binding.ilResetPasswordNew.error = getString(R.string.profile_reset_password_new_password_must_be_different)
                    true
                } else if (binding.ilResetPasswordNew.editText?.text.toString() != binding.ilResetPasswordNewRepeat.editText?.text.toString()) {
                    binding.ilResetPasswordNewRepeat.error = getString(R.string.profile_passwords_no_match)
                    true
                } else isError
            } else { true }

            if (!isError) {
                binding.pbResetPassword.visibility = View.VISIBLE
                // The progress bar stays visible after a call; only the onError handler hides it
                // again.
                model.resetPassword(binding.etResetPassword.text.toString(), binding.etResetPasswordNew.text.toString(),) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Installed on every onStart, so the handler always refers to this fragment instance. It
        // returns early if the view has already been destroyed.
        model.onError = onError@{
            if (_binding == null) return@onError
            binding.tvResetErrorResponse.visibility = View.VISIBLE
            binding.tvResetErrorResponse.text = it?.getErrorMessage(this.requireContext())
            binding.pbResetPassword.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ResetPasswordFragment().apply {
                // These arguments are read back into param1 and param2 in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
