/*
 * Shows app diagnostics for one garage entry. onCreateView copies the entry id and title from the
 * fragment arguments, inflates the data-bound layout and gives it the Koin-provided view model,
 * and onViewCreated then sets the toolbar title and its navigation click handling. The arguments
 * must be read before the view model is first touched, because the view model is built with the
 * entry id as its parameter.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.viewmodel.AppDiagnosticsViewModel
import com.veldanix.databinding.FragmentAppDiagnosticsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AppDiagnosticsFragment : Fragment() {

    private var garageEntryId: String? = null
    private var garageEntryTitle: String? = null

    /**
     * Koin creates this lazily on first access, and parametersOf reads garageEntryId at that
     * moment. Its first use comes after the arguments are copied in onCreateView, so it gets the
     * real id rather than null.
     */
    private val viewModel: AppDiagnosticsViewModel by viewModel { parametersOf(garageEntryId) }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            garageEntryId = it.getString("garageEntryId")
            garageEntryTitle = it.getString("garageTitle")
        }
        val binding = DataBindingUtil.inflate<FragmentAppDiagnosticsBinding>(inflater, R.layout.fragment_app_diagnostics, container, false)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The title is null when the "garageTitle" argument is absent.
        toolbar.setupTitleAndNavigationOnClickListener(findNavController(), garageEntryTitle)
    }
}
