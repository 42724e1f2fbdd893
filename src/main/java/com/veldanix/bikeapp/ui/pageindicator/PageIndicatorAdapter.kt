/*
 * Serves a RecyclerView of indicator dots that mirrors a ViewPager2. It shows one dot per pager
 * item, each styled by its distance from the selected page. Assigning viewPager registers a
 * page-change callback and, if the pager already has an adapter, adopts it as viewPagerAdapter. A
 * data observer on that adapter keeps the dot count in step with it. On each page selection the
 * adapter records the position, rebinds every dot, and hands the position and an animate flag to
 * the optional scroller lambda. If the pager has no adapter when it is assigned, the count stays 0
 * until viewPagerAdapter is set directly.
 */
package com.veldanix.bikeapp.ui.pageindicator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.veldanix.R
import kotlin.math.abs

class PageIndicatorAdapter : RecyclerView.Adapter<PageIndicatorAdapter.DotViewHolder>() {
    class DotViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, currentSelectedItem: Int) {
            // Same distance-to-drawable table as PageIndicator. For example, selected 2 and
            // position 0 gives distance 2, which maps to dot_opacity_20.
            val resourceId: Int = when (abs(currentSelectedItem - position)) {
                0 -> (R.drawable.dot_merged)
                1 -> (R.drawable.dot_opacity_50)
                2 -> (R.drawable.dot_opacity_20)
                3 -> (R.drawable.dot_opacity_15)
                else -> (R.drawable.dot_opacity_10)
            }
            view.findViewById<ImageView>(R.id.dotImageView).setImageResource(resourceId)
        }
    }

    /**
     * Every assignment triggers a full refresh, even when the count is unchanged.
     */
    private var itemCountFromViewPager: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var currentItemPosition: Int = 0

    /**
     * Receives the selected page and whether the move should animate. If it is null, only the dots
     * restyle.
     */
    var scroller: ((position: Int, animate: Boolean) -> Unit)? =
        null

    private val scrollToPosition: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Computed before currentItemPosition is overwritten. A move from 2 to 4 (distance
                // 2) animates, while a move from 0 to 5 does not.
                val shouldAnimate = abs(currentItemPosition - position) < 3
                currentItemPosition = position
                // A full refresh is needed because every dot's drawable depends on the selected
                // position.
                notifyDataSetChanged()
                scroller?.invoke(position, shouldAnimate)
            }
        }

    var viewPager: ViewPager2? = null
        set(value) {
            // Registration changes only when the pager instance differs. A pager without an
            // adapter leaves any earlier viewPagerAdapter in place.
            if (field != value) {
                field?.unregisterOnPageChangeCallback(scrollToPosition)
                value?.registerOnPageChangeCallback(scrollToPosition)
                val adapter = value?.adapter
                if (adapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    viewPagerAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                }
            }
            field = value
        }

    private val dataObserver: RecyclerView.AdapterDataObserver =
        object : SimpleAdapterDataObserver() {
            // Every kind of data change funnels here, so the count is re-read as a whole rather
            // than adjusted by ranges.
            override fun onChanged() {
                itemCountFromViewPager = viewPagerAdapter?.itemCount ?: 0
            }
        }

    var viewPagerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        set(value) {
            // The observer is moved only when the adapter instance changes. The count below is
            // refreshed on every assignment, including null, which gives 0.
            if (field != value) {
                field?.unregisterAdapterDataObserver(dataObserver)
                value?.registerAdapterDataObserver(dataObserver)
            }
            field = value
            itemCountFromViewPager = value?.itemCount ?: 0
        }

    /**
     * Routes every range event to onChanged, so subclasses handle a single callback.
     */
    private abstract class SimpleAdapterDataObserver :
        RecyclerView.AdapterDataObserver() {

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        abstract override fun onChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_dot_indicator, parent, false)
        // Sets a neutral image before the first bind. onBindViewHolder replaces it with the
        // distance-based drawable.
        view.findViewById<ImageView>(R.id.dotImageView).setImageResource(R.drawable.dot_opacity_50)
        return DotViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemCountFromViewPager
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        holder.bind(position, currentItemPosition)
    }
}
