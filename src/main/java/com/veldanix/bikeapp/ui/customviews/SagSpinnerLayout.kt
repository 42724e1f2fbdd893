/*
 * A tappable row with a label, a chosen-value text and a NumberPicker, where tapping the row or
 * the picker opens or closes the picker. Unlike the index-based item spinner, it tracks the
 * selected item as its displayed string. setViewState observes the state's list, initial value and
 * hide signal under the view tree's lifecycle owner. Opening reports itself through
 * onUserSetVisible, which can fire doHideSpinner. The callingMyself flag makes this view skip the
 * hide emission its own opening causes, while any other emission closes it and publishes the
 * current string to chosenItem.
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
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.veldanix.R
import com.veldanix.databinding.SagSpinnerBinding

class SagSpinnerLayout : FrameLayout {

    private var binding: SagSpinnerBinding? = null
    private var labelString: String? = null
    /**
     * The displayed string of the current choice; it stays null until initialItem arrives or the
     * wheel moves.
     */
    private var currentSelection : String? = null
    /**
     * Set just before onUserSetVisible and cleared after every doHideSpinner emission, so only the
     * first emission after opening is skipped.
     */
    private var callingMyself = false

    constructor(context: Context) : super(context) {
        if (!isInEditMode)
            // setViewState observes under the view tree's owner, not this one, which only serves
            // the binding.
            binding = SagSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
                .apply { lifecycleOwner = context as? LifecycleOwner }
        else
            LayoutInflater.from(context).inflate(R.layout.sag_spinner, this, true)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode)
            binding = SagSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
                .apply { lifecycleOwner = context as? LifecycleOwner }
        else
            LayoutInflater.from(context).inflate(R.layout.sag_spinner, this, true)
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        if (!isInEditMode)
            binding = SagSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
                .apply { lifecycleOwner = context as? LifecycleOwner }
        else
            LayoutInflater.from(context).inflate(R.layout.sag_spinner, this, true)
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet? = null) {
        readXMLProperties(attrs)

        findViewById<TextView>(R.id.sagSpinnerLabel).text = labelString ?: "Spinner label"
        findViewById<NumberPicker>(R.id.sagSpinnerList).apply {
            this.wrapSelectorWheel = false
        }
        findViewById<ConstraintLayout>(R.id.item_foreground_layout).setOnClickListener {
            toggleVisibility()
        }
        findViewById<NumberPicker>(R.id.sagSpinnerList).setOnClickListener {
            toggleVisibility()
        }
        findViewById<NumberPicker>(R.id.sagSpinnerList).setOnValueChangedListener { picker, oldVal, newVal ->
            currentSelection = picker.displayedValues.get(newVal)
        }
    }

    private fun toggleVisibility() {
        if (findViewById<NumberPicker>(R.id.sagSpinnerList).visibility == View.GONE) {
            // Must be set before the callback, because a setValue on doHideSpinner reaches the
            // observer synchronously.
            callingMyself = true
            binding?.viewState?.onUserSetVisible()
            findViewById<NumberPicker>(R.id.sagSpinnerList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.sagSpinnerChosenItem).visibility = View.GONE
            findViewById<TextView>(R.id.sagSpinnerLabel).setTextColor(context.getColor(R.color.activeSpinnerTitleColor))
        } else {
            closeSpinner()
        }
    }

    /**
     * Shared by tapping and doHideSpinner; chosenItem is written on every close, even when the
     * value has not changed.
     */
    private fun closeSpinner() {
        findViewById<NumberPicker>(R.id.sagSpinnerList).visibility = View.GONE
        findViewById<TextView>(R.id.sagSpinnerChosenItem).visibility = View.VISIBLE
        findViewById<TextView>(R.id.sagSpinnerLabel).setTextColor(context.getColor(R.color.secondaryTextColor))
        binding?.viewState?.chosenItem?.value = currentSelection
        findViewById<TextView>(R.id.sagSpinnerChosenItem).text = currentSelection
    }

    private fun readXMLProperties(attrs: AttributeSet?) {
        attrs?.let {
            val arr = context.obtainStyledAttributes(
                attrs,
                R.styleable.SagSpinnerLayout,
                0,
                0
            )
            labelString = arr.getString(0)
            arr.recycle()
        }
    }

    fun setViewState(sagSpinnerState: SagSpinnerState) {
        binding?.viewState = sagSpinnerState
        // Observed for the lifecycle that owns this view, so the observers go with the view.
        // Dropping earlier observers stops repeated setViewState calls from stacking them. The list
        // observer is registered first, so an existing list is applied before initialItem looks up
        // its index.
        val owner = ViewTreeLifecycleOwner.get(this)!!
        sagSpinnerState.listItems.removeObservers(owner)
        sagSpinnerState.listItems.observe(owner) {
            findViewById<NumberPicker>(R.id.sagSpinnerList).apply {
                val list = it.toTypedArray()
                // Labels are cleared before the range changes, so the new maxValue never meets an
                // older, shorter array.
                this.displayedValues = null
                this.maxValue = if (list.isEmpty()) {
                    0
                } else {
                    list.lastIndex
                }
                this.displayedValues = if (list.isEmpty()) null else list
            }
        }
        sagSpinnerState.initialItem.removeObservers(owner)
        sagSpinnerState.initialItem.observe(owner) {
            if (it != null) {
                // The text and currentSelection take the string even when it is not in the list.
                findViewById<TextView>(R.id.sagSpinnerChosenItem).text = it
                currentSelection = it

                with (findViewById<NumberPicker>(R.id.sagSpinnerList)) {
                    // If no list has been loaded yet, the picker's position is left unchanged.
                    if (this.displayedValues != null) {
                        // Example: with labels 20%, 25% and 30%, an initial value of 30% selects
                        // index 2, while 35% falls back to 0.
                        val desiredIndex = this.displayedValues.indexOf(it)
                        this.value = if (desiredIndex in 0 until this.displayedValues.size) {
                            desiredIndex
                        } else {
                            0
                        }
                    }
                }
            }
        }

        // A hide request caused by this view opening itself must not close it again
        sagSpinnerState.doHideSpinner.removeObservers(owner)
        sagSpinnerState.doHideSpinner.observe(owner) {
            // Any emission that did not come from this view's own opening closes it.
            if (!callingMyself) {
                closeSpinner()
            }
            callingMyself = false
        }
    }

    /**
     * Overrides the label read from XML and updates the label view at once.
     */
    fun setSsl_labelText(text : String) {
        labelString = text
        findViewById<TextView>(R.id.sagSpinnerLabel).text = labelString
    }
}
