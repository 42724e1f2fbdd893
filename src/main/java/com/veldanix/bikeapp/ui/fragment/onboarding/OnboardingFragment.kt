/*
 * Hosts the onboarding flow in a ViewPager2 whose page changes only in code: swiping is disabled,
 * and page moves come from events that page fragments post on the shared view model. onViewCreated
 * installs the adapter and the view model's page-change callback before the observers start, and
 * onDestroyView removes both. The page list comes from OnboardingViewModel.pageType and is pushed
 * into the adapter, after which the stored page position is restored. Finishing onboarding or
 * opening terms and conditions leaves the pager through the navigation controller.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.model.onboarding.OnboardingPageType
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.adapter.OnboardingPageRecyclerViewAdapter
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingViewModel
import com.veldanix.databinding.FragmentOnboardingBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingFragment : Fragment() {
    private val viewModel by viewModel<OnboardingViewModel>()

    private val sharedViewModel by sharedViewModel<OnboardingSharedViewModel>()

    private val logger: Logger by inject()

    /**
     * Created in setUpViewPagerWithSidePages and null before that, which is why the observers
     * reach it with safe calls.
     */
    private var pageAdapter: OnboardingPageRecyclerViewAdapter? = null

    init {
        logger.tag = this::class.java.simpleName
        logger.verbose("init")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentOnboardingBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding,
            container,
            false
        )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@OnboardingFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be installed before the observers run, because the pageType observer
        // writes into it and the page moves check its itemCount.
        setUpViewPagerWithSidePages()
        requireView().findViewById<ViewPager2>(R.id.onboardingViewPager)
            .registerOnPageChangeCallback(viewModel.pageChangeBroadcaster)
        bindWithViewLifecycle()
    }

    private fun bindWithViewLifecycle() {
        viewModel.pageType.observe(viewLifecycleOwner) {
            if (it != null) {
                pageAdapter?.pageTypes = it
                // Restored without animation after the page list is replaced, so the pager shows
                // the stored selection instead of staying at its position in the new list.
                val currentPage: Int? = viewModel.currentPageSelection
                if (currentPage != null) {
                    requireView().findViewById<ViewPager2>(R.id.onboardingViewPager)
                        .setCurrentItem(currentPage, false)
                }
            }
        }
        sharedViewModel.nextButtonClicked.observe(viewLifecycleOwner) {
            transitionToNextPage()
        }
        sharedViewModel.returnToSignIn.observe(viewLifecycleOwner) {
            transitionToSignInUpPage()
        }

        sharedViewModel.skipEmailConsentPage.observe(viewLifecycleOwner) {
            skipOnePage()
            // The flag is cleared even when skipOnePage does not move because its target is past
            // the end.
            sharedViewModel.appSettingsRepository.mustSeeEmailConsent = false
        }

        sharedViewModel.termsAndConditionsButtonClicked.observe(viewLifecycleOwner) {
            transitionToTermsAndConditions()
        }

        sharedViewModel.finishButtonClicked.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                OnboardingFragmentDirections
                    .actionGlobalMainFragment()
            )
        }
    }

    private fun transitionToTermsAndConditions() {
        findNavController().safeNavigate(OnboardingFragmentDirections.actionOnboardingFragmentToTermsAndConditionsFragment())
    }

    private fun skipOnePage() {
        val pager: ViewPager2 = requireView().findViewById(R.id.onboardingViewPager)
        pager.adapter?.let {
            // Jumps over the next page. In a five-page adapter, index 2 goes to 4; from index 3
            // the target 5 is out of range, so the pager stays where it is.
            val nextPage = pager.currentItem + 2
            if (nextPage < it.itemCount) {
                pager.setCurrentItem(nextPage, true)
            }
        }
    }

    private fun transitionToNextPage() {
        val pager: ViewPager2 = requireView().findViewById(R.id.onboardingViewPager)
        pager.adapter?.let {
            val nextPage = pager.currentItem + 1
            // On the last page the next index equals itemCount, so the event is ignored.
            if (nextPage < it.itemCount) {
                pager.setCurrentItem(nextPage, true)
            }
        }
    }

    private fun transitionToSignInUpPage() {
        pageAdapter?.let {
            // The target is wherever SIGN_IN_UP sits in the current page list, not a fixed index.
            it.pageTypes?.let { pageTypes ->
                val signInPageIndex = pageTypes.indexOf(OnboardingPageType.SIGN_IN_UP)

                val pager: ViewPager2 = requireView().findViewById(R.id.onboardingViewPager)
                pager.adapter?.let {
                    if (signInPageIndex < it.itemCount) {
                        pager.setCurrentItem(signInPageIndex, true)
                    }
                }
            }
        }
    }

    private fun setUpViewPagerWithSidePages() {
        // Koin builds the adapter with this fragment passed in through parametersOf.
        pageAdapter = getKoin().get<OnboardingPageRecyclerViewAdapter>() {
            parametersOf(this@OnboardingFragment)
        }
        requireView().findViewById<ViewPager2>(R.id.onboardingViewPager).apply {
            adapter = pageAdapter
            clipToPadding = false // This and the following properties are required to run view pager with side peaking pages
            clipChildren = false
            // One page on each side stays laid out, which the peeking neighbours need in order to
            // be visible.
            offscreenPageLimit = 1
            // With swiping off, only the setCurrentItem calls in this class change the page.
            isUserInputEnabled = false
        }
    }

    private fun tearDownViewPagerWithSidePages() {
        requireView().findViewById<ViewPager2>(R.id.onboardingViewPager).apply {
            adapter = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated so that the view model's callback is not
        // left on a discarded pager.
        requireView().findViewById<ViewPager2>(R.id.onboardingViewPager)
            .unregisterOnPageChangeCallback(viewModel.pageChangeBroadcaster)
        tearDownViewPagerWithSidePages()
    }
}
