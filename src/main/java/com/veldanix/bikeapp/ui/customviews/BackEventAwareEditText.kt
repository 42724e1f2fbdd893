/*
 * An edit text that, when back is pressed while the keyboard is up, drops focus and notifies one
 * optional listener. The key event still goes on to the default handling, so the keyboard behaves
 * as usual.
 */
package com.veldanix.bikeapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

class BackEventAwareEditText: AppCompatEditText {

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	/**
	 * Holds only one listener, so each call to the setter replaces the previous one.
	 */
	private var onBackPressedListener: OnBackPressedListener? = null

	fun setOnBackPressedListener(listener: OnBackPressedListener) {
		onBackPressedListener = listener
	}

	override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
		// Only the key code is checked, so the listener fires for both the down event and the up
		// event of a back press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.clearFocus()
			onBackPressedListener?.onBackPressed()
		}
		return super.onKeyPreIme(keyCode, event)
	}

	interface OnBackPressedListener {
		fun onBackPressed()
	}
}
