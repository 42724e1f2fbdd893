/*
 * Builds the NavDirections objects that the bike settings screen hands to a NavController. Most
 * targets are plain action IDs, and two carry a garage entry ID and title in a Bundle. The global
 * progress and not-connected dialogs are delegated to NavigationGraphGarageDirections. Callers use
 * only the companion functions, since the outer constructor is private.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

class BikeSettingsFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same entry ID and title compare equal.
   */
  private data class ActionBikeSettingsToOperatingConditionFragment(
    val garageEntryId: String,
    val garageTitle: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bikeSettings_to_operatingConditionFragment

    /**
     * A fresh Bundle is built on each call. The destination reads the values back by these exact
     * key strings, so renaming a key on either side loses the argument.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      return result
    }
  }

  private data class ActionBikeSettingsToAppDiagnosticsFragment(
    val garageEntryId: String,
    val garageTitle: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bikeSettings_to_appDiagnosticsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      return result
    }
  }

  companion object {
    fun actionBikeSettingsFragmentToMotorbikeConnectionSuccessDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bikeSettingsFragment_to_motorbikeConnectionSuccessDialog)

    fun actionBikeSettingsFragmentToConfirmationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bikeSettingsFragment_to_confirmationDialogFragment)

    fun actionBikeSettingsToOperatingConditionFragment(garageEntryId: String, garageTitle: String):
        NavDirections = ActionBikeSettingsToOperatingConditionFragment(garageEntryId, garageTitle)

    fun actionBikeSettingsToAppDiagnosticsFragment(garageEntryId: String, garageTitle: String):
        NavDirections = ActionBikeSettingsToAppDiagnosticsFragment(garageEntryId, garageTitle)

    /**
     * Delegating means this screen uses the same global action that
     * NavigationGraphGarageDirections defines, rather than a copy of its ID.
     */
    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
