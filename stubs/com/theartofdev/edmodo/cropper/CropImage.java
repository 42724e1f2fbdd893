// Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper), which no reachable registry
// serves: the helper that reads the picked image's Uri from an activity result.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    private CropImage() {
    }

    /** The image Uri of a gallery pick result; null when the result carries none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }
}
