/*
 * Lists bikes in a RecyclerView whose data-bound layout receives the view model and a Koin-scoped
 * adapter. onViewCreated sets up the toolbar, adds a divider decoration with separate drawables
 * for plain and selected rows, and then starts observing. Each bikeCollection emission replaces
 * the adapter's items and redraws the list, and any bikeSelected emission navigates up, so picking
 * a bike closes the screen.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.ui.SelectableHorizontalDividerItemDecoration
import com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive
import com.veldanix.bikeapp.viewmodel.BikeListViewModel
import com.veldanix.databinding.FragmentBikeListBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class BikeListFragment : Fragment() {

    private val viewModel: BikeListViewModel by viewModel()
    /**
     * This is resolved from the fragment's Koin lifecycle scope when the fragment is constructed.
     * The field belongs to the fragment, so a recreated view binds the same adapter instance.
     */
    private val bikeListAdapter = lifecycleScope.get<BikeListAdapterLive>()

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBikeListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bike_list, container, false)
        binding.viewModel = this.viewModel
        binding.adapter = this.bikeListAdapter
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupTitleAndNavigationOnClickListener(findNavController())
        addHorizontalListItemDivider()
        bindWithViewLifecycle()
    }

    private fun bindWithViewLifecycle() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again in onViewCreated if the view is recreated.
        viewModel.bikeCollection.observe(viewLifecycleOwner, Observer { items ->
            this.bikeListAdapter.items = items.toList()
            // The whole list is redrawn because the items are swapped wholesale, with no per-row
            // change information.
            this.bikeListAdapter.notifyDataSetChanged()
        })
        viewModel.bikeSelected.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })
    }

    private fun addHorizontalListItemDivider() {
        val decoration = SelectableHorizontalDividerItemDecoration()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.bikeListRecyclerView)
        // If either drawable can't be loaded, the matching decoration property is left as it was.
        ContextCompat.getDrawable(recyclerView.context, R.drawable.list_item_divider)?.let {
            decoration.drawable = it
        }
        ContextCompat.getDrawable(recyclerView.context, R.drawable.list_item_divider_selected)?.let {
            decoration.activeDrawable = it
        }
        requireView().findViewById<RecyclerView>(R.id.bikeListRecyclerView).addItemDecoration(decoration)
    }
}
