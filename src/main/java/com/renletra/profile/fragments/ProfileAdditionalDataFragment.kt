/*
 * Shows a form for first name, last name, gender, country and language, fills it from the profile
 * held by AuthenticationManager, and sends the entries to the shared ProfileViewModel.
 * onViewCreated attaches a localised dropdown adapter and a validating TextWatcher to each combo
 * field. It also observes the profile LiveData and asks for a fresh copy. The submit button runs
 * every field check: on any error it scrolls to the first marked field, otherwise it builds
 * UpdateProfileParams and hands them to the view model. Views are reached through a binding that
 * exists only between onCreateView and onDestroyView.
 */
package com.renletra.profile.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renletra.profile.R
import com.renletra.profile.databinding.ProfileFragmentAdditionalDataBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.Param
import com.renletra.profile.models.Profile
import com.renletra.profile.models.UpdateProfileParams
import com.renletra.profile.utils.CountryUIHelper
import com.renletra.profile.utils.GenderUIHelper
import com.renletra.profile.utils.LanguageUIHelper
import com.renletra.profile.viewmodels.ProfileViewModel
import kotlin.math.max

class ProfileAdditionalDataFragment : Fragment() {
    private var _binding: ProfileFragmentAdditionalDataBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every handler that uses it
     * must run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance.
     */
    private val model: ProfileViewModel by activityViewModels()
    /**
     * Created in onViewCreated because it needs a context; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countryUIHelper: CountryUIHelper
    private lateinit var languageUIHelper: LanguageUIHelper

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = ProfileFragmentAdditionalDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        countryUIHelper = CountryUIHelper(requireContext())
        languageUIHelper = LanguageUIHelper(requireContext())

        /////////////////////////////////////////////////////////////
        // GUI Event handlers
        /////////////////////////////////////////////////////////////

        binding.buttonSubmit.setOnClickListener {
            // updateErrors sets or clears the error text on all five layouts, so the user sees
            // every problem before the scroll.
            if (updateErrors()) {
                scrollToFirstFieldWithError()
            } else {
                submit()
            }
        }

        // add localised strings to combo boxes
        val adapterGenders = ArrayAdapter(requireContext(), R.layout.profile_list_item, GenderUIHelper.allGenderDescriptions(requireContext()))
        // The adapter lists localised descriptions; updateParamsFromForm maps the chosen text back
        // to a value.
        binding.autoCompleteGender?.let { it.setAdapter(adapterGenders) };

        binding.autoCompleteGender?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Revalidates on each text change, so a message disappears as soon as the entry
            // becomes valid.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateGenderError()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        val adapterCountries = ArrayAdapter(requireContext(), R.layout.profile_list_item, countryUIHelper.allCountryDisplayNames)
        binding.autoCompleteCountry.let { it.setAdapter(adapterCountries) };

        binding.autoCompleteCountry?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCountryError()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        val adapterLanguages = ArrayAdapter(requireContext(), R.layout.profile_list_item, languageUIHelper.allLanguageDisplayNames)
        binding.autoCompleteLanguage.let { it.setAdapter(adapterLanguages) }

        binding.autoCompleteLanguage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLanguageError()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        /////////////////////////////////////////////////////////////
        // Data observation
        /////////////////////////////////////////////////////////////

        setLoadingState(false)

        // Tied to viewLifecycleOwner so updates stop once the view, and with it the binding, is
        // destroyed.
        AuthenticationManager.profile.observe(viewLifecycleOwner) { updateFormValues(it) }

        // also request the profile again; errors are ignored
        AuthenticationManager.getProfile(
                { profile ->
                    setLoadingState(false)
                    // The observer and this callback both fill the form; whichever arrives later
                    // overwrites the non-empty fields.
                    updateFormValues(profile)
                },
                {}
        )
    }

    override fun onStart() {
        super.onStart()

        // Replaced on each start; the _binding check skips setLoadingState when the view is
        // already gone, since binding would throw.
        model.onError = {
            _binding?.let { setLoadingState(false) }
            Toast.makeText(
                            requireContext().applicationContext,
                            R.string.profile_full_profile_update_error,
                            Toast.LENGTH_LONG
                    )
                    .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    private fun submit() {
        // Hides the form behind the spinner; in this fragment only onError or a new onViewCreated
        // shows the form again.
        setLoadingState(true)

        val params = updateParamsFromForm()

        // The params travel in the map under the key additionalData.
        model.resolveInterruption(4, mutableMapOf("additionalData" to params))
    }

    /**
     * Only non-empty profile values replace field text, so a profile with an empty last name keeps
     * what the user typed. Passing false to setText stops the dropdown from filtering and popping
     * up, but the TextWatchers still fire, so filling the form also runs the field checks.
     */
    private fun updateFormValues(profile: Profile) {
        binding.apply {
            profile.gender?.let {
                if (it.isNotEmpty()) {
                    binding.autoCompleteGender.setText(GenderUIHelper.getGenderDescFromValue(requireContext(), profile.gender), false)
                }
            }

            if (profile.firstname.isNotEmpty()) {
                editTextFirstName.setText(profile.firstname)
            }

            if (profile.lastname.isNotEmpty()) {
                editTextLastName.setText(profile.lastname)
            }

            profile.gender?.let {
                if (it.isNotEmpty()) {
                    autoCompleteGender.setText(GenderUIHelper.getGenderDescFromValue(requireContext(), profile.gender), false)
                }
            }

            profile.country?.let {
                if (it.isNotEmpty()) {
                    autoCompleteCountry.setText(countryUIHelper.displayNameFromCountryCode3(it), false)
                }
            }

            profile.language?.let {
                if (it.isNotEmpty()) {
                    autoCompleteLanguage.setText(languageUIHelper.languageDisplayName(it), false)
                }
            }
        }
    }

