/*
 * Groups four one-shot events: a chosen image Uri, a cropped Bitmap, and payload-free gallery and
 * camera triggers. This class never fires any of them itself.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

class PhotoSourceBottomSheetDialogSharedViewModel : ViewModel() {

    val selectedImageUri = SingleLiveEvent<Uri>()
    val croppedBitmap = SingleLiveEvent<Bitmap>()
    val galleryEvent = SingleLiveEvent<Void>()
    val cameraEvent = SingleLiveEvent<Void>()
}
