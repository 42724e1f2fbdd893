/*
 * Shows one garage entry as a page, taking the entry id from the fragment arguments under the
 * "garageEntryId" key set by newInstance or put. The page view model is created lazily with that
 * id, so the id has to be read in onCreateView before the view model is first touched. Once the
 * view exists, events from the page view model are forwarded to the view model shared across
 * pages. The measured size of the bike image is pushed into the page view model until the view is
 * destroyed.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.veldanix.R
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.services.BikeDiscovery
import com.veldanix.bikeapp.util.ViewSizeMeasurer
import com.veldanix.bikeapp.viewmodel.BikeGaragePageViewModel
import com.veldanix.bikeapp.viewmodel.GarageSharedViewModel
import com.veldanix.databinding.ItemBikeGarageBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GaragePageFragment: Fragment() {

    /**
     * Lazy: parametersOf reads garageEntryId only on first access, so it receives whatever the
     * field holds at that moment.
     */
    private val viewModel by viewModel<BikeGaragePageViewModel>{ parametersOf(garageEntryId)}
    private val sharedViewModel by sharedViewModel<GarageSharedViewModel>()

    /**
     * Must match the literal key written by newInstance.
     */
    private val garageEntryIdKey = "garageEntryId"

    private var garageEntryId: String? = null
    private val viewSizeMeasurer: ViewSizeMeasurer by inject()
    private val logger: Logger by inject()

    companion object{
        /**
         * We provide a static constructor to pass an argument to each page by calling newInstance
         * @param id The garage entry id of the page
         * @return A new GaragePageFragment instance
         */
        fun newInstance(id: String):GaragePageFragment{
            val args = Bundle()
            // The same string as garageEntryIdKey, so onCreateView finds the id.
            args.putString("garageEntryId", id)

            val fragment = GaragePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the first viewModel access below, so the lazy view model is built with this
        // id.
        garageEntryId = arguments?.getString(garageEntryIdKey)
        val dataBinding =
            DataBindingUtil.inflate<ItemBikeGarageBinding>(
                inflater, R.layout.item_bike_garage,
                container, false
            )
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // The view model is bound only when an id exists; either way the inflated root is
        // returned.
        garageEntryId?.run {
            dataBinding.viewModel = viewModel
            return dataBinding.root
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.garageEntryId?.run {
            this@GaragePageFragment.bindWithViewLifecycle()
        }
        this@GaragePageFragment.startObservingBikeImageViewSize()
    }

    override fun onPause() {
        super.onPause()
        // Hides the operating conditions whenever the page leaves the foreground; postValue
        // applies it on the main thread later.
        viewModel.mutableOperatingConditionsVisibility.postValue(View.GONE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with startObservingBikeImageViewSize in onViewCreated.
        this@GaragePageFragment.stopObservingBikeImageViewSize()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each is dropped when the view is destroyed
     * and added again on the next onViewCreated.
     */
    private fun bindWithViewLifecycle() {
        viewModel.bikeModel.observe(viewLifecycleOwner, Observer {
            // A BikeDiscovery is built for each emitted bike model only while the fragment is
            // attached.
            if(context != null){
                viewModel.bikeDiscovery = BikeDiscovery(
                    it,
                    this,
                    viewModel,
                    viewModel.analyticsLogger)
            }else{
                logger.error("CONTEXT IS NULL")
            }
        })
        // The emitted value is ignored; the shared event is fired without data.
        viewModel.bikeNotConnected.observe(viewLifecycleOwner, Observer{
            sharedViewModel.bikeNotConnected.call()
        })
        viewModel.bikeBluetoothSelected.observe(viewLifecycleOwner, Observer {
            sharedViewModel.bikeBluetoothSelected.postValue(it)
        })
        viewModel.bikeSettingsSelected.observe(viewLifecycleOwner, Observer {
            sharedViewModel.bikeSettingsSelected.postValue(it)
        })
        viewModel.operatingConditionsVisibility.observe(viewLifecycleOwner, sharedViewModel.observer)


    }

    private fun startObservingBikeImageViewSize() {
        // Each measured size becomes the image size the view model requests.
        viewSizeMeasurer.size.observe(viewLifecycleOwner, Observer {
            viewModel.requestedImageSize.value = it
        })
        // requireView is valid here because this runs from onViewCreated.
        val bikeImageView: ImageView = requireView().findViewById(R.id.bikeImageView)
        viewSizeMeasurer.startMeasuring(bikeImageView)
    }

    private fun stopObservingBikeImageViewSize() {
        viewSizeMeasurer.stopMeasuring()
    }

    /**
     * Stores the id as text, so 42L becomes "42", which onCreateView reads only if this is called
     * before the view is created.
     */
    fun put(articleDataId: Long) {
        if (arguments == null){
                arguments = Bundle()
        }
        arguments?.putString(garageEntryIdKey, articleDataId.toString())
    }
}
