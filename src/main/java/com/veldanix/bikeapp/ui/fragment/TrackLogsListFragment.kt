/*
 * Shows a garage's track logs in a list and turns list taps, sync progress and sync errors into
 * navigation and dialogs. Arguments are read in onCreateView before the view model is first
 * touched, because the lazily created view model receives garageId through parametersOf. The
 * adapter's selected and deleted items go to the view model, and the view model's LiveData in turn
 * drive navigation to the detail screen, the list contents and the progress dialog. Progress state
 * is shared with the dialog through an activity-scoped view model, whose dismissedSuccessfully
 * event triggers the error check once a sync ends.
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
import com.veldanix.bikeapp.ui.adapter.TrackLogsListAdapter
import com.veldanix.bikeapp.util.ThrottleClick
import com.veldanix.bikeapp.viewmodel.TrackLogsListViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularDeterminateProgressDialogStateViewModel
import com.veldanix.databinding.FragmentTrackLogsListBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TrackLogsListFragment: Fragment() {

    /**
     * Created in setupList and set back to null in onDestroyView, so it exists only while the view
     * does; the observers reach it through safe calls for that reason.
     */
    var adapter: TrackLogsListAdapter? = null

    private var garageId: String? = null
    private var selectedGarageTitle: String? = null

    /**
     * Lazy: parametersOf(garageId) is evaluated on first access, which is the binding assignment
     * in onCreateView after the arguments are read; touching it earlier would pass a null
     * garageId.
     */
    internal val viewModel by viewModel<TrackLogsListViewModel> { parametersOf(garageId) }
    /**
     * sharedViewModel is scoped to the activity, so the progress dialog fragment works with this
     * same instance.
     */
    private val circularDeterminateProgressDialogStateViewModel by sharedViewModel<CircularDeterminateProgressDialogStateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing key leaves the field null, which later stops navigation to the detail screen.
        arguments?.let {
            garageId = it.getString("garageEntryId")
            selectedGarageTitle = it.getString("garageTitle")
        }

        val binding = DataBindingUtil.inflate<FragmentTrackLogsListBinding>(
            inflater, R.layout.fragment_track_logs_list, container, false)

        binding.viewModel = viewModel
        // Lets binding expressions in the layout observe LiveData from the view model.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupTitleAndNavigationOnClickListener(findNavController(), selectedGarageTitle)

        setupList()
    }

    private fun setupList() {
        adapter = TrackLogsListAdapter(viewModel.engineMapRepository)

        // Observe selection and move to detail screen
        adapter?.selectedItem?.observe(viewLifecycleOwner, Observer {
            // Each emission reaches the view model only when ThrottleClick.runIfCanProceed lets
            // the block run.
            ThrottleClick.runIfCanProceed {
                viewModel.onLogEntryClicked(it)
            }
        })

        adapter?.deletedItem?.observe(viewLifecycleOwner, Observer {
            ThrottleClick.runIfCanProceed {
                viewModel.onDeleteLogEntry(it)
            }
        })

        // The observers above are registered before the adapter is attached to the list.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.savedSettingsRecyclerView)
        recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupTitleAndNavigationOnClickListener(findNavController(), selectedGarageTitle)

        // Navigates only when garageId, ccuDeviceId and the title are all non-null; if any is
        // null, for example because garageEntryId was absent from the arguments, the selection is
        // ignored.
        viewModel.logEntrySelected.observe(viewLifecycleOwner, Observer { logEntryId ->
            val gId = garageId
            val cId = viewModel.ccuDeviceId
            val title = selectedGarageTitle
            if (gId != null && cId != null && title != null) {
                findNavController().safeNavigate(
                    TrackLogsListFragmentDirections.actionTrackLogsListFragmentToTrackLogDetailsFragment(
                        gId,
                        cId,
                        title,
                        logEntryId
                    )
                )
            }
        })

        viewModel.logsListLive.observe(viewLifecycleOwner, Observer { logs ->
            logs?.let {
                // toList hands the adapter a new list rather than the LiveData's own collection; a
                // null value leaves the current items unchanged.
                adapter?.items = it.toList()
            }
        })

        viewModel.syncInProgress.observe(viewLifecycleOwner, Observer { syncInProgress ->
            if (syncInProgress) {
                // The visible flag is set only when canNavigate accepts the dialog action, so the
                // shared state is not marked visible if the dialog cannot be opened.
                if (findNavController().canNavigate(
                        TrackLogsListFragmentDirections.actionTrackLogsListFragmentToCircularDeterminateProgressDialogFragment()
                    )
                ) {
                    circularDeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(true)
                    findNavController().safeNavigate(
                        TrackLogsListFragmentDirections.actionTrackLogsListFragmentToCircularDeterminateProgressDialogFragment()
                    )
                }
            } else {
                // Ending a sync hides the dialog and fires dismissedSuccessfully, which runs the
                // error check registered below.
                circularDeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(false)
                circularDeterminateProgressDialogStateViewModel.dismissedSuccessfully.postCall()
            }


        })


        viewModel.bikeNotConnected.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(
                TrackLogsListFragmentDirections.actionGlobalNotConnectedDialog()
            )
        })
        viewModel.progressPercentage.observe(viewLifecycleOwner, Observer {
            circularDeterminateProgressDialogStateViewModel.percentage.postValue(it)
        })
        // Shows the error dialog only when syncError is set; the message is looked up by the
        // response code as a string, so a code of 404 is looked up with the key "404".
        circularDeterminateProgressDialogStateViewModel.dismissedSuccessfully.observe(
            viewLifecycleOwner, Observer {
                if (viewModel.syncError != null) ErrorDialog(context).show(
                    getString(R.string.download_error_title), Helper.getResString(
                        context,
                        viewModel.syncError!!.responseCode.toString()
                    ), getString(R.string.button_close)
                )
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the adapter is released here together with the
        // view.
        adapter = null
    }

}
