/*
 * A tappable row with a label, a chosen-item text and a NumberPicker, where each tap on the row or
 * the picker switches between an open and a closed state. Opening shows the picker and tints the
 * label active; closing hides the picker, writes the selected index to the state's chosenItem and
 * shows that item's text. setViewState loads a snapshot of the state's item list into the picker
 * and, given a lifecycle owner, observes initialItem to preset the picker and text. In edit mode
 * the layout is inflated without data binding, so binding stays null and all state calls are
 * skipped.
 */
package com.veldanix.bikeapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.veldanix.R
import com.veldanix.databinding.ItemSpinnerBinding

class ItemSpinnerLayout : FrameLayout {

    /**
     * Null in edit mode; its lifecycleOwner is null when the context is not a LifecycleOwner.
     */
    private var binding: ItemSpinnerBinding? = null
    private var labelString: String? = null
    /**
     * An index into the picker's displayedValues, not the item text; it is updated on each wheel
     * change and on opening.
     */
    private var currentSelection = 0

    constructor(context: Context) : super(context) {
        if (!isInEditMode)
            // If the context is not a LifecycleOwner, setViewState never observes initialItem.
            binding = ItemSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
                .apply { lifecycleOwner = context as? LifecycleOwner }
        else
            LayoutInflater.from(context).inflate(R.layout.item_spinner, this, true)
        // Without attributes nothing is read, so the label falls back to the placeholder text.
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode)
            binding = ItemSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
                .apply { lifecycleOwner = context as? LifecycleOwner }
        else
            LayoutInflater.from(context).inflate(R.layout.item_spinner, this, true)
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        if (!isInEditMode)
            binding = ItemSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
                .apply { lifecycleOwner = context as? LifecycleOwner }
        else
            LayoutInflater.from(context).inflate(R.layout.item_spinner, this, true)
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet? = null) {
        readXMLProperties(attrs)

        findViewById<TextView>(R.id.itemSpinnerLabel).text = labelString ?: "Spinner label"
        findViewById<NumberPicker>(R.id.itemSpinnerList).apply {
            // With wrapping off, the wheel stops at its first and last items instead of looping.
            this.wrapSelectorWheel = false
        }
        findViewById<ConstraintLayout>(R.id.item_foreground_layout).setOnClickListener {
            toggleVisibility()
        }
        findViewById<NumberPicker>(R.id.itemSpinnerList).setOnClickListener {
            toggleVisibility()
        }
        findViewById<NumberPicker>(R.id.itemSpinnerList).setOnValueChangedListener { picker, oldVal, newVal ->
            currentSelection = newVal
        }

    }

    private fun toggleVisibility() {
        if (findViewById<NumberPicker>(R.id.itemSpinnerList).visibility == View.GONE) {
            findViewById<NumberPicker>(R.id.itemSpinnerList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.itemSpinnerChosenItem).visibility = View.GONE
            findViewById<TextView>(R.id.itemSpinnerLabel).setTextColor(context.getColor(R.color.activeSpinnerTitleColor))
            // Resyncs with the picker's current value, so a value set from code while closed is
            // what the next close reports.
            currentSelection = findViewById<NumberPicker>(R.id.itemSpinnerList).value
        } else {
            findViewById<NumberPicker>(R.id.itemSpinnerList).visibility = View.GONE
            findViewById<TextView>(R.id.itemSpinnerChosenItem).visibility = View.VISIBLE
            findViewById<TextView>(R.id.itemSpinnerLabel).setTextColor(context.getColor(R.color.secondaryTextColor))
            // Example: with items A, B, C and the wheel on 2, chosenItem becomes 2 and the text
            // shows C; with no displayed values the text is set to null.
            binding?.viewState?.chosenItem?.value = currentSelection
            findViewById<TextView>(R.id.itemSpinnerChosenItem).text =
                findViewById<NumberPicker>(R.id.itemSpinnerList).displayedValues?.getOrNull(currentSelection)?.toString()
        }
    }

    fun setViewState(itemSpinnerState: ItemSpinnerState) {
        binding?.viewState = itemSpinnerState
        // Reads listItems once, so later changes to that list are not picked up until setViewState
        // runs again.
        val list = itemSpinnerState.listItems.value?.toTypedArray() ?: arrayOf()
        findViewById<NumberPicker>(R.id.itemSpinnerList).apply {
            // Labels are cleared before the range changes, so the new maxValue never meets an
            // older, shorter array.
            this.displayedValues = null
            // Three items give maxValue 2; an empty list leaves a single unlabeled value 0.
            this.maxValue = if (list.isEmpty()) {
                0
            } else {
                list.lastIndex
            }
            this.displayedValues = if (list.isEmpty()) null else list
        }

        // Earlier observers for the same owner are removed first, so repeated setViewState calls
        // do not stack them.
        binding?.lifecycleOwner?.let {
            binding?.viewState?.initialItem?.run {
                removeObservers(it)
                observe(it) {
                    if (it != null) {
                        // Null or out-of-range indexes are ignored, and the check uses the list
                        // captured when setViewState ran.
                        if (list.indices.contains(it)) {
                            findViewById<TextView>(R.id.itemSpinnerChosenItem).text = list[it]
                            findViewById<NumberPicker>(R.id.itemSpinnerList).value = it
                        }
                    }
                }
            }
        }
    }

    private fun readXMLProperties(attrs: AttributeSet?) {
        attrs?.let {
            // The label comes from the first attribute of the styleable, and the array is recycled
            // right after.
            val arr = context.obtainStyledAttributes(
                attrs,
                R.styleable.ItemSpinnerLayout,
                0,
                0
            )
            labelString = arr.getString(0)
            arr.recycle()
        }
    }
}
