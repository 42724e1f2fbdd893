/*
 * Shows the empty-garage page by inflating a data-bound layout wired to an
 * EmptyGaragePageViewModel, and turns two of its LiveData events into navigation. When
 * bikeLimitReached emits, it opens the bike-limit information dialog; when addBikeSelected emits,
 * it opens the bike list. Both observers are attached in onViewCreated, after onCreateView has
 * produced the view, so they follow the view's lifecycle rather than the fragment's.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.EmptyGaragePageViewModel
import com.veldanix.databinding.ItemEmptyGarageBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GarageEmptyPageFragment : Fragment() {
    private val viewModel: EmptyGaragePageViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<EmptyGaragePageViewModel>() }
    private val logger: Logger by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<Logger>() }

    init {
        // Reading logger here forces the lazy Koin lookup during construction, so the tag is set
        // before any later log call.
        logger.tag = this::class.java.simpleName
        logger.debug("init")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val binding: ItemEmptyGarageBinding = DataBindingUtil.inflate(inflater, R.layout.item_empty_garage, container, false)
        // Lets the layout's bindings observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWithViewLifecycle()
    }

    private fun bindWithViewLifecycle() {
        viewModel.bikeLimitReached.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(
                    GarageFragmentDirections.actionGarageFragmentToBikeLimitReachedInformationDialogFragment())
        })
        viewModel.addBikeSelected.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(GarageFragmentDirections.actionGarageFragmentToBikeListFragment())
        })
    }
}
