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
            notifyItemRangeChanged(0, field.size)
        }

    override fun getItemCount() = articleDataIds.size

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
