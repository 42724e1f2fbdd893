package com.veldanix.bikeapp.ui.pageindicator

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal row of page dots that keeps the selected dot centred (CenterLinearLayoutManager).
 */
class PageIndicatorRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The adapter when it is a PageIndicatorAdapter, else null. */
    val pageAdapter: PageIndicatorAdapter?
        get() = adapter as? PageIndicatorAdapter

    init {
        layoutManager = CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
