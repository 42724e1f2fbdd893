/*
 * Builds the navigation actions that leave the suspension settings list screen. Each private data
 * class pairs an action id with the string arguments that action carries, and it packs those
 * arguments into a Bundle on request. The companion factories return these classes typed only as
 * NavDirections, so callers never see the concrete classes. The two global actions delegate to
 * NavigationGraphGarageDirections.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

/**
 * The private constructor means no instance is ever created; only the companion factories are
 * used.
 */
class SuspensionSettingsListFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal fields compare equal.
   */
  private data class ActionSuspensionSettingsListFragmentToSuspensionSettingsFragment(
    val garageEntryId: String,
    val garageTitle: String,
    val suspensionSettingsId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_suspensionSettingsListFragment_to_suspensionSettingsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The keys garageEntryId and garageTitle are the same ones the list fragment reads from its
      // own arguments.
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      result.putString("suspensionSettingsId", this.suspensionSettingsId)
      return result
    }
  }

  private data class ActionSuspensionSettingsListFragmentToSagAssistantFragment(
    val garageEntryId: String,
    val garageTitle: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_suspensionSettingsListFragment_to_sagAssistantFragment

    /**
     * A new Bundle is built on every call, so changing a returned Bundle does not affect later
     * calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      return result
    }
  }

  companion object {
    fun actionSuspensionSettingsListFragmentToSuspensionSettingsFragment(
      garageEntryId: String,
      garageTitle: String,
      suspensionSettingsId: String
    ): NavDirections = ActionSuspensionSettingsListFragmentToSuspensionSettingsFragment(
      garageEntryId,
      garageTitle,
      suspensionSettingsId
    )

    fun actionSuspensionSettingsListFragmentToSagAssistantFragment(garageEntryId: String,
        garageTitle: String): NavDirections = ActionSuspensionSettingsListFragmentToSagAssistantFragment(
      garageEntryId,
      garageTitle
    )

    /**
     * The action id and arguments come from the garage graph's directions, not from this class.
     */
    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
