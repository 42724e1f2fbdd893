/*
 * Builds the NavDirections that navigation from the garage screen hands to a navigation
 * controller. The companion factories are the only entry point, because the outer class has a
 * private constructor. Actions that take no data wrap just an action id in
 * ActionOnlyNavDirections. The four actions that carry data use private data classes holding
 * garageEntryId and garageTitle, which are copied into a new Bundle under those exact key names
 * whenever arguments are requested. The two global actions are forwarded to
 * NavigationGraphGarageDirections.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

public class GarageFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two instances built with the same entry id and
   * title compare equal.
   */
  private data class ActionGarageFragmentToBikeSettingsFragment(
    public val garageEntryId: String,
    public val garageTitle: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_garageFragment_to_bikeSettingsFragment

    /**
     * A fresh Bundle is built on every call, so callers never share one; the receiving destination
     * must read the same key strings, or its arguments come back missing.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // For example, entry id "b1" and title "Road" give a Bundle holding garageEntryId=b1 and
      // garageTitle=Road.
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      return result
    }
  }

  /**
   * Same shape and keys as the bike settings action; only the action id differs, so a key change
   * must be applied to all four classes.
   */
  private data class ActionGarageFragmentToEngineSettingsListFragment(
    public val garageEntryId: String,
    public val garageTitle: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_garageFragment_to_engineSettingsListFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      return result
    }
  }

  /**
   * Carries the identical two-argument payload, routed through the suspension settings action id.
   */
  private data class ActionGarageFragmentToSuspensionSettingsListFragment(
    public val garageEntryId: String,
    public val garageTitle: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_garageFragment_to_suspensionSettingsListFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      return result
    }
  }

  /**
   * Carries the identical two-argument payload, routed through the track logs action id.
   */
  private data class ActionGarageFragmentToTrackLogsListFragment(
    public val garageEntryId: String,
    public val garageTitle: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_garageFragment_to_trackLogsListFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("garageTitle", this.garageTitle)
      return result
    }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so this destination receives no
     * garage data.
     */
    public fun actionGarageFragmentToBikeListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_garageFragment_to_bikeListFragment)

    /**
     * Each factory returns the NavDirections interface, which keeps the private data class types
     * out of callers' code.
     */
    public fun actionGarageFragmentToBikeSettingsFragment(garageEntryId: String,
        garageTitle: String): NavDirections =
        ActionGarageFragmentToBikeSettingsFragment(garageEntryId, garageTitle)

    public fun actionGarageFragmentToEngineSettingsListFragment(garageEntryId: String,
        garageTitle: String): NavDirections =
        ActionGarageFragmentToEngineSettingsListFragment(garageEntryId, garageTitle)

    public fun actionGarageFragmentToSuspensionSettingsListFragment(garageEntryId: String,
        garageTitle: String): NavDirections =
        ActionGarageFragmentToSuspensionSettingsListFragment(garageEntryId, garageTitle)

    public fun actionGarageFragmentToTrackLogsListFragment(garageEntryId: String,
        garageTitle: String): NavDirections =
        ActionGarageFragmentToTrackLogsListFragment(garageEntryId, garageTitle)

    /**
     * The dialog actions below likewise pass only an action id and no arguments.
     */
    public fun actionGarageFragmentToBluetoothInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_garageFragment_to_bluetoothInformationDialogFragment)

    public fun actionGarageFragmentToNotConnectedInformationDialogFragmentWithNavBar():
        NavDirections = ActionOnlyNavDirections(R.id.action_garageFragment_to_notConnectedInformationDialogFragmentWithNavBar)

    public fun actionGarageFragmentToBikeLimitReachedInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_garageFragment_to_bikeLimitReachedInformationDialogFragment)

    public fun actionGarageFragmentToHowToPairBikeDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_garageFragment_to_howToPairBikeDialogFragment)

    /**
     * This action id comes from the graph-level directions rather than from a garageFragment
     * action, so it can be reached from any destination in that graph.
     */
    public fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    public fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
