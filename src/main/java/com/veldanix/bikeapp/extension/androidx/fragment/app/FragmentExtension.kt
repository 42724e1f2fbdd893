/*
 * Pairs focus changes with the soft keyboard: hiding clears the view's focus, then hides input for
 * its window; showing requests focus, then toggles the keyboard with forced-show flags.
 */
package com.veldanix.bikeapp.extension.androidx.fragment.app

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboardClearFocus(view: View) {
    view.clearFocus()

    // With no context, such as when the fragment is detached, focus is still cleared but the
    // keyboard is left alone.
    context?.apply {
        val service = getSystemService(INPUT_METHOD_SERVICE)
        val imm = service as InputMethodManager
        val token: IBinder = view.applicationWindowToken
        imm.hideSoftInputFromWindow(token, 0)
    }
}

fun Fragment.showKeyboardRequestFocus(view: View) {
    view.requestFocus()

    if (context != null) {
        val imm = context
            ?.getSystemService(INPUT_METHOD_SERVICE)
                as InputMethodManager

        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }
}
