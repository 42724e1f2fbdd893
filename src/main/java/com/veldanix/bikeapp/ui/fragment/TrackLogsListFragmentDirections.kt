/*
 * Builds the navigation actions that leave the track log list, each returned as NavDirections from
 * the companion. The detail action puts four strings into a Bundle, using the same garageEntryId
 * and garageTitle keys that the list fragment reads from its own arguments. The two global dialog
 * actions are delegated to NavigationGraphGarageDirections.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class TrackLogsListFragmentDirections private constructor() {
  /**
   * Being a data class gives equality based on the four arguments.
   */
  private data class ActionTrackLogsListFragmentToTrackLogDetailsFragment(
    val garageEntryId: String,
    val deviceId: String,
    val garageTitle: String,
    val logId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_trackLogsListFragment_to_trackLogDetailsFragment

    /**
     * A new Bundle is built on every call, so callers never share one.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("garageEntryId", this.garageEntryId)
      result.putString("deviceId", this.deviceId)
      result.putString("garageTitle", this.garageTitle)
      result.putString("logId", this.logId)
      return result
    }
  }

  companion object {
    fun actionTrackLogsListFragmentToTrackLogDetailsFragment(
      garageEntryId: String,
      deviceId: String,
      garageTitle: String,
      logId: String
    ): NavDirections = ActionTrackLogsListFragmentToTrackLogDetailsFragment(garageEntryId,
        deviceId, garageTitle, logId)

    fun
        /**
         * ActionOnlyNavDirections carries an action id with no arguments.
         */
        actionTrackLogsListFragmentToCircularDeterminateProgressDialogFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_trackLogsListFragment_to_circularDeterminateProgressDialogFragment)

    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
