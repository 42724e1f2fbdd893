/*
 * Builds the navigation directions for leaving the sag assistant screen: a private data class
 * holds the title, unit and body resource ids for the info dialog action and packs them into a
 * Bundle, while the companion object creates these directions and passes the two global dialog
 * actions on to the garage graph's directions.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

class SagAssistantFragmentDirections private constructor() {
  private data class ActionSagAssistantFragmentToNavArgsOneButtonInfoDialogFragment(
    val titleResId: Int,
    val unitResId: Int,
    val bodyResId: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_sagAssistantFragment_to_navArgsOneButtonInfoDialogFragment

    /**
     * Builds a new Bundle on each call, stored under the same keys the caller's values were named
     * with; a unit id of 0 is stored as is.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("titleResId", this.titleResId)
        result.putInt("unitResId", this.unitResId)
        result.putInt("bodyResId", this.bodyResId)
        return result
      }
  }

  companion object {
    fun actionSagAssistantFragmentToNavArgsOneButtonInfoDialogFragment(
      titleResId: Int,
      unitResId: Int,
      bodyResId: Int
    ): NavDirections =
        ActionSagAssistantFragmentToNavArgsOneButtonInfoDialogFragment(titleResId,
        unitResId, bodyResId)

    /**
     * Delegates to the garage graph, so this action id comes from there.
     */
    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
