/*
 * Shows a list of bike errors for one garage entry and puts up a progress dialog while a vehicle
 * status sync runs. The entry id and title come from the fragment arguments, and they must be read
 * before the view model is first touched. Sync state is observed for the life of the view. When
 * the progress dialog cannot be opened right away, its navigation action is queued. A destination
 * listener replays the queued action once this fragment is the current destination again.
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
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.dialogs.Helper
import com.veldanix.bikeapp.extension.androidx.navigation.canNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.ui.NavigationActionQueue
import com.veldanix.bikeapp.ui.NavigationActionQueueImpl
import com.veldanix.bikeapp.ui.adapter.BikeErrorsListAdapterLive
import com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressDialogStateViewModel
import com.veldanix.databinding.FragmentOperatingConditionBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * A fragment showing the list of bike errors of the selected garage entry.
 */
class OperatingConditionFragment : Fragment() {
    /**
     * Created on first access, which happens in onCreateView after the arguments are read, so
     * parametersOf receives the entry id rather than null.
     */
    private val viewModel: OperatingConditionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OperatingConditionViewModel>(
            parameters = { parametersOf(selectedGarageEntryId) }
        )
    }

    /**
     * Resolved from the Koin lifecycle scope when the fragment is constructed, not lazily.
     */
    private var bikeErrorsListAdapter: BikeErrorsListAdapterLive = lifecycleScope.get()

    private val naviQueue: NavigationActionQueue = NavigationActionQueueImpl()

    /**
     * Obtained as a shared view model, so other destinations can observe the same dialog
     * visibility flag.
     */
    private val circularIndeterminateProgressDialogStateViewModel: CircularIndeterminateProgressDialogStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<CircularIndeterminateProgressDialogStateViewModel>()
    }

    private var selectedGarageEntryId: String? = null
    private var selectedGarageEntryTitle: String? = null

    private val onDestinationChangedNaviQueueListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id != com.veldanix.R.id.operatingConditionFragment) return@OnDestinationChangedListener
            // The action is peeked and then removed, so each queued action is handled at most
            // once.
            val directions = naviQueue.peekAction()
            if (directions != null) {
                naviQueue.dequeAction()
                // The dequeued action is only navigated if the sync is still running when this
                // destination returns.
                if (viewModel.vehicleStatusSyncInProgress.value == true) {
                    circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(true)
                    findNavController().safeNavigate(directions)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without arguments both fields stay null, and the toolbar receives a null title.
        arguments?.let {
            selectedGarageEntryId = it.getString("garageEntryId")
            selectedGarageEntryTitle = it.getString("garageTitle")
        }


        val binding = DataBindingUtil.inflate<FragmentOperatingConditionBinding>(
            inflater,
            com.veldanix.R.layout.fragment_operating_condition,
            container,
            false
        )

        // Binding the view model here triggers its lazy creation.
        binding.viewModel = viewModel
        binding.adapter = bikeErrorsListAdapter
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added here and removed in onDestroyView, so a recreated view never registers the
        // listener twice.
        findNavController().addOnDestinationChangedListener(onDestinationChangedNaviQueueListener)
        val toolbar = requireView().findViewById<Toolbar>(com.veldanix.R.id.toolbar)
        toolbar.setupTitleAndNavigationOnClickListener(findNavController(), selectedGarageEntryTitle)

        bindWithViewLifecycle()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        findNavController().removeOnDestinationChangedListener(onDestinationChangedNaviQueueListener)
    }

    private fun bindWithViewLifecycle() {
        viewModel.bikeErrors.observe(viewLifecycleOwner, Observer { bikeErrors ->
            bikeErrorsListAdapter.items = bikeErrors
            // Redraws the whole list for every emission.
            bikeErrorsListAdapter.notifyDataSetChanged()
        })

        viewModel.vehicleStatusSyncInProgress.observe(
            viewLifecycleOwner,
            Observer { vehicleStatusSyncInProgress ->
                if (vehicleStatusSyncInProgress == true) {
                    // For example, if another destination such as a dialog is current, canNavigate
                    // fails and the action is queued for the listener to replay later.
                    if (findNavController().canNavigate(OperatingConditionFragmentDirections.actionGlobalIndeterminateProgressDialog())) {
                        circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(
                            true
                        )
                        findNavController().safeNavigate(OperatingConditionFragmentDirections.actionGlobalIndeterminateProgressDialog())
                    } else {
                        naviQueue.enqueueAction(OperatingConditionFragmentDirections.actionGlobalIndeterminateProgressDialog())
                    }
                } else {

                    // Any value other than true, including null, hides the dialog through the
                    // shared flag.
                    circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(
                        false
                    )
                }
            })


        // The response code is turned into a string and passed to Helper.getResString, which looks
        // up the message shown in the dialog.
        viewModel.resultError.observe(viewLifecycleOwner, Observer { result ->
            val errorDialog = ErrorDialog(context)
            errorDialog.show(
                getString(com.veldanix.R.string.operating_sync_error),
                Helper.getResString(context, result.responseCode.toString()),
                getString(com.veldanix.R.string.button_close)
            )
        })

    }
}
