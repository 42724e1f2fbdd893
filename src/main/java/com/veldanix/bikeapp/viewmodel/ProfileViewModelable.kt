/*
 * Defines what profile screens bind to: LiveData and edit-text states that subclasses supply,
 * one-shot events the base creates, and handlers for the user's input. The base never fires its
 * own events or calls any of its handlers, so subclasses decide when each happens. Observers read
 * most state through LiveData, while photoBitmap and proModeSwitchChecked are exposed as mutable
 * so callers can set them directly.
 */
package com.veldanix.bikeapp.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.ui.customviews.AppEditTextState

/**
 * Shared base of the profile ViewModels, like [WebViewModelable] for the web views.
 * Fragments use the same members while the implementations differ.
 */
abstract class ProfileViewModelable : ViewModel() {

    /**
     * LiveData, unlike ccuPasswordVisibility and passwordResetSupported, which are plain Int
     * values with no change notification.
     */
    abstract val emailVisibility: LiveData<Int>

    abstract val ccuEditTextState: AppEditTextState
    abstract val ccuPasswordVisibility: Int
    abstract val firstNameEditTextState: AppEditTextState
    abstract val lastNameEditTextState: AppEditTextState
    abstract val nicknameEditTextState: AppEditTextState
    abstract val riderNumberEditTextState: AppEditTextState
    abstract val bodyWeightEditTextState: AppEditTextState
    abstract val gearWeightEditTextState: AppEditTextState
    abstract val weightUnit: LiveData<Int>

    abstract fun performLogoff()

    abstract val usernameEditTextState: AppEditTextState
    abstract val editTextMaxLength: Int
    abstract val editTextNumberMaxLength: Int

    abstract val defaultPhotoVisibility: LiveData<Int>
    /**
     * Exposed as MutableLiveData, so any holder can post a new bitmap, not only the subclass.
     */
    abstract val photoBitmap: MutableLiveData<Bitmap>
    /**
     * Three separate flags for the three levels. The base does not keep them mutually exclusive;
     * that rests on the implementations of the radio button handlers.
     */
    abstract val beginnerRadioButtonCheckedStatus: LiveData<Boolean>
    abstract val advancedRadioButtonCheckedStatus: LiveData<Boolean>
    abstract val proRadioButtonCheckedStatus: LiveData<Boolean>
    abstract val proModeSwitchEnabled: LiveData<Boolean>

    /**
     * Created here rather than declared abstract, so each subclass gets them ready-made and only
     * has to fire them.
     */
    val takePhotoEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val confirmLogoffEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val changePasswordEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val editProfileEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val lastEditTextConfirmed: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Created with no initial value, so its value is null until something sets it.
     */
    val proModeSwitchChecked: MutableLiveData<Boolean> = MutableLiveData()
    abstract val welcomeName: LiveData<String>
    abstract val passwordResetSupported: Int

    abstract fun nicknameTextEditConfirmed()
    abstract fun riderNumberTextEditConfirmed()
    abstract fun bodyWeightTextEditConfirmed()
    abstract fun gearWeightTextEditConfirmed()
    abstract fun onAdvancedRadioButtonClicked()
    abstract fun onProRadioButtonClicked()
    abstract fun onTakePhotoImageButtonClicked()
    abstract fun logoffButtonClicked()
    abstract fun changePassword()
    abstract fun updateUserDetails()
    abstract fun saveData()
    abstract fun editProfile()
    abstract fun onBasicRadioButtonClicked()

}
