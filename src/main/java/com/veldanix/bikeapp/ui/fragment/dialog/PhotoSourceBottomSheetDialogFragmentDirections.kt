/*
 * Gives a typed navigation action from the photo source sheet to the profile crop image screen.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.R

class PhotoSourceBottomSheetDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Has no arguments: the action id from the navigation graph is the only thing carried.
         */
        fun actionBottomSheetDialogFragmentToProfileCropImageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bottomSheetDialogFragment_to_profileCropImageFragment)
    }
}
