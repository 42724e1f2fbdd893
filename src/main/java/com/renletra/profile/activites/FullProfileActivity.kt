package com.renletra.profile.activites

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renletra.profile.R
import com.renletra.profile.databinding.ActivityFullProfileBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.Param
import com.renletra.profile.models.Profile
import com.renletra.profile.models.UpdateProfileParams
import com.renletra.profile.utils.CountryUIHelper
import com.renletra.profile.utils.GenderUIHelper
import com.renletra.profile.utils.LanguageUIHelper
import com.renletra.profile.viewholder.ConsentGroupViewHolder
import kotlin.math.max

/**
 * Activity that allow users to update their profile information
 *
 * @property binding The view binding for this activity.
 */
class FullProfileActivity : AppCompatActivity() {

    /**
     * View binding for the Full Profile screen.
     */
    private lateinit var binding: ActivityFullProfileBinding

    /**
     * ViewHolder for the consent group UI components.
     */
    private lateinit var consentGroup: ConsentGroupViewHolder

    /**
     * UI Helper to manage country selection and display.
     */
    private lateinit var countryUIHelper: CountryUIHelper

    /**
     * UI Helper to manage language selection and display.
     */
    private lateinit var languageUIHelper: LanguageUIHelper

    /**
     * Contains the unedited profile params from the first form load
     */
    private var updateParamsFromUneditedProfile: UpdateProfileParams? = null

