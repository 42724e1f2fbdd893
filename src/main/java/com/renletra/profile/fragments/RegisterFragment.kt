/*
 * Runs the sign-up screen: it inflates a view binding, shows the password rules from
 * AuthenticationManager.passwordSchema, loads consent items into a ConsentGroupViewHolder and
 * checks every form field when the register button is pressed before calling model.register.
 * Errors come back through model.onError, which onStart installs and which writes only to a live
 * binding. The binding exists only between onCreateView and onDestroyView, so view code must run
 * inside that window.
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
import com.renletra.profile.databinding.ProfileFragmentRegisterBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.AuthenticationError
import com.renletra.profile.viewholder.ConsentGroupViewHolder
import com.renletra.profile.viewmodels.ProfileViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [RegisterFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RegisterFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: ProfileFragmentRegisterBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, which is
     * why the onError handler reads _binding directly instead.
     */
    private val binding get(): ProfileFragmentRegisterBinding = _binding!!
    /**
     * Scoped to the host activity, so this instance and the onError handler assigned to it are
     * shared with the activity's other fragments.
     */
    private val model: ProfileViewModel by activityViewModels()
    /**
     * Stays null until consent data arrives. A null group passes the check at the register click,
     * but then no consent map exists and register is not called.
     */
    var consentGroup: ConsentGroupViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileFragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            registerActivityIndicator.visibility = View.GONE

            backToLogin.setOnClickListener {
                activity?.onBackPressed()
            }

            // populate password description for password requirements
            AuthenticationManager.passwordSchema.observe(
                viewLifecycleOwner
            ) { passwordSchema ->
                textViewPasswordRequirementsDescriptionRegister.text =
                    this@RegisterFragment.getString(
                        R.string.profile_password_requirements_description,
                        passwordSchema.minLength,
                        passwordSchema.minGroups
                    )
            }

            // Of the two callbacks, the first builds the consent group from the list it receives.
            // The second observes AuthenticationManager.consent instead and also reports an
            // AuthenticationError through model.onError.
            AuthenticationManager.getAppRelatedConsent(
                {
                    // The callback may run after the fragment has been detached, when
                    // layoutInflater and getString would no longer be usable.
                    if (isAdded) {
                        consentGroup = ConsentGroupViewHolder(
                            this@RegisterFragment.layoutInflater,
                            llRegisterConsent,
                            it,
                            getString(R.string.profile_consent_required)
                        )
                    }
                },
                {
                    // viewLifecycleOwner throws when there is no view, so the observer is attached
                    // only while the view exists.
                    if (this@RegisterFragment.view != null) {
                        AuthenticationManager.consent
                            .observe(viewLifecycleOwner) { consentList ->
                                consentGroup = ConsentGroupViewHolder(
                                    this@RegisterFragment.layoutInflater,
                                    llRegisterConsent,
                                    consentList,
                                    getString(R.string.profile_consent_required)
                                )
                            }
                    }

                    // Does nothing if onError has not yet been assigned, which happens in onStart.
                    model.onError?.invoke(
                        AuthenticationError(
                            3003
                        )
                    )
                }
            )

            // Clears all earlier error messages first, so only the problems from this attempt are
            // shown.
            registerButton.setOnClickListener {
                tvRegisterError.text = ""
                ilRegisterLoginId.resetError()
                ilRegisterPassword.resetError()
                ilRegisterFirstName.resetError()
                ilRegisterLastName.resetError()
                ilRegisterPasswordRepeat.resetError()
                consentGroup?.resetError()

                // check if everything is valid
                var isValid = true

                // login id
                val mailRegex = AuthenticationManager.schema.value?.mailRegex.toString()
                val requiredMessage = getString(R.string.profile_field_mandatory)
                val invalidMessage = getString(R.string.profile_provide_valid_email_address)
                // The call comes before "&& isValid" so every field is always checked and shows
                // its own error. For example, an invalid email still lets the empty first-name
                // field get its message.
                isValid = ilRegisterLoginId.isValidInput(
                    mailRegex,
                    requiredMessage,
                    invalidMessage
                ) && isValid

                // password
                val pwRequiredMessage = getString(R.string.profile_field_mandatory)
                val pwInvalidMessage = getString(R.string.profile_password_does_not_meet_requirements)
                isValid = ilRegisterPassword.isValidPassword(
                    pwRequiredMessage,
                    pwInvalidMessage
                ) && isValid

                // password repeat
                val emptyMessage = getString(R.string.profile_field_mandatory)
                // Compares the two passwords only when the repeat field is not empty, so an empty
                // field shows the mandatory message and not the mismatch message.
                if (ilRegisterPasswordRepeat.isValidInput(empty = emptyMessage)) {
                    if (ilRegisterPasswordRepeat.editText?.text.toString() != ilRegisterPassword.editText?.text.toString()) {
                        ilRegisterPasswordRepeat.error = getString(R.string.profile_passwords_no_match)
                        isValid = false
                    }
                } else {
                    isValid = false
                }

                // first name
                val firstNameEmptyMessage = getString(R.string.profile_field_mandatory)
                isValid = ilRegisterFirstName.isValidInput(empty = firstNameEmptyMessage) && isValid

                // last name
                val lastNameEmptyMessage = getString(R.string.profile_field_mandatory)
                isValid = ilRegisterLastName.isValidInput(empty = lastNameEmptyMessage) && isValid

                // Registration continues only when all field checks passed and the consent group
                // is either missing or valid.
                if ((consentGroup == null || consentGroup?.isValid() == true) && isValid) {
                    val consent = consentGroup?.getConsent(true)

                    consent?.let { consentMap ->
                        registerActivityIndicator.visibility = View.VISIBLE
                        // Reads the raw EditText views directly, not the layouts that were
                        // validated above.
                        val mail = registerMail.text.toString()
                        val pwd = registerPwd.text.toString()
                        val first = registerName.text.toString()
                        val last = registerLastname.text.toString()

                        // The completion lambda is empty, so the activity indicator shown above is
                        // hidden again only by the onError handler.
                        this@RegisterFragment.model.register(
                            mail,
                            pwd,
                            first,
                            last,
                            consentMap
                        ) {}
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Reassigned on every start, replacing any earlier handler. It writes to the binding only
        // while the view exists.
        model.onError = { error ->
            _binding?.run {
                // A null error sets the text to null, which clears the message.
                tvRegisterError.text = error?.getErrorMessage(requireContext())
                registerActivityIndicator.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance lives on. Any later read of
        // binding throws.
        this._binding = null
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RegisterFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RegisterFragment().apply {
                // Stored under the same keys that onCreate reads back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
