package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.ui.customviews.ValueThumbRangeSeekBar
import com.veldanix.bikeapp.util.ThrottleClick
import com.veldanix.bikeapp.viewmodel.SagAssistantViewModel
import com.veldanix.databinding.FragmentSagAssistantBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment used to provide a View to provide actions to the SagAssistantViewModel.
 */
class SagAssistantFragment : Fragment() {

    /*
      Retain these fields since they are parameters passed to the SagAssistantFragment.
     */
    private var selectedGarageEntryId: String? = null
    /**
     * Shown as the toolbar title in onViewCreated. It stays null when the fragment gets no
     * arguments.
     */
    private var selectedGarageEntryTitle: String? = null

    /*
      We are keeping instances of the SagAssistantViewModel (which is instantiated using Koin) and the
      DestinationChangedListener in the SagAssistantFragment since we need to access the selectedGarageEntryId
      parameter which is passed to the SagAssistantFragment.
     */
    private val viewModel by viewModel<SagAssistantViewModel> { parametersOf(selectedGarageEntryId) }

    private var backCallback: OnBackPressedCallback? = null

    /*
      Registers a back-pressed callback whenever the SagAssistantFragment becomes the current destination.
      The listener itself is removed again in onDestroyView.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            /*
              Only proceed if the user is navigating to the SagAssistantFragment.
             */
            if (destination.id != R.id.sagAssistantFragment) {
                // The listener fires for every destination on this NavController. Only arriving at
                // this fragment registers a back callback.
                return@OnDestinationChangedListener
            }

            // The callback starts enabled, so while it is registered a system back press reaches
            // onBackPressed instead of popping the back stack directly.
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                /**
                 * Handles back presses, throttled to ignore repeated presses.
                 */
                override fun handleOnBackPressed() {
                    ThrottleClick.runIfCanProceed {
                        onBackPressed()
                    }
                }
            }
            // The callback is bound to the fragment's lifecycle, not the view's. The dispatcher
            // drops it when the fragment is destroyed.
            backCallback?.remove()
            backCallback = onBackPressedCallback
            requireActivity().onBackPressedDispatcher.addCallback(
                this@SagAssistantFragment,
                onBackPressedCallback
            )
        }

    /**
     * The onCreateView() callback is called when Fragment should create its View object hierarchy, either
     * dynamically or via XML layout inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before the first use of viewModel below. The lazy Koin factory captures
        // selectedGarageEntryId on first access, and a later assignment would not reach the view
        // model.
        arguments?.let {
            selectedGarageEntryId = it.getString("garageEntryId")
            selectedGarageEntryTitle = it.getString("garageTitle")
        }


        // Inflate the data binding layout
        val binding = DataBindingUtil.inflate<FragmentSagAssistantBinding>(
            inflater, R.layout.fragment_sag_assistant, container, false
        )

        // setup the view model binding
        binding.viewModel = viewModel

        // Specify the fragment's view lifecycle owner as the lifecycle owner
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Called once the fragment's activity has been created; registers the destination listener and
     * the view model observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A newly added listener is called at once with the current destination, so the back
        // callback is registered here without any navigation taking place.
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener)

        // Respond to the info image button being selected.
        viewModel.onSagInfoImageButtonSelected
            .observe(viewLifecycleOwner, Observer {
                // Passes 0 as unitResId. The measurement dialogs below fall back to the same 0
                // when lengthUnit has no value yet.
                navigateToInfoDialog(R.string.sag_assistant_label, 0, R.string.sag_assistant_help_text)
            })

        // Respond to the motorcycle on stand info image button being selected.
        viewModel.onStandInfoImageButtonSelected
            .observe(viewLifecycleOwner, Observer {
                // lengthUnit is read when the event arrives, so the dialog shows the unit current
                // at that moment.
                navigateToInfoDialog(
                    R.string.sag_bike_on_stand,
                    viewModel.lengthUnit.value ?: 0,
                    R.string.motorcycle_on_stand_help_text
                )
            })

        // Respond to the motorcycle without rider info image button being selected.
        viewModel.withoutRiderInfoImageButtonSelected
            .observe(viewLifecycleOwner, Observer {
                navigateToInfoDialog(
                    R.string.sag_bike_wo_rider,
                    viewModel.lengthUnit.value ?: 0,
                    R.string.motorcycle_without_rider_help_text
                )
            })

        // Respond to the motorcycle with rider info image button being selected.
        viewModel.withRiderInfoImageButtonSelected.observe(
            viewLifecycleOwner,
            Observer {
                navigateToInfoDialog(
                    R.string.sag_bike_with_rider,
                    viewModel.lengthUnit.value ?: 0,
                    R.string.motorcycle_with_rider_help_text
                )
            })

        // Respond to the rider sag info image button being selected.
        viewModel.riderSagInfoImageButtonSelected
            .observe(viewLifecycleOwner, Observer {
                navigateToInfoDialog(
                    R.string.sag_rider_sag, 0, R.string.rider_sag_help_text
                )
            })

        // Respond to the static sag info image button being selected.
        viewModel.staticSagInfoImageButtonSelected.observe(
            viewLifecycleOwner,
            Observer {
                navigateToInfoDialog(
                    R.string.sag_static_sag, 0, R.string.static_sag_help_text
                )
            })

        // Respond to the shock preload info image button being selected.
        viewModel.shockPreloadInfoImageButtonSelected.observe(
            viewLifecycleOwner,
            Observer {
                navigateToInfoDialog(
                    R.string.sag_shock_preload, 0, R.string.shock_preload_help_text
                )
            })

        // Respond to the spring rate info image button being selected.
        viewModel.springRateInfoImageButtonSelected.observe(
            viewLifecycleOwner,
            Observer {
                navigateToInfoDialog(
                    R.string.sag_spring_rate, 0, R.string.spring_rate_help_text
                )
            })

        // Back presses from both the toolbar and the system go through the view model. Navigation
        // happens only when it emits this event.
        viewModel.backPressedEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })

        // A successful save leaves the screen the same way a back press does.
        viewModel.sagDataSavedEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before
     * any saved state has been restored in to the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() is the view passed in here, since onCreateView has already returned it.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

        /*
          Set the title, back icon and setOnClickListener on the view.
         */
        toolbar.setupTitleAndNavigationOnClickListener(
            findNavController(),
            selectedGarageEntryTitle
        ) { onBackPressed() }


        /*
          Consume all onTouch events on the SeekBars so that they can't be changed by the user.
         */
        requireView().findViewById<ValueThumbRangeSeekBar>(R.id.riderSagSeekBar).setOnTouchListener { _, _ -> true }
        requireView().findViewById<ValueThumbRangeSeekBar>(R.id.staticSagSeekBar).setOnTouchListener { _, _ -> true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The NavController outlives this view, so the listener is removed here. Otherwise each
        // recreated view would add another listener.
        findNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
    }

    /**
     * Navigate to the one-button info dialog.
     */
    private fun navigateToInfoDialog(titleResId: Int, unitResId: Int, bodyResId: Int) {
        findNavController().safeNavigate(
            SagAssistantFragmentDirections.actionSagAssistantFragmentToNavArgsOneButtonInfoDialogFragment(
                titleResId,
                unitResId,
                bodyResId
            )
        )
    }

    /**
     * Shared by the toolbar navigation icon and the system back callback.
     */
    fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
