package com.veldanix.bikeapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veldanix.bikeapp.ui.fragment.GarageEmptyPageFragment
import com.veldanix.bikeapp.ui.fragment.GaragePageFragment

class GaragePageRecyclerViewAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    /**
     * Ids are passed to GaragePageFragment, except for the ADD_BIKE_CARD marker.
     */
    var articleDataIds: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = articleDataIds.size

    /**
     * Pages are keyed by their id, not their position, so a page that moves keeps its fragment and
     * a page whose id is gone loses it.
     */
    override fun getItemId(position: Int) = articleDataIds[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = articleDataIds.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val id = articleDataIds[position]
        // This marker id gets the add-bike page instead of a bike page.
        return if (id == "ADD_BIKE_CARD") {
            GarageEmptyPageFragment()
        } else {
            GaragePageFragment.newInstance(id)
        }
    }
}
