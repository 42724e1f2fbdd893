/*
 * Data binding adapters that link layout attributes to views. Live data is observed with the view
 * tree's lifecycle owner, so one must be attached before binding. Bitmaps and activation are set
 * directly, and disabled seek bars are dimmed. Clicks on buttons and image views go through a
 * shared throttle, except on radio buttons. The Bluetooth icon is tinted by connection state.
 */
package com.veldanix.bikeapp.binding

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.Button
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.R
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.util.BluetoothConnectionState
import com.veldanix.bikeapp.util.ThrottleClick

/**
 * Lets a [LiveBindableAdapter] of the recycler view observe the given data.
 */
@BindingAdapter("liveData")
fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, liveData: LiveData<T>) {
    // Only adapters that implement the interface receive the data; any other adapter, or no
    // adapter, makes this a no-op. The unchecked cast assumes the adapter's type parameter matches
    // T.
    if (recyclerView.adapter is LiveBindableAdapter<*>) {
        (recyclerView.adapter as LiveBindableAdapter<T>).observe(liveData)
    }
}

@BindingAdapter("imageRes")
fun setImageRes(imageView: ImageView, imageRes: LiveData<Int>) {
    // Observed for the lifecycle that owns the view, so the observer goes with the view.
    imageRes.observe(ViewTreeLifecycleOwner.get(imageView)!!) { imageView.setImageResource(it) }
}

@BindingAdapter("bitmap")
fun setImageViewProperties(imageView: ImageView, bitmap: LiveData<Bitmap>) {
    bitmap.observe(ViewTreeLifecycleOwner.get(imageView)!!) { imageView.setImageBitmap(it) }
}

@BindingAdapter("bitmap")
fun setImageViewProperties(imageView: ImageView, bitmap: Bitmap?) {
    // A null bitmap leaves the image view's current content unchanged.
    bitmap?.let {
        imageView.setImageBitmap(it)
    }
}

@BindingAdapter("activated")
fun setViewProperties(view: View, activated: Boolean) {
    view.isActivated = activated
}

@BindingAdapter("enabled")
fun setSeekBarEnabled(view: SeekBar, enabled: Boolean) {
    view.isEnabled = enabled
    // A disabled seek bar is drawn at 20% opacity, and an enabled one is fully opaque.
    view.alpha = if (enabled) 1f else 0.2f
}

/**
 * There is one overload per view type, and each one gives its view the listener built by
 * setListener.
 */
@BindingAdapter("android:onClick")
fun setOnClickWithThrottle(view: AppCompatButton, onClickListener: View.OnClickListener) {
    setListener(view, onClickListener)
}

@BindingAdapter("android:onClick")
fun setOnClickWithThrottle(view: Button, onClickListener: View.OnClickListener) {
    setListener(view, onClickListener)
}

@BindingAdapter("android:onClick")
fun setOnClickWithThrottle(view: AppCompatImageView, onClickListener: View.OnClickListener) {
    setListener(view, onClickListener)
}

@BindingAdapter("android:onClick")
fun setOnClickWithThrottle(view: ImageView, onClickListener: View.OnClickListener) {
    setListener(view, onClickListener)
}


@BindingAdapter("bluetoothIconColor")
fun setBluetoothStateColor(view: ImageView, state: BluetoothConnectionState) {
    // CONNECTED and CLAIMED share one colour. Because there is no else branch, this when lists
    // every state of the enum.
    val colorResId = when (state) {
        BluetoothConnectionState.CONNECTED, BluetoothConnectionState.CLAIMED -> R.color.bluetooth_bike_3_connected
        BluetoothConnectionState.SUPPORTED -> R.color.bluetooth_bike_1_supported
        BluetoothConnectionState.UNSUPPORTED -> R.color.bluetooth_bike_0_unsupported
    }

    // Resolves the resource to a colour with the application context and tints the icon with it.
    view.setColorFilter(ContextCompat.getColor(MainApplication.context, colorResId))
}

private fun setListener(view: View, action: View.OnClickListener) {
    if (view is RadioButton || view is AppCompatRadioButton) {
        // radio buttons call 'action.onClick' directly, bypassing throttling
        view.setOnClickListener { action.onClick(view) }
        return
    }

    // Every other view routes its clicks through ThrottleClick, which runs the action only when
    // runIfCanProceed lets it proceed.
    view.setOnClickListener { ThrottleClick.runIfCanProceed { action.onClick(view) } }
}
