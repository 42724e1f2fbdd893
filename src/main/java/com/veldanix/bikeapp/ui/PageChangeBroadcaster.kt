/*
 * Forwards ViewPager2 page-change callbacks into LiveData so observers can follow paging without
 * registering a callback themselves. Each override calls the base callback and then sets its
 * stream's value, replacing the previous one. onPageScrolled packs the position, the offset
 * fraction and the offset in pixels into a Triple.
 */
package com.veldanix.bikeapp.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

class PageChangeBroadcaster : ViewPager2.OnPageChangeCallback() {
    private val mutableOnPageSelected: MutableLiveData<Int> = MutableLiveData()
    val onPageSelected: LiveData<Int> = mutableOnPageSelected
    private val mutableOnPageScrolled: MutableLiveData<Triple<Int, Float, Int>> = MutableLiveData()
    val onPageScrolled: LiveData<Triple<Int, Float, Int>> = mutableOnPageScrolled
    /**
     * Holds the latest ViewPager2 scroll-state constant, such as idle, dragging or settling.
     */
    private val mutableOnPageScrollStateChanged: MutableLiveData<Int> = MutableLiveData()
    val onPageScrollStateChanged: LiveData<Int> = mutableOnPageScrollStateChanged

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        mutableOnPageScrolled.value = Triple(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        mutableOnPageSelected.value = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        mutableOnPageScrollStateChanged.value = state
    }
}
