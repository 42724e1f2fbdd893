/*
 * Shows stored suspension settings as a swipeable list in which each row has the setting's name
 * and a subtitle built from its track type plus either its terrain or its enduro style. Assigning
 * items redraws the list. Binding each row attaches click handlers that publish the setting's _id
 * on one of two LiveData streams, one for selection and one for deletion, which observers read.
 * The swipe library's item manager is bound after each row, and the Single mode set in init keeps
 * one row open at a time.
 */
package com.veldanix.bikeapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.util.Attributes
import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.model.impl.EnduroStyle
import com.veldanix.bikeapp.model.impl.SuspensionSettingsTrackType
import com.veldanix.bikeapp.model.impl.TerrainType
import com.veldanix.bikeapp.model.realm.SuspensionSetting
import com.veldanix.bikeapp.platform.persistence.impl.SuspensionSettingTypeConverter
import com.veldanix.databinding.ItemSuspensionSettingsListBinding

class SuspensionSettingsListAdapter : RecyclerSwipeAdapter<SuspensionSettingsListAdapter.ViewHolder>() {
    init {
        mode = Attributes.Mode.Single
    }
    /**
     * Value handed to the row's data binding: name is copied from the setting and subtitle is
     * composed in bind.
     */
    data class SettingsItemState(
        val name: String,
        val subtitle: String
    )
    /**
     * The mutable event source stays private and callers only observe the read-only LiveData
     * beside it; it carries the _id of a row tapped while closed.
     */
    private val _selectedItem = SingleLiveEvent<String>()
    val selectedItem: LiveData<String> = _selectedItem
    /**
     * Carries the _id of a row whose delete area was tapped; items is left unchanged by the
     * adapter itself.
     */
    private val _deletedItem = SingleLiveEvent<String>()
    val deletedItem: LiveData<String> = _deletedItem

    /**
     * Any assignment replaces the whole list and calls notifyDataSetChanged, so every visible row
     * rebinds without diffing.
     */
    var items: List<SuspensionSetting> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSuspensionSettingsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // Lets the swipe library attach its open or closed tracking to the recycled row view for
        // this position.
        mItemManger.bindView(holder.itemView, position)
    }

    /**
     * The library looks up each row's SwipeLayout by this id, so it has to match the id used in
     * the item layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.suspension_settings_list_item_swipe_layout
    }

    /**
     * Declared inner so its click handlers can reach the adapter's private events and
     * notifyItemRemoved.
     */
    inner class ViewHolder(binding: ItemSuspensionSettingsListBinding): RecyclerView.ViewHolder(binding.root) {
        val binding: ItemSuspensionSettingsListBinding

        init {
            this.binding = binding
        }

        /**
         * Listeners are set again on every bind so the captured item always matches the setting
         * now shown in a recycled row.
         */
        fun bind(item: SuspensionSetting) {
            binding.root.findViewById<ConstraintLayout>(com.veldanix.R.id.item_foreground_layout).setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    val swipeLayout =  binding.root.findViewById<SwipeLayout>(com.veldanix.R.id.suspension_settings_list_item_swipe_layout)
                    // A tap on a closed row selects it; a tap on an open row only closes it, so
                    // dismissing the revealed delete area does not also select the setting.
                    if (swipeLayout.openStatus == SwipeLayout.Status.Close) {
                        _selectedItem.value = item._id
                    } else {
                        binding.root.findViewById<SwipeLayout>(com.veldanix.R.id.suspension_settings_list_item_swipe_layout).close()
                    }
                }
            })
            binding.root.findViewById<ConstraintLayout>(com.veldanix.R.id.item_delete_layout).setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Closes without animation, then reads bindingAdapterPosition at click time
                    // rather than at bind time, and publishes the _id last.
                    binding.root.findViewById<SwipeLayout>(com.veldanix.R.id.suspension_settings_list_item_swipe_layout).close(false)
                    notifyItemRemoved(bindingAdapterPosition)
                    _deletedItem.value = item._id
                }
            })
            // Stored values are converted to app enums before any text is chosen.
            val trackType = SuspensionSettingTypeConverter.storedToAppSuspensionTrackType(item.trackType)
            // Both texts are resolved up front, only one of them is shown depending on the track type
            val terrain = getStringRepresentation(SuspensionSettingTypeConverter.storedToAppTerrainType(item.terrain))
            val enduroStyle = getStringRepresentation(SuspensionSettingTypeConverter.storedToAppEnduroStyle(item.enduroStyle))
            // Example: an MX setting with SAND terrain gives the MX text, then " / ", then the
            // sand text; an unknown track type gives "<UNDEFINED> / <UNDEFINED>".
            val subtitle = "${getStringRepresentation(trackType)} / ${
                when (trackType) {
                    SuspensionSettingsTrackType.MX -> {
                        terrain
                    }
                    SuspensionSettingsTrackType.ENDURO -> {
                        enduroStyle
                    }
                    else -> {
                        "<UNDEFINED>"
                    }
                }
            }"
            binding.itemState = SettingsItemState(
                item.name,
                subtitle
            )
            // Applies itemState at once so a recycled row does not briefly show the previous
            // setting's text.
            binding.executePendingBindings()
        }

        /**
         * Overloads are picked by argument type; an unknown track type yields "<UNDEFINED>", while
         * an unknown terrain or style yields an empty string, leaving the subtitle ending in "/ ".
         */
        private fun getStringRepresentation(trackType: SuspensionSettingsTrackType) =
            when (trackType) {
                SuspensionSettingsTrackType.MX -> binding.root.context.getString(com.veldanix.R.string.suspension_track_type_mx)
                SuspensionSettingsTrackType.ENDURO -> binding.root.context.getString(com.veldanix.R.string.suspension_track_type_enduro)
                else -> {
                    "<UNDEFINED>"
                }
            }

        private fun getStringRepresentation(terrainType: TerrainType) =
            when(terrainType) {
                TerrainType.SAND -> binding.root.context.getString(com.veldanix.R.string.suspension_terrain_sand)
                TerrainType.SOFT -> binding.root.context.getString(com.veldanix.R.string.suspension_terrain_soft)
                TerrainType.MEDIUM -> binding.root.context.getString(com.veldanix.R.string.suspension_terrain_medium)
                TerrainType.HARD -> binding.root.context.getString(com.veldanix.R.string.suspension_terrain_hard)
                else -> ""
            }

        private fun getStringRepresentation(enduroStyle: EnduroStyle) =
            when(enduroStyle) {
                EnduroStyle.CROSS_COUNTRY -> binding.root.context.getString(com.veldanix.R.string.suspension_enduro_style_cross_country)
                EnduroStyle.CLASSIC -> binding.root.context.getString(com.veldanix.R.string.suspension_enduro_style_classic)
                EnduroStyle.HARD_ENDURO -> binding.root.context.getString(com.veldanix.R.string.suspension_enduro_style_hard_enduro)
                else -> ""
            }
    }
}
