/*
 * Gives UploadedMappingSuccessDialog its navigation actions by forwarding to the garage graph's
 * global progress and not-connected actions; the private constructor prevents instances.
 */
package com.veldanix.bikeapp.dialogs

import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections

class UploadedMappingSuccessDialogDirections private constructor() {
  companion object {
    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
