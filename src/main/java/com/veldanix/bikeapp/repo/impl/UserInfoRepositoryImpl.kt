/*
 * Keeps two LiveData streams, a welcome name and a profile bitmap, in step with the current user's
 * Realm profile. observeUser posts both values right away and then registers a listener so later
 * edits post them again. Each login notification moves that listener to a freshly fetched profile.
 * A photo broadcast writes the cropped image into the profile inside a transaction, which fires
 * the listener and refreshes the bitmap.
 */
package com.veldanix.bikeapp.repo.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.veldanix.bikeapp.login.LoginEventNotifier
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.repo.UserInfoRepository
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.util.ProfileImageHelper
import io.realm.RealmChangeListener

class UserInfoRepositoryImpl(
    userProfileRepository: UserProfileRepository,
    loginEventNotifier: LoginEventNotifier
) : UserInfoRepository {
    private val mutableWelcomeNameLive = MutableLiveData<String>()
    override val welcomeNameLive: LiveData<String> = mutableWelcomeNameLive
    private val mutableUserProfilePicture = MutableLiveData<Bitmap?>()
    override val userProfilePicture: LiveData<Bitmap?> = mutableUserProfilePicture
    var user = userProfileRepository.getUserProfile()
    private val userChangeListener = object : RealmChangeListener<UserProfile> {
        override fun onChange(updatedUser: UserProfile) {
            setTitle(updatedUser)
            setPicture(updatedUser)
        }
    }

    init {
        loginEventNotifier.loginNotificationLive.observeForever(object : Observer<String> {
            override fun onChanged(s: String?) {
                // The listener is detached first so the old profile object no longer pushes stale
                // values once it is replaced.
                user.removeChangeListener(userChangeListener)
                user = userProfileRepository.getUserProfile()
                observeUser()
            }
        })
        observeUser()
        ProfileImageHelper.mutablePhotoChangeBroadcaster.observeForever(object : Observer<Void?> {
            override fun onChanged(v: Void?) {
                val context: Context = MainApplication.context
                val imageInputStream =
                    context.contentResolver.openInputStream(ProfileImageHelper.getUriToSaveCroppedImage())
                val imageData = imageInputStream!!.use { it.readBytes() }
                userProfileRepository.executeTransaction {
                    user.profileImage = imageData
                }
                // Deletion is posted to the current thread's looper, so it runs after this
                // callback has finished with the file.
                Handler().post { ProfileImageHelper.deleteIntermediateImage() }
            }
        })
    }

    private fun observeUser() {
        setTitle(user)
        setPicture(user)
        user.addChangeListener(userChangeListener)
    }

    private fun setTitle(updatedUser: UserProfile) {
        // The nickname takes priority, and the first name is used only when the nickname is null
        // or empty.
        val firstName =
            if (updatedUser.nickName.isNullOrEmpty()) updatedUser.firstName else updatedUser.nickName
        // Example: nickname "Max" with rider number "42" posts "Max (42)", and an empty rider
        // number posts just "Max".
        if (updatedUser.riderNumber.isNullOrEmpty()) {
            mutableWelcomeNameLive.postValue(firstName)
        } else {
            mutableWelcomeNameLive.postValue(firstName + " (" + updatedUser.riderNumber + ")")
        }
    }

    private fun setPicture(user: UserProfile) {
        val profileImage = user.profileImage
        // Posting null lets observers clear a previously shown picture when the profile has no
        // image.
        if (profileImage == null) {
            mutableUserProfilePicture.postValue(null)
        } else {
            mutableUserProfilePicture.postValue(
                BitmapFactory.decodeByteArray(
                    profileImage,
                    0,
                    profileImage.size
                )
            )
        }
    }
}
