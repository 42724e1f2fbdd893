/*
 * Shows a garage entry's saved engine maps in a list and turns the view model's events into
 * navigation and dialogs. Garage id and title are read from the arguments in onCreateView, before
 * the lazily created view model first reads garageId as its parameter. onViewCreated then sets up
 * the toolbar and list adapter, and onActivityCreated subscribes to the view model's LiveData.
 * Taps on list items are throttled and sent back to the view model, which answers with events that
 * this fragment routes. A progress dialog state view model, shared through the activity scope,
 * links the end of a sync to the reset-ECU result dialogs.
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
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.dialogs.Helper
import com.veldanix.bikeapp.extension.androidx.navigation.canNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.ui.NavigationActionQueue
import com.veldanix.bikeapp.ui.NavigationActionQueueImpl
import com.veldanix.bikeapp.ui.adapter.EngineMapsListAdapter
import com.veldanix.bikeapp.util.ThrottleClick
import com.veldanix.bikeapp.viewmodel.EngineMapListViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressDialogStateViewModel
import com.veldanix.databinding.FragmentEngineMapListBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EngineMapListFragment : Fragment() {
    private var garageId: String? = null

    private var selectedGarageTitle: String? = null

    /**
     * The parameter block runs on first access, so garageId must already be set by then; that
     * first access is the binding assignment in onCreateView.
     */
    internal val viewModel by viewModel<EngineMapListViewModel> { parametersOf(garageId) }

    private val circularIndeterminateProgressDialogStateViewModel by sharedViewModel<CircularIndeterminateProgressDialogStateViewModel>()

    var adapter: EngineMapsListAdapter? = null

    /**
     * Holds navigation actions that could not run when requested, such as the progress dialog
     * while the current destination cannot reach it.
     */
    private val naviQueue: NavigationActionQueue = NavigationActionQueueImpl()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the binding touches viewModel, so the view model is created with the real
        // garageId rather than null.
        arguments?.let {
            garageId = it.getString("garageEntryId")
            selectedGarageTitle = it.getString("garageTitle")
        }

        // Inflate the layout for this fragment
        return DataBindingUtil.inflate<FragmentEngineMapListBinding>(
            inflater,
            R.layout.fragment_engine_map_list, container, false
        ).apply {
            viewModel = this@EngineMapListFragment.viewModel
            // specify the fragment's view as the lifecycle owner
            lifecycleOwner = this@EngineMapListFragment.viewLifecycleOwner

        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupList must run here, before onActivityCreated adds the observers, because the
        // settings-list observer writes into adapter and silently skips the update while adapter
        // is null.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setupTitleAndNavigationOnClickListener(findNavController(), selectedGarageTitle)
        setupList()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Navigation only happens when both the id and the title arguments are present, otherwise
        // the event is ignored. NEW_ENGINE_MAP fills the slot where the saved-map handler below
        // passes a map's id.
        viewModel.createNewSettingsEvent.observe(viewLifecycleOwner, Observer {
            garageId?.let { garageId ->
                selectedGarageTitle?.let { garageTitle ->
                    val options = EngineMapListFragmentDirections.actionEngineSettingsListFragmentToEngineSettingsFragment(
                        garageId,
                        garageTitle,
                        "NEW_ENGINE_MAP"
                    )
                    findNavController().safeNavigate(options)
                }
            }
        })
        viewModel.savedMapSelectedEvent.observe(viewLifecycleOwner, Observer { id ->
            garageId?.let { garageId ->
                selectedGarageTitle?.let { garageTitle ->
                findNavController().safeNavigate(EngineMapListFragmentDirections.actionEngineSettingsListFragmentToEngineSettingsFragment(
                    garageId,
                    garageTitle,
                    id
                )) }
            }
        })

        // hasLastUploaded is assigned before items, so the new flag is already in place when the
        // items are replaced.
        viewModel.savedSettingsListLive.observe(viewLifecycleOwner) { state ->
            adapter?.also { adapter ->
                adapter.hasLastUploaded = state.hasLastUploaded
                adapter.items = state.settings
            }
        }
        viewModel.ustMappingError.observe(viewLifecycleOwner) {
            ErrorDialog(context).show(
                getString(R.string.upload_error_title),
                it,
                getString(R.string.button_close)
            )
        }
        viewModel.bikeNotConnectedAction.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(EngineMapListFragmentDirections.actionGlobalNotConnectedDialog())
        }
        circularIndeterminateProgressDialogStateViewModel.dismissedSuccessfully.observe(
            viewLifecycleOwner
        ) {
            // Success is checked before the error, and if neither is set nothing is shown. The
            // error text is looked up by the response code turned into a string.
            if (viewModel.resetEcuSuccess) {
                findNavController().safeNavigate(EngineMapListFragmentDirections.actionEngineSettingsListFragmentToResetEcuSuccessDialog())
            } else if (viewModel.resetEcuError != null) {
                ErrorDialog(context).show(getString(R.string.upload_error_title), Helper.getResString(context, viewModel.resetEcuError!!.responseCode.toString()),getString(R.string.button_close))
            }
        }

        // When true, the visible flag is posted before navigating, but only if the progress dialog
        // is reachable from here; otherwise the directions are queued. When false, the flag is
        // cleared and dismissedSuccessfully fires, which triggers the reset-ECU result check
        // above.
        viewModel.syncInProgress.observe(viewLifecycleOwner) {
                if (it) {
                    val directions =
                        EngineMapListFragmentDirections.actionGlobalIndeterminateProgressDialog()
                    if (findNavController().canNavigate(directions)) {
                        circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(
                            true
                        )
                        findNavController().safeNavigate(directions)
                    } else {
                        naviQueue.enqueueAction(directions)
                    }
                } else {
                    circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(
                        false
                    )
                    circularIndeterminateProgressDialogStateViewModel.dismissedSuccessfully.postCall()
                }
            }
viewModel.handlebarInfoDialogRequested.observe(viewLifecycleOwner ){
    findNavController().safeNavigate(EngineMapListFragmentDirections.actionEngineSettingsListFragmentToHandlebarInfoDialogFragment())
}
    }

    /**
     * Builds a fresh adapter for each view and routes its selected and deleted item LiveData to
     * the view model; ThrottleClick lets a burst of rapid taps act only once.
     */
    private fun setupList() {
        adapter = EngineMapsListAdapter()
        adapter?.selectedItem?.observe(viewLifecycleOwner, Observer {
            ThrottleClick.runIfCanProceed {
                viewModel.onSavedSettingClicked(it)
            }
        })

        adapter?.deletedItem?.observe(viewLifecycleOwner, Observer {
            ThrottleClick.runIfCanProceed {
                viewModel.onDeleteSettingClicked(it)
            }
        })
        requireView()
            .findViewById<RecyclerView>(R.id.savedSettingsRecyclerView)
            .apply {
                // The qualified this is needed because inside apply a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@EngineMapListFragment.adapter
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter with the view, and the next onViewCreated creates a new one;
        // observers that fire while it is null make no update.
        adapter = null
    }
}