    /**
     * Called when the activity is first created.
     * This method initializes the UI components, sets up event listeners,
     * and loads the initial profile data.
     *
     * @param savedInstanceState A Bundle containing the activity's previously
     *                           saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val context: Context = this

        // UI Helper initializations
        countryUIHelper = CountryUIHelper(context)
        // The helpers must exist before the adapters read their name lists and before
        // updateFormValues uses them.
        languageUIHelper = LanguageUIHelper(context)

        // View binding
        binding = ActivityFullProfileBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set up save button listener
        binding.buttonSave.setOnClickListener {
            // updateErrors has already refreshed every message, so the scroll can find the first
            // field with an error.
            if (updateErrors()) {
                scrollToFirstFieldWithError()
            } else {
                saveProfileData()
            }
        }

        // Gender field set up
        binding.autoCompleteGender.setAdapter(
            ArrayAdapter(
                context,
                R.layout.profile_list_item,
                GenderUIHelper.allGenderDescriptions(context)
            )
        )
        binding.autoCompleteGender.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // This also fires on programmatic setText, not only on typing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateGenderError() }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Country field set up
        binding.autoCompleteCountry.setAdapter(
            ArrayAdapter(
                context,
                R.layout.profile_list_item,
                countryUIHelper.allCountryDisplayNames
            )
        )
        binding.autoCompleteCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateCountryError() }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Language field set up
        binding.autoCompleteLanguage.setAdapter(
            ArrayAdapter(
                context,
                R.layout.profile_list_item,
                languageUIHelper.allLanguageDisplayNames
            )
        )
        binding.autoCompleteLanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateLanguageError() }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Initialize form with the cached profile, if any
        AuthenticationManager.profile.value?.let { updateFormValues(it) }

        // Snapshot of the form as filled from the cached profile, taken before any user edits. If
        // no cached profile exists, the snapshot reflects the empty form, so a back press still
        // compares against something non-null.
        updateParamsFromUneditedProfile = updateParamsFromForm()

        // Loading starts after the cached snapshot, so the network result replaces both the form
        // and the baseline.
        loadProfileData()
    }

    /**
     * loads all user profile data
     */
    private fun loadProfileData() {
        setLoadingState(true)

        AuthenticationManager.getProfile({ profile ->
            setLoadingState(false)

            // setText fires the TextWatchers, so loading also refreshes the gender, country and
            // language error states.
            updateFormValues(profile)

            // Re-snapshot after the fresh profile has been written to the form, so the discard
            // prompt compares edits against the loaded data. It must run after updateFormValues,
            // or the baseline would be stale.
            updateParamsFromUneditedProfile = updateParamsFromForm()

            // Consent is fetched only after the profile succeeds because it needs profile.consent.
            // A consent failure is ignored and leaves the placeholder empty.
            AuthenticationManager.getAppRelatedConsent({ consents ->
                consentGroup = ConsentGroupViewHolder(
                    layoutInflater,
                    binding.llFullProfileConsentPlaceholder,
                    consents,
                    getString(R.string.profile_consent_required),
                    profile.consent
                )
            },{})
        }, { error ->
            setLoadingState(false)
            // A null error closes the loading indicator without any message.
            error?.let {
                Toast.makeText(this.applicationContext, it.getErrorMessage(applicationContext), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Saves all user profile data
     */
    private fun saveProfileData() {
        setLoadingState(true)

        val params = updateParamsFromForm()

        // Before the consent callback in loadProfileData has built consentGroup, no consent is sent.
        AuthenticationManager.saveProfile(mutableMapOf(
            "consent" to if (::consentGroup.isInitialized) consentGroup.getConsent(false) else hashMapOf<String, Boolean>()
        ), params, {
            setLoadingState(false)
            // The screen closes only on a successful save. On failure the user stays with their
            // edits.
            finish()
        }, { error ->
            setLoadingState(false)
            // A null error only re-enables the form, with no toast.
            error?.let {
                Toast.makeText(this.applicationContext, it.getErrorMessage(applicationContext), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Updates the values of the form UI elements based on the provided Profile object.
     * This is typically used to pre-fill the form when loading existing user data.
     *
     * @param profile The [Profile] object containing the data to populate the form.
     */
    fun updateFormValues(profile: Profile) {
        // Passing false to setText turns off filtering, so setting the value programmatically does
        // not pop up the dropdown.
        binding.autoCompleteGender.setText(GenderUIHelper.getGenderDescFromValue(this, profile.gender), false)
        binding.editTextFirstName.setText(profile.firstname)
        binding.editTextLastName.setText(profile.lastname)
        binding.editTextEmail.setText(profile.email)
        // A null country sets null text, which clears the field.
        binding.autoCompleteCountry.setText(profile.country?.let { countryUIHelper.displayNameFromCountryCode3(it) }, false)
        binding.autoCompleteLanguage.setText(profile.language?.let { languageUIHelper.languageDisplayName(it) }, false)
        // Clears any consent views. The consent group is rebuilt only in the consent callback in
        // loadProfileData, so this must run before that callback adds views.
        binding.llFullProfileConsentPlaceholder.removeAllViews()
    }

    /**
     * Retrieves the current values from the form UI elements and constructs an [UpdateProfileParams] object.
     * This is used to package the data that will be sent to the backend for profile updates.
     *
     * @return [UpdateProfileParams] containing the current values from the form fields.
     */
    fun updateParamsFromForm(): UpdateProfileParams {
        // Name and email are always wrapped, even when empty. The dropdown fields are null when
        // their text does not match a known entry.
        return UpdateProfileParams(
            firstname = Param(binding.editTextFirstName.text.toString()),
            lastname = Param(binding.editTextLastName.text.toString()),
            email = Param(binding.editTextEmail.text.toString()),
            gender = (GenderUIHelper.getGenderValueFromDesc(this, binding.autoCompleteGender.text.toString()))?.let {
                Param(it)
            },
            country = countryUIHelper.countryCode3FromInputText(binding.autoCompleteCountry.text.toString())?.let {
                Param(it)
            },
            language = languageUIHelper.languageCodeFromInputText(binding.autoCompleteLanguage.text.toString())?.let {
                Param(it)
            }
        )
    }

    /**
     * Called when the support action bar's "up" (back) button is pressed.
     * Overrides the default behavior to allow custom logic or prompts before navigating up.
     *
     * @return `false` if a prompt to discard unsaved changes is shown, `true` after finishing the activity otherwise.
     */
    override fun onSupportNavigateUp(): Boolean {
        super.onSupportNavigateUp()
        // Prompts only when the current form differs from the snapshot; otherwise it finishes at
        // once.
        if (updateParamsFromUneditedProfile != null && updateParamsFromForm() != updateParamsFromUneditedProfile) {
            MaterialAlertDialogBuilder(this)
                .setMessage(resources.getString(R.string.profile_prompt_discard_changes))
                .setNegativeButton(resources.getString(R.string.profile_button_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(resources.getString(R.string.profile_button_discard)) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
            // Returns false because leaving is left to the dialog, which finishes only on discard.
            return false
        }else{
            finish()
            return true
        }

    }

    /**
     * Controls the visibility of the loading indicator and sets the enabled state
     * of the bottom actions container to [isLoading].
     *
     * @param isLoading True to show the indicator, false to hide it.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.run {
                activityIndicator.visibility = View.VISIBLE
                containerBottomActions.isEnabled = isLoading
            }
        } else {
            binding.run {
                activityIndicator.visibility = View.GONE
                containerBottomActions.isEnabled = isLoading
            }
        }
    }

    /**
     * Validates all relevant form fields and updates their error states.
     * This function calls individual validation methods for country, language,
     * first name, last name, and gender.
     *
     * @return `true` if any of the form fields have an error, `false` otherwise.
     */
    private fun updateErrors(): Boolean {
        // listOf evaluates every check before any, so all fields get their error state refreshed.
        // Chaining with || would stop at the first error and leave the other messages stale.
        return listOf(
            updateCountryError(),
            updateLanguageError(),
            updateFirstNameError(),
            updateLastNameError(),
            updateGenderError()
        ).any { it }
    }

    /**
     * Validates the country input field and updates its error state.
     * Checks if the field is blank or if the input is not a valid country.
     * Sets an appropriate error message on the [TextInputLayout] if validation fails.
     *
     * @return `true` if the country field has an error, `false` otherwise.
     */
    private fun updateCountryError(): Boolean {
        binding.autoCompleteCountry.text.toString().run {
            // The blank check comes first so an empty field shows the mandatory message instead of
            // the invalid one.
            if (isBlank()) {
                binding.textInputLayoutCountry.error = getString(R.string.profile_field_mandatory)
            } else if (countryUIHelper.isCountryInputValid(this)) {
                binding.textInputLayoutCountry.error = null
                return false
            } else {
                binding.textInputLayoutCountry.error = getString(R.string.profile_invalid_country)
            }
        }
        // Both the blank branch and the invalid branch fall through to here and report an error.
        return true
    }

    /**
     * Validates the language input field and updates its error state.
     * Checks if the field is blank or if the input is not a valid language.
     * Sets an appropriate error message on the [TextInputLayout] if validation fails.
     *
     * @return `true` if the language field has an error, `false` otherwise.
     */
    private fun updateLanguageError(): Boolean {
        binding.autoCompleteLanguage.text.toString().run {
            if (isBlank()) {
                binding.textInputLayoutLanguage.error = getString(R.string.profile_field_mandatory)
            } else if (languageUIHelper.isLanguageInputValid(this)) {
                binding.textInputLayoutLanguage.error = null
                return false
            } else {
                binding.textInputLayoutLanguage.error = getString(R.string.profile_invalid_language)
            }
        }
        // Both the blank branch and the invalid branch fall through to here and report an error.
        return true
    }

    /**
     * Validates the gender input field and updates its error state.
     * Checks if the field is blank or if the input is not a valid gender description.
     * Sets an appropriate error message on the [TextInputLayout] if validation fails.
     *
     * @return `true` if the gender field has an error, `false` otherwise.
     */
    private fun updateGenderError(): Boolean {
        binding.autoCompleteGender.text.toString().run {
            if (isBlank()) {
                binding.textInputLayoutGender.error = getString(R.string.profile_field_mandatory)
            } else if (GenderUIHelper.isValidGenderDesc(this@FullProfileActivity, this)) {
                binding.textInputLayoutGender.error = null
                return false
            } else {
                binding.textInputLayoutGender.error = getString(R.string.profile_invalid_country)
            }
        }
        // Both the blank branch and the invalid branch fall through to here and report an error.
        return true
    }

    /**
     * Validates that the first name field is not blank.
     * Sets an error message if the field is empty.
     *
     * @return `true` if the first name field is blank (has an error), `false` otherwise.
     */
    private fun updateFirstNameError(): Boolean {
        // Whitespace-only input counts as empty.
        if (binding.editTextFirstName.text.isNullOrBlank()) {
            binding.textInputLayoutFirstName.error = getString(R.string.profile_field_mandatory)
            return true
        }
        binding.textInputLayoutFirstName.error = null
        return false
    }

    /**
     * Validates that the last name field is not blank.
     * Sets an error message if the field is empty.
     *
     * @return `true` if the last name field is blank (has an error), `false` otherwise.
     */
    private fun updateLastNameError(): Boolean {
        if (binding.editTextLastName.text.isNullOrBlank()) {
            binding.textInputLayoutLastName.error = getString(R.string.profile_field_mandatory)
            return true
        }
        binding.textInputLayoutLastName.error = null
        return false
    }

    /**
     * Scrolls the main view to the [TextInputLayout] of the first field that has an error.
     * A small offset is applied to make the error message slightly more visible.
     */
    private fun scrollToFirstFieldWithError() {
        // The first field with an error in this list order wins, which is independent of the order
        // in updateErrors.
        listOf(
            binding.textInputLayoutGender,
            binding.textInputLayoutFirstName,
            binding.textInputLayoutLastName,
            binding.textInputLayoutLanguage,
            binding.textInputLayoutCountry
        ).firstOrNull { it.error != null }?.let {
            val offset = 20
            // The offset is in pixels and clamped at 0. For example, top 15 scrolls to 0 and top
            // 300 scrolls to 280.
            binding.scrollViewMain.smoothScrollTo(0, max(0, it.top - offset))
        }
    }
}
