/*
 * Runs a screen for editing the suspension settings of one garage entry. It reads the entry id,
 * garage title and settings id from the fragment arguments, builds a view model from the two ids,
 * and binds that view model into the inflated layout. onActivityCreated turns view-model events
 * into navigation (info dialogs, the not-saved and duplicated-name dialogs, navigating up) and
 * into keyboard focus changes, while onViewCreated wires the toolbar's back and save actions. Two
 * view models shared with the activity carry the dialogs' confirm choices back here. A destination
 * listener, added in onActivityCreated and removed in onDestroyView, hides the keyboard when
 * another destination is shown and, when this screen is current, replays one queued action and
 * installs a fresh back-press callback.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.fragment.app.hideKeyboardClearFocus
import com.veldanix.bikeapp.extension.androidx.fragment.app.showKeyboardRequestFocus
import com.veldanix.bikeapp.extension.androidx.navigation.canNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.ui.NavigationActionQueue
import com.veldanix.bikeapp.ui.NavigationActionQueueImpl
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.bikeapp.util.ThrottleClick
import com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedSuspensionNameSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedSuspensionSharedViewModel
import com.veldanix.databinding.FragmentSuspensionSettingsBinding
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SuspensionSettingsFragment : Fragment() {
    private var selectedGarageEntryId: String? = null
    private var selectedGarageTitle: String? = null
    private var selectedSuspensionSettingsId: String? = null
    /**
     * Koin's parametersOf reads both ids when the view model is first accessed, so that first
     * access must come after onCreateView has read the arguments. NONE adds no locking, so all
     * access is expected on the main thread.
     */
    private val viewModel: SuspensionSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel {
            parametersOf(selectedGarageEntryId, selectedSuspensionSettingsId)
        }
    }
    /**
     * getSharedViewModel scopes the instance to the hosting activity, so a dialog that asks for
     * the same type receives the same object and its confirm event reaches the observer here.
     */
    private val notSavedSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<NotSavedSuspensionSharedViewModel>()
    }
    private val duplicatedSuspensionNameSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<DuplicatedSuspensionNameSharedViewModel>()
    }

    /**
     * Holds navigation actions to run once this screen is current again. Each time the listener
     * sees this destination, it consumes at most one action.
     */
    private val naviQueue: NavigationActionQueue =
        NavigationActionQueueImpl()

    /**
     * Keeps the last registered callback so it can be removed before a new one is added. Without
     * that, every return to this destination would stack another callback.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments, all three ids stay null, and the view model is then created with
        // nulls.
        arguments?.let {
            selectedGarageEntryId = it.getString("garageEntryId")
            selectedGarageTitle = it.getString("garageTitle")
            selectedSuspensionSettingsId = it.getString("suspensionSettingsId")
        }
        val view = DataBindingUtil.inflate<FragmentSuspensionSettingsBinding>(
            inflater,
            R.layout.fragment_suspension_settings,
            container,
            false
        ).apply {
            // This is the first access to viewModel, so lazy creation happens here, after the ids
            // above are set.
            viewModel = this@SuspensionSettingsFragment.viewModel
            // Lets LiveData-backed bindings in the layout update with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        return view.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // NavController calls a newly added listener right away for the current destination, so
        // the first back-press callback is installed at this point.
        findNavController().addOnDestinationChangedListener(onDestinationChangedNaviQueueListener)
        viewModel.riderSkillLevelInfoImageButtonSelected.observe(viewLifecycleOwner) {
            navigateToInfoDialog(
                R.string.suspension_skill_level_label,
                R.string.suspension_skill_level_help_text
            )
        }
        viewModel.trackTypeInfoImageButtonSelected.observe(viewLifecycleOwner) {
            navigateToInfoDialog(
                R.string.suspension_track_type_label,
                R.string.suspension_track_type_help_text
            )
        }
        viewModel.terrainTypeInfoImageButtonSelected.observe(viewLifecycleOwner) {
            navigateToInfoDialog(
                R.string.suspension_terrain_label,
                R.string.suspension_terrain_help_text
            )
        }
        viewModel.enduroStyleInfoImageButtonSelected.observe(viewLifecycleOwner) {
            navigateToInfoDialog(
                R.string.suspension_enduro_style_label,
                R.string.suspension_enduro_style_help_text
            )
        }
        viewModel.tutorialButtonClicked.observe(viewLifecycleOwner) {
            navigateToInfoDialog(
                R.string.ssr_tutorial_title,
                R.string.ssr_tutorial_content
            )
        }
        // true sends the user to the not-saved dialog, false leaves the screen. The canNavigate
        // check means nothing happens if that action is not valid from the current destination.
        viewModel.backPressedEvent.observe(viewLifecycleOwner) {
            if (it) {
                if (findNavController().canNavigate(
                        SuspensionSettingsFragmentDirections.actionSuspensionSettingsFragmentToNotSavedSuspensionDialogFragment()
                )) {
                    findNavController().safeNavigate(
                        SuspensionSettingsFragmentDirections.actionSuspensionSettingsFragmentToNotSavedSuspensionDialogFragment()
                    )
                }
            } else {
                findNavController().navigateUp()
            }
        }
        // Treats the first toolbar menu item as the save item. The size check skips the update
        // when the menu has no items yet.
        viewModel.saveButtonEnabled.observe(viewLifecycleOwner) {
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.run {
                if (size()> 0) {
                    getItem(0).isEnabled = it
                }
            }
        }
        // Confirming the not-saved dialog leaves the screen without saving.
        notSavedSharedViewModel.onConfirmButtonSelected.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.settingsNameConfirmed.observe(viewLifecycleOwner) {
            hideKeyboardClearFocus(requireView().findViewById<AppEditTextLayout>(R.id.suspensionSettingsNameEditText))
        }
        viewModel.settingsNameFocusRequested.observe(viewLifecycleOwner) {
            showKeyboardRequestFocus(requireView().findViewById<AppEditTextLayout>(R.id.suspensionSettingsNameEditText))
        }
        viewModel.nameDuplicatedDialogRequested.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                SuspensionSettingsFragmentDirections.actionSuspensionSettingsFragmentToDuplicatedSuspensionNameDialogFragment()
            )
        }
        // Confirming the duplicated-name dialog hands control back to the view model to save
        // anyway.
        duplicatedSuspensionNameSharedViewModel.onConfirmButtonSelected.observe(viewLifecycleOwner) {
            viewModel.onSaveDuplicated()
        }
        viewModel.saveSucceededEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setupTitleAndNavigationOnClickListener(findNavController(), selectedGarageTitle) {
                onBackPressed()
            }
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.menu_suspension_settings_save -> {
                    // Returning true marks the item as handled even when the throttle skips the
                    // save call.
                    ThrottleClick.runIfCanProceed {
                        viewModel.onSaveClicked()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
        // Each of these edit layouts gets the view lifecycle owner, which is needed before it can
        // work with lifecycle-aware state.
        requireView().findViewById<AppEditTextLayout>(R.id.suspensionSettingsNameEditText)
            .setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.riderWeightEditText)
            .setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.gearWeightEditText)
            .setLifecycleOwner(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onActivityCreated. If the listener stayed registered, it could
        // call requireView after the view is gone.
        findNavController().removeOnDestinationChangedListener(onDestinationChangedNaviQueueListener)
    }

    private fun navigateToInfoDialog(titleResId: Int, bodyResId: Int) {
        findNavController().safeNavigate(
            SuspensionSettingsFragmentDirections.actionSuspensionSettingsFragmentToNavArgsOneButtonInfoDialogFragment(
                titleResId,
                bodyResId
            )
        )
    }

    /**
     * Public entry point for both the toolbar icon and the back callback. The view model decides
     * through backPressedEvent whether to warn or leave.
     */
    fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private val onDestinationChangedNaviQueueListener =
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // For example, while an info dialog is on top, the destination is that dialog. The
                // keyboard is hidden and the existing back callback is kept unchanged.
                if (destination.id != R.id.suspensionSettingsFragment) {
                    hideKeyboardClearFocus(requireView().findViewById<AppEditTextLayout>(R.id.suspensionSettingsNameEditText))
                    return
                }

                // Peeks before dequeuing, so an empty queue is left alone and only one action runs
                // per arrival.
                naviQueue.peekAction()?.let {
                    naviQueue.dequeAction()
                    findNavController().safeNavigate(it)
                }

                // Add OnBackPressedCallback that calls viewModel's onBackPressed.
                val callback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        ThrottleClick.runIfCanProceed {
                            onBackPressed()
                        } // Invoke method in Fragment
                    }
                }
                // addCallback ties the new callback to this fragment's lifecycle, so it is also
                // dropped when the fragment is destroyed.
                backPressedCallback?.remove()
                backPressedCallback = callback
                requireActivity().onBackPressedDispatcher.addCallback(
                    this@SuspensionSettingsFragment,
                    callback
                )

            }
        }
}
