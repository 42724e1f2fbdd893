/*
 * Turns the bottom sheet's three item taps into one-shot events. Each click method calls its
 * matching SingleLiveEvent and does nothing else; the take-photo tap fires cameraEvent.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class PhotoSourceBottomSheetDialogViewModel : ViewModel() {
    val galleryEvent = SingleLiveEvent<Void>()
    val cameraEvent = SingleLiveEvent<Void>()

    val cancelItemClicked = SingleLiveEvent<Void>()

    fun onCancelItemClicked() {
        cancelItemClicked.call()
    }

    fun onTakePhotoItemClicked() {
        cameraEvent.call()
    }

    fun onGalleryItemClicked() {
        galleryEvent.call()
    }
}
