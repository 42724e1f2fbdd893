/*
 * Builds one onboarding fragment per page type for a ViewPager2, delegating creation to an
 * injected factory. Each page is keyed by its enum ordinal, so after a list change the fragments
 * of types still present are kept and the others are dropped.
 */
package com.veldanix.bikeapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veldanix.bikeapp.di.factory.OnboardingPageFragmentFactory
import com.veldanix.bikeapp.model.onboarding.OnboardingPageType

class OnboardingPageRecyclerViewAdapter(
    fragment: Fragment,
    private val onboardingPageFragmentFactory: OnboardingPageFragmentFactory
) : FragmentStateAdapter(fragment) {

    var pageTypes: List<OnboardingPageType> = listOf()
        set(value) {
            field = value
            // Marks positions 0 up to the new size as changed; for example, four types refresh
            // positions 0 to 3.
            notifyItemRangeChanged(0, field.size)
        }

    override fun getItemId(position: Int): Long {
        // Two entries of the same type would share one id.
        return pageTypes[position].ordinal.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageTypes.any{
            it.ordinal.toLong() == itemId
        }
    }

    override fun getItemCount() = pageTypes.size

    override fun createFragment(position: Int): Fragment =
        onboardingPageFragmentFactory.make(pageTypes[position])
}
