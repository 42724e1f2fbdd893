/*
 * Exposes observable user data: a welcome name and an optional profile picture.
 */
package com.veldanix.bikeapp.repo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData

interface UserInfoRepository {

    val welcomeNameLive: LiveData<String>
    val userProfilePicture: LiveData<Bitmap?>
}
