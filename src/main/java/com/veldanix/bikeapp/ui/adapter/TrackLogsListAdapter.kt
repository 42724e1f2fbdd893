/*
 * Shows a list of track logs as swipeable rows, each with the track's start date and time and the
 * engine map that was uploaded to the device when the track began. Replacing items redraws the
 * whole list. Each bind fills in the row's text and sets its click listeners. Tapping a closed row
 * publishes its id on selectedItem, and tapping an open row only closes it. Tapping the revealed
 * delete area closes the row, announces its removal and publishes the id on deletedItem.
 */
package com.veldanix.bikeapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.util.Attributes
import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.platform.persistence.impl.EngineMapTypeConverter
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.databinding.ItemUserSettingsListBinding
import com.veldanix.mob.tracklog.TrackDescriptor

import java.text.DateFormat
import java.util.Date

class TrackLogsListAdapter(val engineMapRepository: EngineMapRepository) :
	RecyclerSwipeAdapter<TrackLogsListAdapter.ViewHolder>() {

	init {
		// Single mode lets only one row be swiped open at a time.
		mode = Attributes.Mode.Single
	}

	var items: List<TrackDescriptor> = emptyList()
		set(value) {
			// Every assignment rebinds every row through notifyDataSetChanged, with no diffing,
			// even if the new list equals the old one.
			field = value
			notifyDataSetChanged()
		}

	/**
	 * Observers of selectedItem receive the id of the tapped track.
	 */
	private val _selectedItem = SingleLiveEvent<String>()
	val selectedItem: LiveData<String> = _selectedItem

	private val _deletedItem = SingleLiveEvent<String>()
	val deletedItem: LiveData<String> = _deletedItem

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			ItemUserSettingsListBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(items[position])
		// Registers the row's swipe layout with the swipe manager, which tracks open and closed
		// state by adapter position.
		mItemManger.bindView(holder.itemView, position)
	}

	/**
	 * The swipe manager looks up this id in each row to find its swipe layout.
	 */
	override fun getSwipeLayoutResourceId(position: Int): Int = R.id.settings_list_item_swipe_layout

	inner class ViewHolder(val binding: ItemUserSettingsListBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bind(item: TrackDescriptor) {
			with(binding) {
				with(root) {
					val context = root.context
					// Listeners are set again on every bind, so a recycled row's lambdas refer to
					// its current item.
					findViewById<ConstraintLayout>(com.veldanix.R.id.item_foreground_layout).setOnClickListener {
						// A tap selects only when the row is fully closed, so a tap on a half-open
						// or open row just closes it.
						if (findViewById<SwipeLayout>(com.veldanix.R.id.settings_list_item_swipe_layout).openStatus == SwipeLayout.Status.Close) {
							_selectedItem.value = item.id
						} else {
							findViewById<SwipeLayout>(com.veldanix.R.id.settings_list_item_swipe_layout).close()
						}
					}
					findViewById<ConstraintLayout>(com.veldanix.R.id.item_delete_layout).setOnClickListener {
						// Closes the row without animation, announces removal at the holder's
						// current position, and only then publishes the id.
						findViewById<SwipeLayout>(com.veldanix.R.id.settings_list_item_swipe_layout).close(false)
						notifyItemRemoved(bindingAdapterPosition)
						_deletedItem.value = item.id
					}

					// Builds a medium-length date followed by " - " and a short time, both in the
					// default locale.
					val dateTime =
						"${
							DateFormat.getDateInstance(DateFormat.MEDIUM)
								.format(item.trackStartTimeMs)
						} - ${
							DateFormat.getTimeInstance(DateFormat.SHORT).format(item.trackStartTimeMs)
						}"


					// Looks up the map that was active on this ccuDeviceId at the track's start
					// time, or null if there was none.
					val uploadedMap = engineMapRepository.getUploadedMapAtTime(
						item.ccuDeviceId,
						Date(item.trackStartTimeMs)
					)
					// Null gives the "unavailable" text, a factory map gives the reset text, and
					// any other map gives "type label: type / condition label: condition".
					val mapInfo = uploadedMap?.let {
						if (it.isFactoryDefault) {
							MainApplication.context.getString(com.veldanix.R.string.reset_to_original_map)
						} else {
							val trackTypeLabel =
								MainApplication.context.getString(com.veldanix.R.string.ust_track_type_label)
							val trackConditionLabel =
								MainApplication.context.getString(com.veldanix.R.string.ust_track_condition_label)
							"${trackTypeLabel}: ${
								MainApplication.context.getString(
									EngineMapTypeConverter.storedToAppTrackType(it.trackType).stringReference
								)
							} / ${trackConditionLabel}: ${
								MainApplication.context.getString(
									EngineMapTypeConverter.storedToAppTrackCondition(it.trackCondition).stringReference
								)
							}"
						}
					}
						?: MainApplication.context.getString(com.veldanix.R.string.ust_map_info_unavailable)

					// Reuses the engine map list's row state so both lists can share the same item
					// layout, with the subtitle in the hint colour.
					binding.itemState = EngineMapsListAdapter.SettingsItemState(
						dateTime,
						mapInfo,
						context.getColor(
							com.veldanix.R
								.color
								.hintTextColor
						)
					)
					// Applies the bindings at once so the row shows the new values before it is
					// laid out.
					executePendingBindings()
				}
			}
		}
	}
}
