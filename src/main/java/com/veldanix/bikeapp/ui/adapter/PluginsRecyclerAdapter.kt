/*
 * Turns a BikeData's capability flags into a list of plugin buttons, keeps one of them highlighted
 * and binds them to item views. A scrolling caller drives it by calling setForegroundElement when
 * the focused item changes and setAlpha while it moves. bind records the highlighted row's shadow
 * view in foregroundElementShadow, and setAlpha then fades that view. A click on the highlighted
 * button posts its plugin's SingleLiveEvent. A click on any other button posts its position to
 * GaragePluginActions.moveToSelectedPlugin.
 */
package com.veldanix.bikeapp.ui.adapter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.model.BikeData
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.viewmodel.GaragePluginActions


class PluginsRecyclerAdapter(private val logger: Logger? = null) : RecyclerView.Adapter<PluginsRecyclerAdapter.PluginButtonViewHolder>() {

    /**
     * Colors and drawables are read from the application context once, when the companion is first
     * used, and every row's shadow view is given these same two Drawable instances.
     */
    companion object {
        val context = MainApplication.context
        val colorActive = context.getColor(R.color.pluginCardBackgroundActiveColor)
        val colorInactive = context.getColor(R.color.pluginCardBackgroundInactiveColor)
        val colorTextActive = context.getColor(R.color.pluginCardTextActiveColor)

        val shadowResting: Drawable = context.resources.getDrawable(R.drawable.plugin_card_bg_resting, null)
        val shadowSelected: Drawable = context.resources.getDrawable(R.drawable.plugin_card_bg_selected, null)
    }

    var list: MutableList<PluginButton> = ArrayList()
    var foregroundElementPosition = 0
    /**
     * Null until a highlighted row has been bound; setAlpha does nothing while it is null.
     */
    var foregroundElementShadow: ImageView? = null
    /**
     * True when no refresh has been posted in the current 67 ms window; notifyPending records
     * calls that came in after the window opened.
     */
    var callNotifyOnlyOnceFlag = true
    private var notifyPending = false

    /**
     * Rebuilds the list in a fixed order: engine tuning, suspension, then logging. A null BikeData
     * or one with no flags set gives an empty list with nothing highlighted. With only logging
     * supported, the list has one item at index 0, and that item is highlighted.
     */
    fun setBikeData(bikeData: BikeData?) {
        list = ArrayList()
        if (bikeData != null) {
            if (bikeData.supportsWifiConfigService) list.add(getEngineTuningButton())
            if (bikeData.supportsSuspensionRecommendation) list.add(getSuspensionSettingsButton())
            if (bikeData.supportsLoggingService) list.add(getLoggingButton())
        }
        if (list.size > 0) list[0].isHighlighted = true
        notifyDataSetChanged()
    }

    fun setForegroundElement(position: Int) {
        foregroundElementPosition = position

        // A negative position is only logged, and foregroundElementPosition still keeps the
        // rejected value.
        if (position < 0 || list.size < position) {
            logger?.verbose("PluginsRecyclerAdapter prevented an ArrayIndexOutOfBoundsException. User acting too fast?")
        } else {
            // Sets isHighlighted to true on the item at position and to false on every other item.
            list.mapIndexed { index, pluginButton -> pluginButton.isHighlighted = index == position }

            // The first call in a window posts a refresh to the looper at once, and later calls in
            // the same window only set notifyPending.
            if (callNotifyOnlyOnceFlag) {
                val h = Handler()
                h.post { notifyDataSetChanged() }
            } else {
                notifyPending = true
            }

            callNotifyOnlyOnceFlag = false

            // Throttle notifyDataSetChanged to at most one call per 67 ms
            val h = Handler()
            // Each call schedules its own reset. With calls at 0 ms and 30 ms, the refresh from
            // the first call runs at once, and the second call sets pending. The reset at 67 ms
            // then refreshes for the second call, and the reset at 97 ms finds nothing pending.
            h.postDelayed({
                callNotifyOnlyOnceFlag = true
                if (notifyPending) {
                    notifyPending = false
                    notifyDataSetChanged()
                }
            }, 67L)
        }
    }