    /**
     * The combo texts are turned back into codes. A helper that finds no match returns null, and
     * that field is sent as null. The names are always wrapped in Param, even when empty. For
     * example, country text the helper does not recognise gives country = null.
     */
    private fun updateParamsFromForm(): UpdateProfileParams {
        val gender = binding?.autoCompleteGender?.text.toString()
        val language = binding?.autoCompleteLanguage?.text.toString()
        val country = binding?.autoCompleteCountry?.text.toString()
        val genderParam = GenderUIHelper.getGenderValueFromDesc(requireContext(), gender)?.let { Param(it) }
        val countryParam = countryUIHelper.countryCode3FromInputText(country)?.let { Param(it) }
        val languageParam = languageUIHelper.languageCodeFromInputText(language)?.let { Param(it) }
        val updateParams =
                UpdateProfileParams(
                        firstname = Param(binding.editTextFirstName.text.toString()),
                        lastname = Param(binding.editTextLastName.text.toString()),
                        language = languageParam,
                        gender = genderParam,
                        country = countryParam
                )
        return updateParams
    }

    /**
     * INVISIBLE keeps the scroll view's layout space while the spinner shows, so the form does not
     * jump when loading ends.
     */
    private fun setLoadingState(loading: Boolean) =
            if (loading) {
                binding?.activityIndicator?.visibility = View.VISIBLE
                binding?.scrollViewMain?.visibility = View.INVISIBLE
            } else {
                binding?.activityIndicator?.visibility = View.GONE
                binding?.scrollViewMain?.visibility = View.VISIBLE
            }

    private fun updateErrors(): Boolean {
        // listOf evaluates all five calls before any runs, so every field gets its message instead
        // of stopping at the first failure.
        val results = listOf(
                updateCountryError(),
                updateLanguageError(),
                updateFirstNameError(),
                updateLastNameError(),
                updateGenderError()
        )
        // True when at least one field failed.
        return results.any { it }
    }

