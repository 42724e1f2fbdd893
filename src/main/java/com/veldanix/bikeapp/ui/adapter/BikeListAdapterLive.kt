/*
 * Lists bikes in a RecyclerView and lets the user select at most one of them by tapping. Each row
 * gets a click listener that updates selectedPosition and publishes the chosen bike, or null,
 * through selectedItem, then rebinds every row so the highlight follows the selection.
 */
package com.veldanix.bikeapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.bikeapp.model.BikeData
import com.veldanix.databinding.ItemBikeListBinding

class BikeListAdapterLive : RecyclerView.Adapter<BikeListAdapterLive.ViewHolder>() {
    private val _selectedItem = MutableLiveData<BikeData?>()
    val selectedItem: LiveData<BikeData?>
        get() = _selectedItem

    /**
     * Equal to RecyclerView.NO_POSITION, so it marks that no row is selected.
     */
    private var selectedPosition = -1

    var items: List<BikeData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemBikeListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], holder.bindingAdapterPosition == selectedPosition, object : OnBikeClickListener {
            override fun onBikeClicked(item: BikeData) {
                // Tapping the selected row again, or a row no longer bound to a position, clears
                // the selection; any other tap selects that row.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || selectedPosition == holder.bindingAdapterPosition) {
                    _selectedItem.value = null
                    selectedPosition = RecyclerView.NO_POSITION
                } else {
                    _selectedItem.value = item
                    selectedPosition = holder.bindingAdapterPosition
                }
                // Rebinds all rows, so the previously selected row loses its highlight as well.
                notifyDataSetChanged()

            }
        })
    }

    inner class ViewHolder(val binding: ItemBikeListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BikeData, isSelected: Boolean, listener: OnBikeClickListener) {
            binding.item = item
            binding.listener = listener
            binding.isSelected = isSelected
            binding.executePendingBindings()
        }
    }

    interface OnBikeClickListener {
        fun onBikeClicked(item: BikeData)
    }

}
