/*
 * Confirmation event carrying isUploadFlow as read at click time, so callers set it before
 * confirming.
 */
package com.veldanix.bikeapp.viewmodel.dialog

class DuplicatedMapNameSharedViewModel : ConfirmationSharedViewModel<Boolean>() {
    // Input
    var isUploadFlow = false

    fun onConfirmationClicked() {
        onConfirmButtonSelected.postValue(isUploadFlow)
    }
}