    /**
     * Three outcomes: blank text gives the mandatory message, text the helper rejects gives the
     * invalid-country message, and valid text clears the error. Returns true only in the first two
     * cases.
     */
    private fun updateCountryError(): Boolean {
        val selectedCountryOrEmpty = binding.autoCompleteCountry.text?.toString()
        var hasError = false;

        // isNullOrBlank treats whitespace-only input such as "  " the same as empty.
        if (selectedCountryOrEmpty.isNullOrBlank()) {
            binding.textInputLayoutCountry.error = getString(R.string.profile_field_mandatory)
            hasError = true;
        } else {
            if (countryUIHelper.isCountryInputValid(selectedCountryOrEmpty)) {
                binding.textInputLayoutCountry.error = null
            } else {
                binding.textInputLayoutCountry.error = getString(R.string.profile_invalid_country)
                hasError = true;
            }
        }
        return hasError;
    }

    /**
     * Same three-way check as updateCountryError, using the language helper and its messages.
     */
    private fun updateLanguageError(): Boolean {
        val selectedCountryOrEmpty = binding.autoCompleteLanguage.text?.toString()
        var hasError = false;

        if (selectedCountryOrEmpty.isNullOrBlank()) {
            binding.textInputLayoutLanguage.error = getString(R.string.profile_field_mandatory)
            hasError = true;
        } else {
            if (languageUIHelper.isLanguageInputValid(selectedCountryOrEmpty)) {
                binding.textInputLayoutLanguage.error = null
            } else {
                binding.textInputLayoutLanguage.error = getString(R.string.profile_invalid_language)
                hasError = true;
            }
        }
        return hasError;
    }

    /**
     * Same pattern, with validity decided by GenderUIHelper against the localised descriptions.
     */
    private fun updateGenderError(): Boolean {
        val selectedGenderOrEmpty = binding.autoCompleteGender?.text?.toString()
        var hasError = false;

        if (selectedGenderOrEmpty.isNullOrBlank()) {
            binding.textInputLayoutGender.error = getString(R.string.profile_field_mandatory)
            hasError = true;
        } else {
            if (GenderUIHelper.isValidGenderDesc(requireContext(), selectedGenderOrEmpty)) {
                binding.textInputLayoutGender.error = null
            } else {
                binding.textInputLayoutGender.error = getString(R.string.profile_invalid_country)
                hasError = true;
            }
        }
        return hasError;
    }

    /**
     * Names are only checked for presence. Any non-blank text passes and clears the error.
     */
    private fun updateFirstNameError(): Boolean {
        val firstNameOrEmpty = binding.editTextFirstName?.text
        var hasError = false;

        if (firstNameOrEmpty.isNullOrBlank()) {
            binding.textInputLayoutFirstName.error = getString(R.string.profile_field_mandatory)
            hasError = true;
        } else {
            binding.textInputLayoutFirstName.error = null
        }
        return hasError;
    }

    private fun updateLastNameError(): Boolean {
        val lastNameOrEmpty = binding.editTextLastName?.text
        var hasError = false;

        if (lastNameOrEmpty.isNullOrBlank()) {
            binding.textInputLayoutLastName.error = getString(R.string.profile_field_mandatory)
            hasError = true;
        } else {
            binding.textInputLayoutLastName.error = null
        }
        return hasError;
    }

    private fun scrollToFirstFieldWithError() {
        // The list order sets the scroll priority: gender is checked first and country last, which
        // differs from the order in updateErrors.
        val inputLayoutList = listOf(
                binding.textInputLayoutGender,
                binding.textInputLayoutFirstName,
                binding.textInputLayoutLastName,
                binding.textInputLayoutLanguage,
                binding.textInputLayoutCountry
        )

        // Picks the first layout whose error text is still set by the last validation run; if none
        // is set, nothing scrolls.
        inputLayoutList.firstOrNull { it.error != null }?.let { errorField ->
            binding.scrollViewMain.smoothScrollTo(0, max(0, errorField.top - 20))
        }
    }
}
