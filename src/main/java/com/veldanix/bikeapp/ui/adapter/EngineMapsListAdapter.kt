/*
 * Shows engine maps as swipeable rows and reports taps and deletions as map ids through two
 * one-shot LiveData events. Setting items rebinds every row. When hasLastUploaded is true, the row
 * at position 0 gets the fixed "last uploaded" label in the primary tint colour. Other rows show
 * their upload date, or the "never" text. Single swipe mode keeps at most one row open, and
 * tapping an open row closes it rather than selecting it. The delete action closes the swipe,
 * notifies removal at the row's current position and emits the id, but it leaves items unchanged.
 */
package com.veldanix.bikeapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.util.Attributes
import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.databinding.ItemUserSettingsListBinding
import java.text.DateFormat
import java.util.Date

class EngineMapsListAdapter() :
    RecyclerSwipeAdapter<EngineMapsListAdapter.ViewHolder>() {

    /**
     * Receives the _id of a tapped row; outside code sees it only through the read-only LiveData
     * below.
     */
    private val _selectedItem = SingleLiveEvent<String>()
    val selectedItem: LiveData<String>
        get() = _selectedItem

    private val _deletedItem = SingleLiveEvent<String>()
    val deletedItem: LiveData<String>
        get() = _deletedItem

    /**
     * Checked only for adapter position 0, so just the first row can be marked as last uploaded.
     */
    var hasLastUploaded: Boolean = false
    /**
     * Every assignment triggers notifyDataSetChanged, so all rows rebind; no per-item diff is
     * made.
     */
    var items: List<EngineMap> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }



    init {
        // Single mode lets only one row's swipe layout be open at a time.
        mode = (Attributes.Mode.Single)
    }

    /**
     * Holds the name, upload text and colour that the row layout reads through data binding.
     */
    data class SettingsItemState(
        val name: String,
        val lastUploadedText: String,
        @ColorInt val lastUploadedTextColor: Int,
    )

    inner class ViewHolder(val binding: ItemUserSettingsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EngineMap, isLastUploaded: Boolean) {
            // A managed Realm object that is no longer valid is skipped entirely, so the row keeps
            // whatever its recycled views last showed.
            if (item.isValid) {
                binding.root.apply {
                    val lastUploadedTextColor = getUploadedTextColor(context, isLastUploaded)
                    val lastUploadedText =
                        getUploadedText(isLastUploaded, context, item.uploadedTs?.time)

                    findViewById<TextView>(com.veldanix.R.id.settingsLastUploadLabel).setTextColor(lastUploadedTextColor)
                    // Listeners are replaced on each bind, so they capture the item bound most
                    // recently.
                    findViewById<ConstraintLayout>(com.veldanix.R.id.item_foreground_layout).setOnClickListener {
                        // Open the engine map only if the item is not swiped open
                        if (findViewById<SwipeLayout>(com.veldanix.R.id.settings_list_item_swipe_layout).openStatus == SwipeLayout.Status.Close) {
                            _selectedItem.value = item._id
                        } else {
                            findViewById<SwipeLayout>(com.veldanix.R.id.settings_list_item_swipe_layout).close()
                        }
                    }
                    findViewById<ConstraintLayout>(com.veldanix.R.id.item_delete_layout).setOnClickListener {
                        findViewById<SwipeLayout>(com.veldanix.R.id.settings_list_item_swipe_layout).close(false)
                        // Reads bindingAdapterPosition at click time, so the position accounts for
                        // moves since the row was bound.
                        notifyItemRemoved(bindingAdapterPosition)
                        _deletedItem.value = item._id
                    }
                    binding.itemState = SettingsItemState(item.name, lastUploadedText, lastUploadedTextColor)
                    // Applies the new state now, so a recycled row does not briefly show the
                    // previous item.
                    binding.executePendingBindings()
                }
            }
        }
        //region View helpers
        private fun getUploadedText(
            isLastUploaded: Boolean,
            context: Context,
            timestamp: Long?
        ) = if (isLastUploaded) {
            context.getString(com.veldanix.R.string.ust_list_last_uploaded_label)
        } else {
            // With a null uploadedTs the "never" string fills the date slot; otherwise the date is
            // formatted in MEDIUM style for the default locale.
            context.getString(
                com.veldanix.R.string.ust_list_last_uploaded_date_label,
                timestamp?.let { timestamp ->
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM
                    ).format(Date(timestamp))
                } ?: context.getString(com.veldanix.R.string.ust_list_never))
        }

        @ColorInt
        private fun getUploadedTextColor(context: Context, isLastUploaded: Boolean) = context.getColor(
            if (isLastUploaded) com.veldanix.R.color.primaryTintColor else com.veldanix.R.color.hintTextColor
        )
        //endregion
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemUserSettingsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Uses the holder's binding position rather than the position argument to decide the
        // last-uploaded flag.
        holder.bind(items[position], holder.bindingAdapterPosition == 0 && hasLastUploaded)
        // Registers the row with the swipe library's item manager, which tracks open rows by
        // position under Single mode.
        mItemManger.bindView(holder.itemView, position)
    }

    /**
     * Every row uses the same swipe layout id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.settings_list_item_swipe_layout
    }
}
