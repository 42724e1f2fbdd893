/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs each run their own navigation
 * graph in this fragment's child fragment manager. On creation it first sends users who are logged
 * out or still owe email consent to the login screen, or else may show the OneTrust banner. Each
 * time the view is restored it rebuilds the tabs and attaches one destination listener per tab
 * controller. That listener shows or hides the bar with a fade, based on where the tab has
 * navigated. Logout events from the view model later route back to login.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldanix.R
import com.veldanix.bikeapp.debug.DebugUtils
import com.veldanix.bikeapp.extension.google.android.setupWithNavController
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.MainViewModel
import com.veldanix.databinding.FragmentMainBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : Fragment() {
    private val viewModel: MainViewModel by viewModel()
    private val logger: Logger by inject()
    private var currentNavigationController: LiveData<NavController>? = null
    /**
     * Holds every tab controller that already has a destination listener, so the listener is not
     * added twice when the LiveData emits the same controller again.
     */
    private var observedNavControllers: MutableSet<NavController> = mutableSetOf()

    init {
        // Reading the injected logger here resolves it during construction, so the tag is set
        // before any lifecycle callback logs.
        logger.tag = this::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // Being logged out and owing email consent both lead to the login screen; the OneTrust
            // branch runs only when neither applies.
            !viewModel.isUserLoggedIn() || viewModel.appSettingsRepository.mustSeeEmailConsent -> {
                userLoggedOut(getLogoffNavOptions())
            }
            
            viewModel.appSettingsRepository.mustSeeOneTrustBanner -> {
                val customerId = viewModel.loginManager.getLoggedInUser().customerId
                ConsentOnetrustHandler.displayBannerIfNeeded(customerId, parentFragmentManager) { true }
            }
        }

        val debugUtils: DebugUtils = get()
        val debugPreference = debugUtils.preferences

        // Debug preferences may be null, and then nothing is logged.
        if (debugPreference != null) {
            val msg = "DebugUtils.forceOnboarding: ${debugPreference.forceOnboarding}"
            logger.verbose(msg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentMainBinding>(
            inflater, R.layout.fragment_main, container, false
        )

        binding.viewModel = viewModel
        // Binding to the view lifecycle makes layout LiveData stop updating once the view is
        // destroyed, not the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each logout emission navigates this fragment's own host controller, not a tab
        // controller, to login with the slide animations.
        viewModel.userLoggedOutLive.observe(viewLifecycleOwner) {
            userLoggedOut(getLogoffNavOptions())
        }
    }

    /**
     * Sets up the bottom navigation bar once the view state has been restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after onViewCreated for every new view, so the tabs are rebuilt for recreated views
        // as well.
        super.onViewStateRestored(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {

        // Navigation graphs of the bottom navigation tabs
        val navGraphIds = listOf(
            R.navigation.navigation_graph_profile,
            R.navigation.navigation_graph_garage,
            R.navigation.navigation_graph_settings
        )

        val bottomNavigationView = requireView().findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)

        /* Setup the bottom navigation view with a list of navigation graphs */
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = this@MainFragment.childFragmentManager,
            containerId = R.id.mainBottomNavigationFragmentContainerView,
            intent = requireActivity().intent
        )

        // Observe Navigation controllers (they are LiveData) to attach a DestinationChangedListener
        // when controller is initialized
        controller.observe(viewLifecycleOwner) { navController ->
            if (observedNavControllers.add(navController)) {
                // A destination change in any tab re-evaluates bar visibility for that tab's
                // graph.
                navController.addOnDestinationChangedListener { controller, destination, _ ->
                    setupMainBottomNavigationViewVisibility(destination.id, controller)
                }
            }
        }
        // Keep the currently selected controller
        currentNavigationController = controller

        /* Select the garage item */
        bottomNavigationView.selectedItemId = R.id.navigation_graph_garage
    }

    /**
     * Example: if the garage tab opens its start destination, the bar is shown; if it opens a
     * detail screen outside the list below, the bar is hidden.
     */
    private fun setupMainBottomNavigationViewVisibility(destinationId: Int, navController: NavController) {
        when (destinationId) {
            /* Destinations that keep the bottom navigation view visible */
            R.id.notYetImplementedInformationDialogFragment,
            R.id.bluetoothInformationDialogFragment,
            R.id.notConnectedInformationDialogFragmentWithNavBar,
            R.id.bikeLimitReachedInformationDialogFragment,
            R.id.howToPairBikeDialogFragment ->
                showMainBottomNavigationView()
            /* Otherwise only the start destination of the graph shows the bottom navigation view */
            else ->
                if (destinationId == navController.graph.startDestination) {
                    showMainBottomNavigationView()
                } else {
                    hideMainBottomNavigationView()
                }
        }
    }

    /**
     * Shows the main bottom navigation view
     *
     * Fades it in when it is GONE or INVISIBLE.
     */
    private fun showMainBottomNavigationView() {
        val bottomNavigationView = view?.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        if (bottomNavigationView != null) {
            // The coroutine is tied to the fragment lifecycle, not the view, and it waits 100 ms
            // before checking visibility.
            lifecycleScope.launch {
                /* Short pause before showing the bottom navigation view */
                delay(100)
                /* Don't animate the bottom navigation view if it was already visible */
                if (bottomNavigationView.visibility in arrayOf(View.GONE, View.INVISIBLE)) {
                    // Sets VISIBLE as the animation starts, then fades alpha to 1 over 300 ms; a
                    // bar that is already visible is left unchanged.
                    bottomNavigationView.animate()
                        .alpha(1f)
                        .withStartAction { bottomNavigationView.visibility = View.VISIBLE }
                        .setDuration(300)
                }
            }
        }
    }

    /**
     * Hides the main bottom navigation view
     *
     * Fades it out and then sets it to GONE.
     */
    private fun hideMainBottomNavigationView() {
        val bottomNavigationView = view?.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        // A bar that is already hidden is skipped; otherwise it fades to alpha 0 over 100 ms and
        // only becomes GONE when the fade ends.
        if (bottomNavigationView != null && bottomNavigationView.isVisible) {
            bottomNavigationView.animate()
                .alpha(0f)
                .withEndAction { bottomNavigationView.visibility = View.GONE }
                .setDuration(100)
        }
    }

    private fun userMustSeeEmailConsent(navOptions: NavOptions?) {
        findNavController().navigate(R.id.emailConsentFragment, null, navOptions)
    }

    private fun userLoggedOut(navOptions: NavOptions?) {
        findNavController().navigate(R.id.loginFragment, null, navOptions)
    }

    private fun getLogoffNavOptions() : NavOptions {
        // Builds new options on each call, sliding screens in from and out to the left and right,
        // with mirrored pop animations.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_left)
            .setExitAnim(R.anim.slide_out_right)
            .setPopEnterAnim(R.anim.slide_in_right)
            .setPopExitAnim(R.anim.slide_out_left)
            .build()

        return navOptions
    }
}
