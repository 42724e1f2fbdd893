/*
 * Shows a swipeable pager of garage pages, a second pager of plugins for the bike on the selected
 * page, and two page indicators of which only one is shown at a time. Ids from the view model's
 * currentArticleDataIds feed the garage adapter. Selecting a page looks up the id at that
 * position, shows or hides the plugins and asks the view model for the bike model and garage
 * entry, which fill the plugins adapter and garageEntryWithTitle. LiveData events from the shared
 * view model and GaragePluginActions trigger navigation, and the plugin events read the bike id
 * and entry stored here. onViewCreated builds the garage pager before the indicators because they
 * read its adapter, and onDestroyView unregisters the garage pager callbacks and clears adapters
 * and page transformers.
 */
package com.veldanix.bikeapp.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.model.GarageEntryWithTitle
import com.veldanix.bikeapp.model.impl.AppBikeData
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.ui.ViewPagerSidePagesTransformation
import com.veldanix.bikeapp.ui.ViewPagerSidePagesTransformationForPlugins
import com.veldanix.bikeapp.ui.adapter.GaragePageRecyclerViewAdapter
import com.veldanix.bikeapp.ui.adapter.PluginsRecyclerAdapter
import com.veldanix.bikeapp.ui.pageindicator.PageIndicatorAdapter
import com.veldanix.bikeapp.ui.pageindicator.PageIndicatorRecyclerView
import com.veldanix.bikeapp.viewmodel.GaragePluginActions
import com.veldanix.bikeapp.viewmodel.GarageSharedViewModel
import com.veldanix.bikeapp.viewmodel.GarageViewModel
import com.veldanix.databinding.FragmentGarageBinding
import com.veldanix.mob.resolver.datamodel.BikeModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds per-view state (selected bike id, first measured pager height, indicator visibility) that
 * the LiveData observers and pager callbacks read and write.
 */
class GarageFragment : Fragment() {

    private val viewModel: GarageViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens can post into the
     * same events.
     */
    private val sharedViewModel: GarageSharedViewModel by sharedViewModel()
    private val pluginsPageAdapter: PluginsRecyclerAdapter by inject()
    private val logger: Logger by inject()

    /**
     * Pager height captured once when the first garage entry arrives; 0 means not captured yet,
     * and then a GONE plugins visibility leaves the height alone.
     */
    private var firstMeasuredHeight = 0
    /**
     * Id of the last selected page that is not the add-bike card; stays empty until one is
     * selected and is passed to every plugin navigation.
     */
    private var currentBikeId = ""
    /**
     * Set only by the entry observer in getBikeModel; plugin handlers check isInitialized before
     * reading it.
     */
    private lateinit var garageEntryWithTitle: GarageEntryWithTitle

    /**
     * Runs at construction, before any view exists; the lazily injected logger is resolved on this
     * first access.
     */
    init {
        logger.tag = javaClass.simpleName
        logger.verbose("init")
    }

    /**
     * Created in setUpGarageViewPagerWithSidePages; its articleDataIds is the list
     * findIdForSelectedBike indexes by page.
     */
    private var garagePageAdapter: GaragePageRecyclerViewAdapter? = null

    /**
     * On each garage page selection: scroll the outer view to the top, reset the plugins carousel
     * to its first plugin, then resolve the selected bike.
     */
    private val garagePageChangeListener = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            makeSureWeAreScrolledUp()
            requireView().findViewById<ViewPager2>(R.id.pluginsCarouselPager).setCurrentItem(0)

