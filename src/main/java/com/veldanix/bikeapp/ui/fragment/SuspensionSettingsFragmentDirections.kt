/*
 * Builds the navigation actions available from the suspension settings screen. The info dialog
 * action carries two string resource ids in a Bundle. Two other dialog actions carry no arguments.
 * The last two factories forward to global actions defined on the garage graph, so callers here
 * can use them without referencing that graph.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

public class SuspensionSettingsFragmentDirections private constructor() {
  /**
   * Holds the title and body string resource ids that the info dialog displays; as a data class,
   * two instances with equal ids compare equal.
   */
  private data class ActionSuspensionSettingsFragmentToNavArgsOneButtonInfoDialogFragment(
    @StringRes
    public val titleResId: Int,
    @StringRes
    public val bodyResId: Int
  ) : NavDirections {
    override public fun getActionId(): Int =
      R.id.action_suspensionSettingsFragment_to_navArgsOneButtonInfoDialogFragment

    /**
     * The keys "titleResId" and "bodyResId" must match the argument names the dialog destination
     * reads, or its arguments will not be found.
     */
    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("titleResId", this.titleResId)
        result.putInt("bodyResId", this.bodyResId)
        return result
      }
  }

  public companion object {
    public fun actionSuspensionSettingsFragmentToNavArgsOneButtonInfoDialogFragment(
      @StringRes titleResId: Int,
      @StringRes bodyResId: Int
    ): NavDirections =
        ActionSuspensionSettingsFragmentToNavArgsOneButtonInfoDialogFragment(titleResId, bodyResId)

    public fun actionSuspensionSettingsFragmentToNotSavedSuspensionDialogFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_suspensionSettingsFragment_to_notSavedSuspensionDialogFragment)

    public fun actionSuspensionSettingsFragmentToDuplicatedSuspensionNameDialogFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_suspensionSettingsFragment_to_duplicatedSuspensionNameDialogFragment)

    public fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    public fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
