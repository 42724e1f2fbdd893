/*
 * Shows and edits one engine map of a garage entry. User input goes to EngineMapViewModel, and the
 * view model's LiveData events come back as navigation, dialogs, keyboard changes and toolbar
 * state. The garage id, map id and garage title come from the fragment arguments and must be read
 * before the lazily created view model is first touched, because the two ids are its construction
 * parameters. Dialogs that cannot open at once, because the action is not valid from the current
 * destination, wait in a navigation queue and are replayed by a destination listener when this
 * screen is current again. Shared view models carry state and confirmations between this screen
 * and its dialogs.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.dialogs.Helper
import com.veldanix.bikeapp.extension.androidx.fragment.app.hideKeyboardClearFocus
import com.veldanix.bikeapp.extension.androidx.fragment.app.showKeyboardRequestFocus
import com.veldanix.bikeapp.extension.androidx.navigation.canNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.NavigationActionQueue
import com.veldanix.bikeapp.ui.NavigationActionQueueImpl
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText
import com.veldanix.bikeapp.util.ThrottleClick
import com.veldanix.bikeapp.viewmodel.EngineMapViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressDialogStateViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedMapNameSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedEngineSettingsSharedViewModel
import com.veldanix.databinding.FragmentEngineMapBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EngineMapFragment : Fragment() {

    /**
     * Resolved lazily and typed as nullable, so every log call below goes through a safe call.
     */
    private val logger: Logger? by inject<Logger>()

    init {
        // All later log lines from this instance are tagged with the concrete class name.
        logger?.tag = this::class.java.simpleName
        logger?.verbose("init")
    }

    /**
     * These stay empty until onCreateView reads the arguments, and an argument that is absent also
     * leaves its field empty.
     */
    private var selectedGarageId = ""
    private var selectedEngineMapId = ""
    private var selectedGarageTitle = ""
    /**
     * Created lazily with the garage and map ids as parameters. Its first read must therefore come
     * after onCreateView has filled those ids, and the binding assignment in onCreateView is that
     * first read.
     */
    internal val viewModel: EngineMapViewModel by viewModel { parametersOf(selectedGarageId, selectedEngineMapId) }
    /**
     * Activity-scoped and shared with the progress dialog, so mutableIsVisible posted here is
     * state the dialog side can observe.
     */
    private val circularIndeterminateProgressDialogStateViewModel by sharedViewModel<CircularIndeterminateProgressDialogStateViewModel>()
    private val notSavedSharedViewModel by sharedViewModel<NotSavedEngineSettingsSharedViewModel>()
    /**
     * Carries whether the duplicate-name dialog was opened from an upload or a save, and hands
     * that flag back on confirm.
     */
    private val duplicatedMapNameSharedViewModel by sharedViewModel<DuplicatedMapNameSharedViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            selectedGarageId = it.getString("garageEntryId") ?: ""
            selectedGarageTitle = it.getString("garageTitle") ?: ""
            selectedEngineMapId = it.getString("engineMapId") ?: ""
        }

        val binding = DataBindingUtil.inflate<FragmentEngineMapBinding>(
            inflater,
            R.layout.fragment_engine_map,
            container,
            false
        )
        binding.viewModel = viewModel
        // Lets the layout's LiveData bindings follow the view's lifecycle rather than the
        // fragment's longer one.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Keeps the last callback added to the dispatcher, so a later return to this destination
     * replaces it instead of stacking a second one.
     */
    private var registeredBackPressedCallback: OnBackPressedCallback? = null

    // runs queued navigation once this fragment is the current destination again
    private val onDestinationChangedNaviQueueListener =
        NavController.OnDestinationChangedListener { _, destination: NavDestination, _ ->
            if (destination.id == R.id.engineSettingsFragment) {
                // Only one queued action is replayed per destination change. Peeking and then
                // dequeuing removes the item even when the progress branch below drops it.
                naviQueue.peekAction()?.let {
                    naviQueue.dequeAction()
                    if (it.actionId != R.id.action_global_indeterminateProgressDialog) {
                        findNavController().safeNavigate(it)
                    } else if (viewModel.syncInProgress.value == true) {
                        circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(true)
                        findNavController().safeNavigate(it)
                    }
                }
                // back presses are routed to the view model while this fragment is shown
                val onBackPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        ThrottleClick.runIfCanProceed { this@EngineMapFragment.onBackPressed() }
                    }
                }
                registeredBackPressedCallback?.remove()
                registeredBackPressedCallback = onBackPressedCallback
                // Registered with this fragment as lifecycle owner, so the dispatcher also drops
                // the callback once the fragment is destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(this@EngineMapFragment, onBackPressedCallback)
            } else {
                // Any other destination, such as a dialog opened on top, takes the keyboard and
                // focus away from both text fields.
                hideKeyboardClearFocus(requireView().findViewById<AppEditTextLayout>(R.id.mappingNameEditText))
                hideKeyboardClearFocus(requireView().findViewById<BackEventAwareEditText>(R.id.personalNotesEditText))
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removed again in onDestroyView. The listener calls requireView, which throws when no
        // view exists, so it must not outlive the view.
        findNavController().addOnDestinationChangedListener(onDestinationChangedNaviQueueListener)

        viewModel.motorTuningUstParams.observe(viewLifecycleOwner, { motorTuningUstParams ->
            if (findNavController().canNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToUploadedMappingSuccessDialog())) {
                findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToUploadedMappingSuccessDialog())
            } else {
                naviQueue.enqueueAction(EngineMapFragmentDirections.actionEngineSettingsFragmentToUploadedMappingSuccessDialog())
            }
        })

        viewModel.uploadError.observe(viewLifecycleOwner, { mappingUpload ->
            val errorDialog = ErrorDialog(context)
            errorDialog.show(
                getString(R.string.upload_error_title),
                Helper.getResString(context, mappingUpload.responseCode.toString()),
                getString(R.string.button_close)
            )
        })

        viewModel.ustMappingError.observe(viewLifecycleOwner, { errorMsg ->
            val errorDialog = ErrorDialog(context)
            errorDialog.show(
                getString(R.string.upload_error_title),
                errorMsg,
                getString(R.string.button_close)
            )
        })

        viewModel.bikeNotConnected.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(EngineMapFragmentDirections.actionGlobalNotConnectedDialog())
        })

        viewModel.bikeNotConnectedWithUstInfo.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToNotConnectedUstInformationFragment())
        })

        viewModel.tractionInfoImageButtonSelected.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToTractionInformationDialogFragment())
        })
        viewModel.trackTypeInfoImageButtonSelected.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToTrackTypeInformationDialogFragment())
        })
        viewModel.trackConditionInfoImageButtonSelected.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToTrackConditionInformationDialogFragment())
        })
        viewModel.engineMappingInfoImageButtonSelected.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToEngineMappingInformationDialogFragment())
        })
        viewModel.engineBrakeInfoImageButtonSelected.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToEngineBrakeInformationDialogFragment())
        })
        viewModel.throttleResponseInfoImageButtonSelected.observe(viewLifecycleOwner, {
            navigateToInfoDialog(R.string.ust_throttle_response_label, R.string.throttle_response_help_text)
        })
        viewModel.launchControlInfoImageButtonSelected.observe(viewLifecycleOwner, {
            navigateToInfoDialog(R.string.ust_launch_control_label, R.string.launch_control_help_text)
        })
        viewModel.syncInProgress.observe(viewLifecycleOwner, { syncInProgress ->
            if (syncInProgress) {
                // Same pattern as the success dialog: open the spinner now if the action is valid,
                // otherwise queue it for the destination listener to replay.
                if (findNavController().canNavigate(EngineMapFragmentDirections.actionGlobalIndeterminateProgressDialog())) {
                    // The shared flag is set before the dialog opens. The false branch below only
                    // posts false, so closing is left to whatever observes that flag.
                    circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(true)
                    findNavController().safeNavigate(EngineMapFragmentDirections.actionGlobalIndeterminateProgressDialog())
                } else {
                    naviQueue.enqueueAction(EngineMapFragmentDirections.actionGlobalIndeterminateProgressDialog())
                }
            } else {
                circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.postValue(false)
            }
        })
        circularIndeterminateProgressDialogStateViewModel.dismissedSuccessfully.observe(viewLifecycleOwner) {
            logger?.verbose("init")
        }
        viewModel.backPressedEvent.observe(viewLifecycleOwner, { editsWereMade ->
            if (editsWereMade) {
                // With edits, the not-saved dialog opens only when that action is valid from the
                // current destination; otherwise the press does nothing. Without edits, the screen
                // is left at once.
                if (findNavController().canNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToNotSavedMapDialogFragment())) {
                    findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToNotSavedMapDialogFragment())
                }
            } else {
                findNavController().navigateUp()
            }
        })

        viewModel.saveButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
            toolbar.menu.apply {
                // The menu may still be empty when this fires. The save entry is taken to be the
                // first menu item.
                if (size() > 0) {
                    getItem(0).isEnabled = isEnabled
                }
            }
        }

        // Confirming in the not-saved dialog leaves the screen without saving.
        notSavedSharedViewModel.onConfirmButtonSelected.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.mappingNameConfirmed.observe(viewLifecycleOwner) {
            hideKeyboardClearFocus(requireView().findViewById<AppEditTextLayout>(R.id.mappingNameEditText))
        }
        viewModel.mappingNameFocusRequested.observe(viewLifecycleOwner) {
            showKeyboardRequestFocus(requireView().findViewById<AppEditTextLayout>(R.id.mappingNameEditText))
        }
        viewModel.nameDuplicatedDialogRequested.observe(viewLifecycleOwner) { isUpload ->
            duplicatedMapNameSharedViewModel.isUploadFlow = isUpload
            findNavController().safeNavigate(EngineMapFragmentDirections.actionEngineSettingsFragmentToDuplicatedMapNameDialogFragment())
        }
        duplicatedMapNameSharedViewModel.onConfirmButtonSelected.observe(viewLifecycleOwner) { isUpload ->
            if (isUpload) {
                // The flag picks the path to resume: true continues the upload, false continues
                // the save.
                viewModel.onUploadDuplicated()
            } else {
                viewModel.onSaveDuplicated()
            }
        }

        viewModel.saveSucceededEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        viewModel.isUploadButtonVisible.observe(viewLifecycleOwner) { visibility ->
            if (visibility == View.GONE) {
                // Waits 800 ms, then scrolls to the bottom. The view is fetched again through the
                // nullable view, so if it is destroyed in the meantime the scroll is skipped
                // instead of throwing.
                requireView().findViewById<ScrollView>(R.id.scrollView).postDelayed({
                    view?.findViewById<ScrollView>(R.id.scrollView)?.fullScroll(ScrollView.FOCUS_DOWN)
                }, 800)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).also {
            // Toolbar navigation goes through the same back handling as the system back button, so
            // unsaved edits are checked either way.
            it.setupTitleAndNavigationOnClickListener(findNavController(), selectedGarageTitle) {
                onBackPressed()
            }

            it.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.menu_user_settings_save -> {
                        // Throttled like the back callback, so rapid taps do not start several
                        // saves. Returning true marks the item as handled.
                        ThrottleClick.runIfCanProceed {
                            viewModel.onSaveClicked()
                        }
                        true
                    }
                    else -> false
                }
            }

            requireView().findViewById<AppEditTextLayout>(R.id.mappingNameEditText).also {
                it.setLifecycleOwner(viewLifecycleOwner)
            }

            requireView().findViewById<BackEventAwareEditText>(R.id.personalNotesEditText)
                .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.onPersonalNotesClicked()
                } else {
                    viewModel.onPersonalNotesEditConfirmed()
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Keeps the keyboard from staying up over whatever replaces this screen while the notes
        // field is focused.
        hideKeyboardClearFocus(requireView().findViewById<BackEventAwareEditText>(R.id.personalNotesEditText))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onActivityCreated, so a recreated view does not leave an
        // old listener attached to the controller.
        findNavController().removeOnDestinationChangedListener(onDestinationChangedNaviQueueListener)
    }

    internal fun onBackPressed() {
        // Both the system back callback and the toolbar navigation end here. The view model
        // answers through backPressedEvent, which decides between the not-saved dialog and
        // navigating up.
        viewModel.onBackPressed()
    }

    private fun navigateToInfoDialog(title: Int, contentDescription: Int) {
        // Passes the two string resource ids as navigation arguments to a generic one-button info
        // dialog.
        findNavController().safeNavigate(
            EngineMapFragmentDirections.actionEngineSettingsFragmentToNavArgsOneButtonInfoDialogFragment(
                title,
                contentDescription
            )
        )
    }

    /**
     * Filled by observers when an action is not valid from the current destination, and drained
     * one item per return to this screen. The listener reads it only when invoked, after
     * construction has finished.
     */
    private val naviQueue: NavigationActionQueue = NavigationActionQueueImpl()
}
