/*
 * Declares what a progress dialog needs: an observable header and a drawable id.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.LiveData

interface IndeterminateProgressDialogViewModelable {
    val headerResourceId: LiveData<Int>
    val drawableId: Int
}
