/*
 * Success dialog contract: fixed title and button label ids, a confirm handler and an onConfirmed
 * stream.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData

interface SuccessDialogViewModelable {
    fun confirmedClicked()

    val onConfirmed: LiveData<Any>

    @get:StringRes
    val buttonLabelResourceId: Int

    @get:StringRes
    val titleResourceId: Int
}
