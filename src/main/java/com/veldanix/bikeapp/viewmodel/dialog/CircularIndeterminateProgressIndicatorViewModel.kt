/*
 * Indeterminate progress model showing R.drawable.progress_icon with the inherited connecting
 * header.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class CircularIndeterminateProgressIndicatorViewModel : AbstractIndeterminateProgressDialogViewModel() {
    override val drawableId: Int = R.drawable.progress_icon
}
