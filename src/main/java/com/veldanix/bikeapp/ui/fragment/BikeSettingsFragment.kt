/*
 * Shows the settings screen for one garage entry, whose id and title come from the fragment
 * arguments; the id is passed to the Koin view model when that view model is first created. The
 * view model's LiveData events drive the screen: toolbar title, back blocking, dialogs and
 * navigation to sub-screens. A progress dialog is shown through a shared view model. When the
 * progress dialog can't be opened from the current destination, its action is queued and replayed
 * once this fragment is the destination again. Arguments must be read before the view model is
 * first touched.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

import com.veldanix.R
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.dialogs.Helper
import com.veldanix.bikeapp.extension.androidx.fragment.app.hideKeyboardClearFocus
import com.veldanix.bikeapp.extension.androidx.navigation.canNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.NavigationActionQueue
import com.veldanix.bikeapp.ui.NavigationActionQueueImpl
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressDialogStateViewModel
import com.veldanix.bikeapp.viewmodel.dialog.RemoveBikeDialogSharedViewModel
import com.veldanix.databinding.FragmentBikeSettingsBinding

import java.lang.ref.WeakReference

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BikeSettingsFragment : Fragment() {

    /**
     * Starts disabled, so back works normally; the screenEnabled observer turns it on to swallow
     * back presses while the screen is disabled.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    private val removeBikeSharedViewModel by sharedViewModel<RemoveBikeDialogSharedViewModel>()
    private val circularIndeterminateProgressDialogStateViewModel by sharedViewModel<CircularIndeterminateProgressDialogStateViewModel>()
    /**
     * Holds navigation actions that could not run yet; the destination listener below replays
     * them, one per return to this fragment.
     */
    private val naviQueue: NavigationActionQueue = NavigationActionQueueImpl()
    private val logger by inject<Logger>()
    /**
     * Set in onCreateView from the "garageEntryId" argument, and read by the view model's
     * parameter lambda the first time viewModel is accessed.
     */
    private var selectedGarageEntryId: String? = null
    private var selectedGarageEntryTitle: String? = null
    /**
     * Holds the one-shot keyboard listener so that it can remove itself; null once it has done so.
     */
    private var onDestinationChangedListener: NavController.OnDestinationChangedListener? = null
    /**
     * Created lazily, so parametersOf reads selectedGarageEntryId only at first access, not at
     * construction.
     */
    private val viewModel by viewModel<BikeSettingsViewModel> {
        parametersOf(selectedGarageEntryId)
    }

    /**
     * Runs the next queued navigation action once this fragment becomes the current destination.
     */
    private val onDestinationChangedNaviQueueListener =
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // Ignores changes to any other destination, such as a dialog opening on top of
                // this screen.
                if (destination.id != R.id.bikeSettingsFragment) {
                    return
                }

                // The action is dequeued even when the progress indicator has since turned off, so
                // a stale progress dialog is dropped rather than shown later.
                naviQueue.peekAction()?.let { action ->
                    naviQueue.dequeAction()
                    if (viewModel.progressIndicatorVisibility.value == true) {
                        // Marks the shared state visible before navigating, so the dialog starts
                        // with the state already set.
                        circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.value = true
                        findNavController().safeNavigate(action)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.tag = this::class.java.simpleName
        onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                logger.debug("Back pressed on blocked screen")
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        onBackPressedCallback?.let { callback ->
            requireActivity().onBackPressedDispatcher.addCallback(
                this@BikeSettingsFragment,
                callback
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the binding's apply block below, which is normally the first access to
        // viewModel and so fixes the id it receives.
        arguments?.let { bundle ->
            selectedGarageEntryId = bundle.getString("garageEntryId")
            selectedGarageEntryTitle = bundle.getString("garageTitle")
        }

        return DataBindingUtil.inflate<FragmentBikeSettingsBinding>(
            inflater,
            R.layout.fragment_bike_settings,
            container,
            false
        ).apply {
            viewModel = this@BikeSettingsFragment.viewModel
            // Lets the layout's LiveData bindings update only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the argument title at once; the pageTitle observer replaces it when the view model
        // emits one.
        requireView().findViewById<Toolbar>(R.id.toolbar).setupTitleAndNavigationOnClickListener(
            findNavController(),
            selectedGarageEntryTitle
        )
        bindWithViewLifecycle()
        setUpHideKeyboardOnDestinationChanged()
        // Gives the nickname field the view lifecycle rather than the fragment's, so its observers
        // end with the view.
        requireView().findViewById<AppEditTextLayout>(R.id.nicknameEditText)
            .setLifecycleOwner(viewLifecycleOwner)

        /* Run queued navigation actions when this fragment becomes the destination again */
        findNavController().addOnDestinationChangedListener(onDestinationChangedNaviQueueListener)
    }

    override fun onResume() {
        super.onResume()

        // Make sure selected GarageEntry still exists in repo.
        if (!viewModel.bikeExists(selectedGarageEntryId!!)) {
            // Goes back when the view model no longer finds the entry, for example after it was
            // removed elsewhere.
            findNavController().navigateUp()
        }

        // The no-argument Handler posts to the current thread's looper and clears focus 67
        // milliseconds later; view?. covers the case where the view is gone by then, for example
        // after navigateUp.
        Handler().postDelayed({
            view?.findViewById<AppEditTextLayout>(R.id.nicknameEditText)?.clearFocus()
        }, 67)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated, so a recreated view doesn't register the listener
        // twice and it never runs without a view.
        findNavController().removeOnDestinationChangedListener(onDestinationChangedNaviQueueListener)
    }

    private fun bindWithViewLifecycle() {
        viewModel.onNicknameSaved.observe(viewLifecycleOwner, Observer<Void> {
            hideKeyboardClearFocus(requireView().findViewById<AppEditTextLayout>(R.id.nicknameEditText))
        })

        viewModel.pageTitle.observe(viewLifecycleOwner, Observer { pageTitle ->
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .setupTitleAndNavigationOnClickListener(
                    findNavController(),
                    pageTitle
                )
        })

        // A disabled screen enables the callback, so back presses are consumed and only logged.
        viewModel.screenEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            onBackPressedCallback?.isEnabled = !enabled
        })

        viewModel.onRemoveBikeSelected.observe(viewLifecycleOwner, Observer<Void> {
            findNavController().safeNavigate(
                BikeSettingsFragmentDirections.actionBikeSettingsFragmentToConfirmationDialogFragment()
            )
        })

        viewModel.onBikeArticleDataDeleted.observe(viewLifecycleOwner, Observer<Void> {
            findNavController().navigateUp()
        })

        // The confirmation dialog reports through the shared view model; forwarding the event to
        // this view model is what starts the removal, whose end is signalled by
        // onBikeArticleDataDeleted.
        removeBikeSharedViewModel.onConfirmButtonSelected.observe(
            viewLifecycleOwner,
            Observer<Void> { viewModel.onRemoveBikeConfirmed.postCall() })

        viewModel.claimingSuccessDialogRequested.observe(
            viewLifecycleOwner,
            Observer<Void> {
                findNavController().safeNavigate(
                    BikeSettingsFragmentDirections.actionBikeSettingsFragmentToMotorbikeConnectionSuccessDialog()
                )
            })

        // Shows an error dialog with an empty title and a message looked up from the result's
        // response code.
        viewModel.failureDialogRequested.observe(
            viewLifecycleOwner,
            Observer { result ->
                ErrorDialog(this.context)
                    .show(
                        "",
                        // an error without a text of its own shows its code
                        Helper.getResString(requireContext(), result.responseCode.code()),
                        getString(R.string.button_close)
                    )
            }
        )

        // Opens the operating-condition screen with the selected entry's id and title.
        viewModel.bikeOperatingConditionSelected.observe(
            viewLifecycleOwner,
            Observer { selectedEntryWithTitle ->
                findNavController().safeNavigate(
                    BikeSettingsFragmentDirections.actionBikeSettingsToOperatingConditionFragment(
                        selectedEntryWithTitle.garageEntry._id,
                        selectedEntryWithTitle.title
                    )
                )
            }
        )

        // Opens the diagnostics screen with the same id and title pair.
        viewModel.bikeVirtualCcuSelected.observe(
            viewLifecycleOwner,
            Observer { selectedEntryWithTitle ->
                findNavController().safeNavigate(
                    BikeSettingsFragmentDirections.actionBikeSettingsToAppDiagnosticsFragment(
                        selectedEntryWithTitle.garageEntry._id,
                        selectedEntryWithTitle.title
                    )
                )
            }
        )

        viewModel.bikeNotConnected.observe(
            viewLifecycleOwner,
            Observer<Void> {
                findNavController().safeNavigate(
                    BikeSettingsFragmentDirections.actionGlobalNotConnectedDialog()
                )
            }
        )

        // true opens the progress dialog or queues it; any other value, null included, only sets
        // the shared state to false, with no navigation here.
        viewModel.progressIndicatorVisibility.observe(viewLifecycleOwner, Observer { visible ->
            if (visible == true) {
                // If the action can't be taken from the current destination, it is queued and
                // replayed by onDestinationChangedNaviQueueListener.
                if (findNavController().canNavigate(BikeSettingsFragmentDirections.actionGlobalIndeterminateProgressDialog())) {
                    circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.value = true
                    findNavController().safeNavigate(BikeSettingsFragmentDirections.actionGlobalIndeterminateProgressDialog())

                } else {
                    // Each emission while navigation is blocked adds one entry, and the listener
                    // removes only one entry per return to this fragment.
                    naviQueue.enqueueAction(BikeSettingsFragmentDirections.actionGlobalIndeterminateProgressDialog())
                }


            } else {
                circularIndeterminateProgressDialogStateViewModel.mutableIsVisible.value = false
            }

        })
    }

    private fun setUpHideKeyboardOnDestinationChanged() {
        // The NavController keeps the listener, and the weak reference keeps the listener from
        // keeping this fragment alive.
        val weakThis: WeakReference<BikeSettingsFragment> = WeakReference(this)

        val listener =
            object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    // Hides the keyboard and then tries to remove itself.
                    weakThis.get()?.let { fragment ->
                        fragment.hideKeyboardClearFocus(
                            requireView().findViewById<AppEditTextLayout>(R.id.nicknameEditText)
                        )

                        /* Remove this listener once it has run after being stored. */
                        fragment.onDestinationChangedListener?.let {
                            fragment.findNavController().removeOnDestinationChangedListener(it)
                            fragment.onDestinationChangedListener = null
                        }
                    }
                }
            }

        // NavController calls a new listener at once with the current destination. At that point
        // onDestinationChangedListener is still null, so it is not removed. It is removed on the
        // next real destination change instead.
        findNavController().addOnDestinationChangedListener(listener)
        // Must follow the add. If stored first, the immediate callback would remove the listener
        // before any real destination change.
        onDestinationChangedListener = listener
    }
}
