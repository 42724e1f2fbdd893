/*
 * Hosts the settings screen: it inflates a data-bound layout wired to a Koin-provided view model
 * and turns that view model's selection signals into navigation. Each of the six observers in
 * bindWithViewLifecycle maps one signal to one SettingsFragmentDirections action passed to
 * safeNavigate. The same method also supplies the localized unit-system labels that the view model
 * cannot resolve itself.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.viewmodel.SettingsViewModelable
import com.veldanix.databinding.FragmentSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : Fragment() {

    /**
     * Resolved lazily through Koin on first access, so it is shared by the binding and by the
     * observers.
     */
    private val viewModel: SettingsViewModelable by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DataBindingUtil.inflate<FragmentSettingsBinding>(
            inflater,
            R.layout.fragment_settings,
            container,
            false
        ).apply {
            // The label is needed because inside apply the bare name refers to the binding's own
            // viewModel property, not this fragment's.
            viewModel = this@SettingsFragment.viewModel
            // Using the view's lifecycle rather than the fragment's stops binding updates when the
            // view is destroyed, even though the fragment may live on in the back stack.
            lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until here because viewLifecycleOwner is only available once a view
        // exists.
        bindWithViewLifecycle()
    }

    private fun bindWithViewLifecycle() {
        // The observed value is ignored; any emission alone triggers the navigation.
        viewModel.imprintSelected.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToImprintFragment())
            }
        )
        viewModel.termsAndConditionsSelected.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToTermsAndConditionsFragment())
            }
        )
        viewModel.privacyPolicySelected.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToPrivacyPolicyFragment())
            }
        )
        viewModel.consentOnetrustSelected.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToConsentOnetrustFragment())
            }
        )
        viewModel.licenseInformationSelected.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToLicenseInformationFragment())
            }
        )
        viewModel.faqSelected.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().safeNavigate(SettingsFragmentDirections.actionSettingsFragmentToFaqFragment())
            }
        )
        // List order sets item positions: index 0 is metric and index 1 is imperial, so anything
        // that maps a selected position to a unit depends on this order.
        viewModel.unitSystemItems.value = listOf(
            getString(R.string.global_settings_units_type_metric),
            getString(R.string.global_settings_units_type_imperial)
        )
    }

}