    /**
     * With positionOffset 0.25, the shadow's alpha becomes (1 − 0.25) × 255 = 191 when position is
     * the foreground element, and 0.25 × 255 = 63 otherwise.
     */
    fun setAlpha(position: Int, positionOffset: Float) {
        foregroundElementShadow?.imageAlpha =
            if (position == foregroundElementPosition) ((1 - positionOffset) * 255).toInt() else (positionOffset * 255).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PluginButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bike_plugin, parent, false)
        return PluginButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: PluginButtonViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int = list.size

    private fun getEngineTuningButton(): PluginButton = PluginButton(
        R.string.garage_action_service_user_settings,
        R.drawable.ic_motor_tuning,
        GaragePluginActions.pluginEngineSettingsSelected
    )

    private fun getSuspensionSettingsButton(): PluginButton = PluginButton(
        R.string.garage_action_service_suspension,
        R.drawable.ic_suspension_recommendation,
        GaragePluginActions.pluginSuspensionSelected
    )

    private fun getLoggingButton(): PluginButton = PluginButton(
        R.string.garage_action_service_logging,
        R.drawable.ic_track_logging,
        GaragePluginActions.pluginLoggingSelected
    )

    inner class PluginButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(pluginButton: PluginButton, position: Int) {
            val context = itemView.context

            itemView.pluginTitle.text = context.getString(pluginButton.nameRes)
            itemView.pluginImage.setImageDrawable(context.getDrawable(pluginButton.imageRes))

            // The lambda keeps the position from this bind, so a click reports the index the row
            // was last bound at.
            itemView.pluginFrame.setOnClickListener {
                // A highlighted button fires its plugin action; any other
                // button slides the carousel to the clicked item
                if (pluginButton.isHighlighted) pluginButton.liveEvent.postCall()
                else GaragePluginActions.moveToSelectedPlugin.postValue(position)
            }

            // The highlighted row hands its shadow view to setAlpha. Rows are recycled, so
            // non-highlighted rows reset their alpha to 255 to undo any earlier fading.
            if (pluginButton.isHighlighted) {
                itemView.pluginImage.setColorFilter(colorActive)
                itemView.pluginImage.isSelected = true
                itemView.pluginFrame.isSelected = true
                itemView.pluginTitle.setTextColor(colorTextActive)

                itemView.pluginShadow.setImageDrawable(shadowSelected)
                foregroundElementShadow = itemView.pluginShadow
            } else {
                itemView.pluginImage.setColorFilter(colorInactive)
                itemView.pluginImage.isSelected = false
                itemView.pluginFrame.isSelected = false
                itemView.pluginTitle.setTextColor(colorInactive)

                itemView.pluginShadow.setImageDrawable(shadowResting)
                itemView.pluginShadow.imageAlpha = 255
            }
        }
    }

    /**
     * The row's text and icon, the event fired when the highlighted button is clicked, and a flag
     * that setBikeData and setForegroundElement change in place.
     */
    inner class PluginButton(
        @StringRes val nameRes: Int,
        @DrawableRes val imageRes: Int,
        val liveEvent: SingleLiveEvent<Void>,
        var isHighlighted: Boolean = false
    )
}

/**
 * Each of these properties runs findViewById every time it is read.
 */
private val View.pluginTitle: android.widget.TextView get() = findViewById(R.id.pluginTitle)
private val View.pluginImage: android.widget.ImageView get() = findViewById(R.id.pluginImage)
private val View.pluginFrame: View get() = findViewById(R.id.pluginFrame)
private val View.pluginShadow: android.widget.ImageView get() = findViewById(R.id.pluginShadow)
