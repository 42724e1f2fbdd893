/*
 * One-button handlebar info dialog that shows its image by overriding imageVisibility to
 * View.VISIBLE.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.view.View
import com.veldanix.R

class HandlebarInfoDialogViewModel : OneButtonInfoDialogViewModel(R.string.handlebar_info_dialog_title, R.string.handlebar_info_dialog_content) {
    override val imageVisibility = View.VISIBLE
}
