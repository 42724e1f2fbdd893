/*
 * Manages profile image files in a profileImages folder under the app's internal files directory.
 * The cropped image file is named after the stored user id. The uncropped temporary file has a
 * fixed name and is exposed through a FileProvider content URI. Resolving either path creates the
 * folder if it is missing. deleteIntermediateImage removes both files.
 */
package com.veldanix.bikeapp.util

import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.veldanix.bikeapp.login.impl.helper.SharedPrefsHelper
import com.veldanix.bikeapp.ui.MainApplication
import java.io.File

object ProfileImageHelper {

    private val tag = this::class.java.simpleName
    val mutablePhotoChangeBroadcaster = MutableLiveData<Void>()

    fun getUriToSaveCroppedImage(): Uri {
        val profilePicFile = getImageFileObject()
        Log.d(tag, "myfile folder : ${profilePicFile.absolutePath}")
        return Uri.fromFile(profilePicFile)
    }

    fun getTempImageFileUri(): Uri {
        return FileProvider.getUriForFile(MainApplication.context, "com.husqvarna.bikeapp.fileprovider", getTempFileObject())
    }

    private fun getImageFileObject(): File {
        val userId = SharedPrefsHelper.retrieveUserId()
        val fileName = "Profile-$userId.jpg"
        return File(getFolder(), fileName)
    }

    private fun getTempFileObject(): File {
        return File(getFolder(), "Uncropped_Temp.jpg")
    }

    private fun getFolder(): String {
        val cw = MainApplication.context
        val directory = cw.filesDir
        val profilePicFolder = "${directory.absolutePath}${File.separator}profileImages"
        val myfile = File(profilePicFolder)
        if (!myfile.exists()) {
            myfile.mkdirs()
        }
        return profilePicFolder
    }

    fun deleteIntermediateImage() {
        // File.delete returns false instead of throwing when a file is missing, and that result is
        // ignored here.
        getImageFileObject().delete()
        getTempFileObject().delete()
    }
}
