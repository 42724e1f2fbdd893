/*
 * Shows the saved suspension settings of one garage entry as a list and turns the user's actions
 * into navigation. The garage entry id and title come from the fragment arguments: the id also
 * parameterizes the Koin view model, and the title labels the toolbar. The view model exposes
 * click events and the saved list as LiveData, which are observed against the view lifecycle. The
 * list adapter reports row taps and deletes back into the view model, and navigation to the sag
 * assistant or the settings editor happens only through the view model's events.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.ui.adapter.SuspensionSettingsListAdapter
import com.veldanix.bikeapp.util.ThrottleClick
import com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel
import com.veldanix.databinding.FragmentSuspensionSettingsListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SuspensionSettingsListFragment : Fragment() {

    /**
     * Created lazily on first access in onCreateView, after the arguments are read, so
     * parametersOf receives the id from the arguments instead of null.
     */
    private val viewModel by viewModel<SuspensionSettingsListViewModel> { parametersOf(selectedGarageEntryId) }

    private var selectedGarageEntryId: String? = null
    private var selectedGarageEntryTitle: String? = null

    private var adapter: SuspensionSettingsListAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // This must run before viewModel is first touched below. Missing arguments or keys leave
        // both fields null.
        arguments?.let {
            selectedGarageEntryId =
                    it.getString("garageEntryId")
            selectedGarageEntryTitle =
                    it.getString("garageTitle")
        }

        val binding: FragmentSuspensionSettingsListBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_suspension_settings_list, container,
                false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).setupTitleAndNavigationOnClickListener(
                findNavController(),
                selectedGarageEntryTitle
        )

        setupList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.onSagAssistantClickedEvent.observe(viewLifecycleOwner, Observer {
            // Navigation happens only when both the id and the title are present; otherwise the
            // event is dropped silently.
            selectedGarageEntryId?.let { garageId ->
            selectedGarageEntryTitle?.let { garageTitle ->
                findNavController().safeNavigate(SuspensionSettingsListFragmentDirections.actionSuspensionSettingsListFragmentToSagAssistantFragment(garageId, garageTitle))
            } }
        })

        // The marker string fills the same suspensionSettingsId argument that a saved setting's id
        // fills below, so one destination receives either the marker or a real id.
        viewModel.onNewSettingsClickedEvent.observe(viewLifecycleOwner, Observer {
            selectedGarageEntryId?.let { garageId ->
            selectedGarageEntryTitle?.let { garageTitle ->
                findNavController().safeNavigate(
                        SuspensionSettingsListFragmentDirections.actionSuspensionSettingsListFragmentToSuspensionSettingsFragment(
                                garageId,
                                garageTitle,
                                "NEW_SUSPENSION_SETTING"
                        )
                )

            } }
        })

        viewModel.onSavedSuspensionClickedEvent.observe(viewLifecycleOwner, Observer { settingsId ->
            selectedGarageEntryId?.let { garageId ->
            selectedGarageEntryTitle?.let { garageTitle ->

                findNavController().safeNavigate(
                        SuspensionSettingsListFragmentDirections.actionSuspensionSettingsListFragmentToSuspensionSettingsFragment(
                                garageId,
                                garageTitle,
                                settingsId
                        )
                )
            } }
        })

        // Replaces the whole list and redraws every row. While the adapter is null the update is
        // skipped.
        viewModel.savedSettingsList.observe(viewLifecycleOwner, Observer { suspensionSettings ->
            adapter?.items = suspensionSettings
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the screens this fragment navigates to.
        // postValue hands the null value to the main thread later instead of setting it at once.
        viewModel.onReloadNeeded.postValue(null)
    }

    private fun setupList() {
        // A new adapter is built for each view. Its selectedItem and deletedItem streams are
        // observed with the view lifecycle, so they stop when the view does.
        adapter = SuspensionSettingsListAdapter()

        adapter?.selectedItem?.observe(viewLifecycleOwner, Observer { settingsId ->
            ThrottleClick.runIfCanProceed {
                viewModel.onSavedSettingClicked(settingsId)
            }
        })
        adapter?.deletedItem?.observe(viewLifecycleOwner, Observer {settingsId ->
            ThrottleClick.runIfCanProceed {
                viewModel.onDeleteSettingClicked(settingsId)
                adapter?.items = listOf()
            }
        })
        // requireView succeeds here because setupList is only called from onViewCreated, once the
        // view exists.
        requireView().findViewById<RecyclerView>(R.id.savedSettingsRecyclerView).adapter =
                adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter together with the view. The next onViewCreated builds a fresh one
        // through setupList.
        adapter = null
    }
}
