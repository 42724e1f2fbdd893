/*
 * Builds navigation directions for the engine map list screen. Argument-free actions are returned
 * as ActionOnlyNavDirections, and the two global dialogs are delegated to
 * NavigationGraphGarageDirections. The move to the engine settings screen is a private data class
 * that carries three string arguments. Callers only get NavDirections values from the companion
 * object, because the outer class's private constructor blocks instantiation.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

class EngineMapListFragmentDirections private constructor() {
  companion object {
    fun actionEngineSettingsListFragmentToHandlebarInfoDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsListFragment_to_handlebarInfoDialogFragment)

    fun actionEngineSettingsListFragmentToEngineSettingsFragment(
      garageEntryId: String,
      garageTitle: String,
      engineMapId: String
    ): NavDirections = ActionEngineSettingsListFragmentToEngineSettingsFragment(garageEntryId, garageTitle,
        engineMapId)

    fun actionEngineSettingsListFragmentToResetEcuSuccessDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsListFragment_to_resetEcuSuccessDialog)

    fun actionGlobalNotConnectedDialog(): NavDirections = NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()

    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()
  }

  private data class ActionEngineSettingsListFragmentToEngineSettingsFragment(
    val garageEntryId: String,
    val garageTitle: String,
    val engineMapId: String
  ) : NavDirections {
    /**
     * Puts the three values into a fresh Bundle under keys that must match the argument names the
     * destination reads. If a key were renamed, that argument would stay unset at the destination.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      result.putString("engineMapId", this.engineMapId)
      return result
    }

    override fun getActionId(): Int = R.id.action_engineSettingsListFragment_to_engineSettingsFragment
  }
}
