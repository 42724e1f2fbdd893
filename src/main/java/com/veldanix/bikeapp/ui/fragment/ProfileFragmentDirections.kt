/*
 * Builds the NavDirections for every navigation action leaving the profile screen. Callers use the
 * companion factories, and the private constructor means the class itself is never created. Three
 * actions carry no arguments. The permission-denied action puts its flag into the bundle under the
 * key "isStorage".
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.veldanix.R

class ProfileFragmentDirections private constructor() {
    /**
     * Being a data class means two instances with the same flag are equal. Being private means it
     * can only be reached through the companion factory.
     */
    private data class ActionProfileFragmentToPermissionDeniedInfoDialogFragment(val isStorage: Boolean) : NavDirections {
      override fun getActionId(): Int = R.id.action_profileFragment_to_permissionDeniedInfoDialogFragment

      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isStorage", this.isStorage)
        return result
      }
    }

    companion object {
      fun actionProfileFragmentToPhotoSourceBottomSheetDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_photoSourceBottomSheetDialogFragment)

      fun actionProfileFragmentToProfileCropImageFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_profileCropImageFragment)

      fun actionProfileFragmentToConfirmLogoffDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_confirmLogoffDialogFragment)

      fun actionProfileFragmentToPermissionDeniedInfoDialogFragment(isStorage: Boolean): NavDirections = ActionProfileFragmentToPermissionDeniedInfoDialogFragment(isStorage)
    }
}