            findIdForSelectedBike(position)

        }
    }

    // Page indicator alignment
    private val movingPageIndicatorRect = Rect()
    private val fixedPageIndicatorRect = Rect()
    /**
     * True when the moving indicator's top edge is lower on screen than the fixed indicator's.
     */
    private var isMovingPageIndicatorBelowFixedPageIndicator = false
    private var movingPageIndicatorInsideScrollView = false
    /**
     * Last visibility applied to the fixed indicator, so alignPageIndicator posts only on a
     * change; starts true.
     */
    private var fixedPageIndicatorOldVisibility = true
    private var fixedPageIndicatorNewVisibility = true

    /**
     * Reused buffer, so scroll callbacks do not allocate a Rect each time.
     */
    private val scrollBoundsOfOuterScroll: Rect = Rect()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentGarageBinding>(inflater, R.layout.fragment_garage, container, false)
        // Tied to the view lifecycle so LiveData bound in the layout stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupPageIndicator reads the garage pager's adapter, so the pager must be
        // set up first.
        setUpGarageViewPagerWithSidePages()
        setupPageIndicator()
        setUpPluginsViewPagerWithSidePages()

        bindSharedModelWithViewLifecycle()
        bindPluginActions()
        bindModelWithViewLifecycle()
    }

    override fun onResume() {
        super.onResume()

        // The 67 ms delay lets layout settle before measuring indicator positions; view?.let skips
        // the call if the view is gone by then.
        makeSureWeAreScrolledUp()

        val handler = Handler()
        handler.postDelayed({
            view?.let { alignPageIndicator() }
        }, 67)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the two callbacks added in bindModelWithViewLifecycle while the view still
        // exists.
        requireView().findViewById<ViewPager2>(R.id.garageViewPager).unregisterOnPageChangeCallback(viewModel.pageChangeBroadcaster)
        requireView().findViewById<ViewPager2>(R.id.garageViewPager).unregisterOnPageChangeCallback(garagePageChangeListener)

        tearDownPageIndicator()
        tearDownGarageViewPagerWithSidePages()
        tearDownPluginsViewPagerWithSidePages()
    }

    private fun bindSharedModelWithViewLifecycle() {
        sharedViewModel.apply {
            bikeNotConnected.observe(viewLifecycleOwner, Observer<Void?> {
                findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToNotConnectedInformationDialogFragmentWithNavBar())
            })
            // The payload is ignored; any emission opens the Bluetooth information dialog.
            bikeBluetoothSelected.observe(viewLifecycleOwner, Observer<GarageEntryWithTitle?> {
                findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToBluetoothInformationDialogFragment())
            })
            bikeSettingsSelected.observe(viewLifecycleOwner, Observer<GarageEntryWithTitle?> {
                // A null entry is skipped, since the settings route needs the entry id and title.
                it?.let {
                    findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToBikeSettingsFragment(it.garageEntry._id, it.title))
                }
            })

            // Assigned to the shared view model's observer property, not observed here; the value
            // is a plugins visibility. GONE pins the garage pager to firstMeasuredHeight once
            // captured, VISIBLE lets it wrap content, other values leave it, and the indicators
            // are realigned after 67 ms because the height change moves the moving indicator.
            observer = Observer {
                it?.let {
                    if (it == View.GONE) {
                        if (firstMeasuredHeight != 0) {
                            requireView().findViewById<ViewPager2>(R.id.garageViewPager).apply {
                                layoutParams.height = firstMeasuredHeight
                            }
                        }
                    } else if (it == View.VISIBLE) {
                        requireView().findViewById<ViewPager2>(R.id.garageViewPager).apply {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }

                }
                val handler = Handler()
                handler.postDelayed({
                    view?.let { alignPageIndicator() }
                }, 67)
            }
        }
    }

    private fun bindPluginActions() {
        GaragePluginActions.apply {
            // Each plugin event navigates for currentBikeId with the title of the last delivered
            // garage entry.
            pluginEngineSettingsSelected.observe(viewLifecycleOwner, Observer<Void?> {
                // garageEntryWithTitle is lateinit. A plugin selection that arrives before any
                // entry has been delivered is ignored.
                if (!::garageEntryWithTitle.isInitialized) return@Observer
                findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToEngineSettingsListFragment(currentBikeId, garageEntryWithTitle.title))
            })
            pluginSuspensionSelected.observe(viewLifecycleOwner, Observer<Void?> {
                if (!::garageEntryWithTitle.isInitialized) return@Observer
                findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToSuspensionSettingsListFragment(currentBikeId, garageEntryWithTitle.title))
            })
            pluginLoggingSelected.observe(viewLifecycleOwner, Observer<Void?> {
                // Track logs need a connected bike; otherwise the shared bikeNotConnected event
                // fires, which bindSharedModelWithViewLifecycle turns into the not-connected
                // dialog.
                if (viewModel.isBikeConnected(currentBikeId)) {
                    if (!::garageEntryWithTitle.isInitialized) return@Observer
                    findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToTrackLogsListFragment(currentBikeId, garageEntryWithTitle.title))
                } else {
                    sharedViewModel.bikeNotConnected.call()
                }
            })
            // Animates the plugins carousel to the index sent with the event.
            moveToSelectedPlugin.observe(viewLifecycleOwner, Observer<Int> {
                requireView().findViewById<ViewPager2>(R.id.pluginsCarouselPager).setCurrentItem(it, true)
            })
        }


    }

    private fun bindModelWithViewLifecycle() {
        requireView().findViewById<ViewPager2>(R.id.garageViewPager).registerOnPageChangeCallback(viewModel.pageChangeBroadcaster)
        requireView().findViewById<ViewPager2>(R.id.garageViewPager).registerOnPageChangeCallback(garagePageChangeListener)

        // Null selections are ignored; others animate the garage pager to that page.
        viewModel.targetPageSelection.observe(viewLifecycleOwner, Observer {
            logger.verbose("targetPageSelection (position: Int) = ($it)")
            it ?: return@Observer
            requireView().findViewById<ViewPager2>(R.id.garageViewPager).setCurrentItem(it, true)
        })

        // New ids replace the adapter's list, then the stored page is restored without animation
        // so the pager does not scroll visibly after a reload.
        viewModel.currentArticleDataIds.observe(viewLifecycleOwner, Observer {
            logger.verbose("currentArticleDataIds (ids: List<Long>) = ($it)")
            it ?: return@Observer
            garagePageAdapter?.articleDataIds = it

            viewModel.currentPageSelection?.let {
                requireView().findViewById<ViewPager2>(R.id.garageViewPager).setCurrentItem(it, false)
            }
        })
    }

    /**
     * Scrolls up now and again after 67 ms, when layout has run; the delayed call goes through
     * view? because the view may be destroyed by then.
     */
    private fun makeSureWeAreScrolledUp() {
        requireView().findViewById<ScrollView>(R.id.outerScroll)?.fullScroll(ScrollView.FOCUS_UP)

        Handler().postDelayed({
            view?.findViewById<ScrollView>(R.id.outerScroll)?.fullScroll(ScrollView.FOCUS_UP)
        }, 67)
    }

    /**
     * Example: ids ["b1", "ADD_BIKE_CARD"] and page 1 clears the plugin bike data and hides the
     * plugins while currentBikeId keeps its old value; page 0 shows the plugins, sets
     * currentBikeId to "b1" and loads its model. A null or empty list does nothing.
     */
    private fun findIdForSelectedBike(page: Int) {

        val ids = garagePageAdapter?.articleDataIds

        ids?.let {
            if (it.isNotEmpty()) {
                it[page]?.let {
                    if (it == "ADD_BIKE_CARD") {
                        pluginsPageAdapter.setBikeData(null)
                        viewModel.mutablePluginsVisibility.postValue(View.GONE)
                    } else {
                        viewModel.mutablePluginsVisibility.postValue(View.VISIBLE)
                        currentBikeId = it
                        getBikeModel(it)
                    }
                }
            }
        }
    }

    /**
     * Creates fresh LiveData holders on each selection and lets getBikeModelForId fill them;
     * observers are bound to the view lifecycle.
     */
    private fun getBikeModel(selectedBike: String) {
        val garageModelData = MutableLiveData<BikeModel>()
        garageModelData.observe(viewLifecycleOwner, Observer {
            // A null model shows the removed-bike error instead of updating the plugins adapter.
            if (it == null) MainApplication.bikeModelRemovedErrorMessage("GarageFragment")
            else pluginsPageAdapter.setBikeData(AppBikeData(it))
        })

        val data = MutableLiveData<GarageEntryWithTitle>()
        data.observe(viewLifecycleOwner, Observer {
            garageEntryWithTitle = it
            // Only the first delivered entry records the height; later ones keep that value.
            if (firstMeasuredHeight == 0) {
                firstMeasuredHeight = requireView().findViewById<ViewPager2>(R.id.garageViewPager).measuredHeight
            }
        })
        viewModel.getBikeModelForId(selectedBike, garageModelData, data)
    }

    /**
     * Both indicators get their own adapter bound to the garage pager; the scroller lambda moves
     * both indicators together, and each outer scroll realigns them.
     */
    private fun setupPageIndicator() {
        requireView().findViewById<PageIndicatorRecyclerView>(R.id.fixedPageIndicator).apply {
            adapter =
                    PageIndicatorAdapter()
            pageAdapter?.viewPager = requireView().findViewById(R.id.garageViewPager)
            pageAdapter?.viewPagerAdapter = requireView().findViewById<ViewPager2>(R.id.garageViewPager).adapter
            pageAdapter?.scroller = { i: Int, b: Boolean -> scrollToPosition(i, b) }
        }
        requireView().findViewById<PageIndicatorRecyclerView>(R.id.movingPageIndicator).apply {
            adapter = PageIndicatorAdapter()
            pageAdapter?.viewPager = requireView().findViewById(R.id.garageViewPager)
            pageAdapter?.viewPagerAdapter = requireView().findViewById<ViewPager2>(R.id.garageViewPager).adapter
            pageAdapter?.scroller = { i: Int, b: Boolean -> scrollToPosition(i, b) }
        }

        requireView().findViewById<ScrollView>(R.id.outerScroll).setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            alignPageIndicator()
        }
    }

    /**
     * The fixed indicator is shown unless the moving one is at least partly visible and not below
     * it. Example: moving top 90, fixed top 100, moving visible: below is false, so the fixed
     * indicator goes GONE and the moving one becomes VISIBLE. If the moving indicator is fully
     * scrolled out, the fixed one becomes VISIBLE and the moving one INVISIBLE.
     */
    internal fun alignPageIndicator() {
        // Location of moving page indicator:
        // On Screen
        requireView().findViewById<PageIndicatorRecyclerView>(R.id.movingPageIndicator)?.getGlobalVisibleRect(movingPageIndicatorRect)

        // Location of fixed page indicator on screen
        requireView().findViewById<PageIndicatorRecyclerView>(R.id.fixedPageIndicator)?.getGlobalVisibleRect(fixedPageIndicatorRect)

        // Relation ship of both page indicator to each other on screen
        isMovingPageIndicatorBelowFixedPageIndicator = movingPageIndicatorRect.top > fixedPageIndicatorRect.top

        // Visibility on screen of moving page indicator in relation to the outer scroll
        requireView().findViewById<ScrollView>(R.id.outerScroll)?.getHitRect(scrollBoundsOfOuterScroll)
        // getLocalVisibleRect overwrites the same Rect and returns whether any part of the view is
        // visible; == true turns a missing view into false.
        movingPageIndicatorInsideScrollView = requireView().findViewById<PageIndicatorRecyclerView>(R.id.movingPageIndicator)?.getLocalVisibleRect(scrollBoundsOfOuterScroll) == true

        fixedPageIndicatorNewVisibility = !(movingPageIndicatorInsideScrollView and !isMovingPageIndicatorBelowFixedPageIndicator) //true visibility of fixed page indicator

        // postValue applies the visibility on the main thread later, so calls from rapid scroll
        // events post only on actual changes.
        if (fixedPageIndicatorNewVisibility != fixedPageIndicatorOldVisibility) {
            fixedPageIndicatorOldVisibility = fixedPageIndicatorNewVisibility
            if (fixedPageIndicatorNewVisibility) {
                viewModel.mutableFixedPageIndicatorVisibility.postValue(View.VISIBLE)
                // INVISIBLE keeps the moving indicator's space in the layout, while GONE lets the
                // fixed one drop out of layout.
                viewModel.mutableMovingPageIndicatorVisibility.postValue(View.INVISIBLE)
            } else {
                viewModel.mutableFixedPageIndicatorVisibility.postValue(View.GONE)
                viewModel.mutableMovingPageIndicatorVisibility.postValue(View.VISIBLE)
            }
        }

    }

    /**
     * Clears references to the pager, its adapter and this fragment's scroller before the view is
     * released.
     */
    private fun tearDownPageIndicator() {
        requireView().findViewById<PageIndicatorRecyclerView>(R.id.fixedPageIndicator).apply {
            pageAdapter?.viewPager = null
            pageAdapter?.viewPagerAdapter = null
            pageAdapter?.scroller = null
            adapter = null
        }
        requireView().findViewById<PageIndicatorRecyclerView>(R.id.movingPageIndicator).apply {
            pageAdapter?.viewPager = null
            pageAdapter?.viewPagerAdapter = null
            pageAdapter?.scroller = null
            adapter = null
        }
    }

    /**
     * Keeps both indicators on the same position, animated or not.
     */
    private fun scrollToPosition(position: Int, smooth: Boolean) {
        if (smooth) {
            requireView().findViewById<PageIndicatorRecyclerView>(R.id.fixedPageIndicator).smoothScrollToPosition(position)
            requireView().findViewById<PageIndicatorRecyclerView>(R.id.movingPageIndicator).smoothScrollToPosition(position)
        } else {
            requireView().findViewById<PageIndicatorRecyclerView>(R.id.fixedPageIndicator).scrollToPosition(position)
            requireView().findViewById<PageIndicatorRecyclerView>(R.id.movingPageIndicator).scrollToPosition(position)
        }
    }


    /**
     * Disabling clipping lets neighbouring pages draw into the padding; offscreenPageLimit 1 keeps
     * one page laid out on each side, and the transformer uses the peek offset dimension.
     */
    private fun setUpGarageViewPagerWithSidePages() {
        garagePageAdapter = GaragePageRecyclerViewAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        requireView().findViewById<ViewPager2>(R.id.garageViewPager).apply {
            adapter = garagePageAdapter
            clipToPadding = false
            clipChildren = false

            offscreenPageLimit = 1

            val peekOffset = resources.getDimensionPixelOffset(R.dimen.garage_peek_offset)

            setPageTransformer(ViewPagerSidePagesTransformation(peekOffset))
        }
    }

    /**
     * Selection makes a plugin the foreground element; scrolling passes position and fraction to
     * setAlpha, e.g. position 2 with offset 0.5 is halfway to page 3.
     */
    private fun setUpPluginsViewPagerWithSidePages() {
        val pageChangeListener = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pluginsPageAdapter.setForegroundElement(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                pluginsPageAdapter.setAlpha(position, positionOffset)
            }
        }

        requireView().findViewById<ViewPager2>(R.id.pluginsCarouselPager).apply {
            adapter = pluginsPageAdapter
            clipToPadding = false
            clipChildren = false

            offscreenPageLimit = 1

            setPageTransformer(ViewPagerSidePagesTransformationForPlugins(requireActivity()))

            registerOnPageChangeCallback(pageChangeListener)
        }
    }

    /**
     * Adapter and transformer are dropped so the pager no longer references the child fragment
     * adapter.
     */
    private fun tearDownGarageViewPagerWithSidePages() {
        requireView().findViewById<ViewPager2>(R.id.garageViewPager).apply {
            adapter = null
            setPageTransformer(null)
        }
    }

    /**
     * Same cleanup for the plugins carousel; its adapter is injected, so only the pager's
     * reference is cleared.
     */
    private fun tearDownPluginsViewPagerWithSidePages() {
        requireView().findViewById<ViewPager2>(R.id.pluginsCarouselPager).apply {
            adapter = null
            setPageTransformer(null)
        }
    }


}
