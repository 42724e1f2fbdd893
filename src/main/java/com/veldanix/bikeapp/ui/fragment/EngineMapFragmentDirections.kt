/*
 * Supplies the NavDirections for the engine map screen, whose own action IDs start from
 * engineSettingsFragment. Most entries open an information or warning dialog and carry no
 * arguments. One opens a one-button info dialog and passes its title and body as resource IDs. The
 * last two delegate to the garage graph's global actions, and the outer class is never
 * instantiated: only its companion is used.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veldanix.NavigationGraphGarageDirections
import com.veldanix.R

class EngineMapFragmentDirections private constructor() {
  /**
   * Carries two Int resource IDs as arguments, so one dialog destination can be reused with a
   * different title and body on each call. Data class equality compares both IDs.
   */
  private data class ActionEngineSettingsFragmentToNavArgsOneButtonInfoDialogFragment(
    val titleResId: Int,
    val bodyResId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_engineSettingsFragment_to_navArgsOneButtonInfoDialogFragment

    /**
     * putInt stores the IDs under the keys titleResId and bodyResId. The destination must read
     * them with the same keys and as Int values.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("titleResId", this.titleResId)
      result.putInt("bodyResId", this.bodyResId)
      return result
    }
  }

  /**
   * Each ActionOnlyNavDirections below carries only an action ID and an empty argument Bundle, so
   * the target dialog gets no data from this screen.
   */
  companion object {
    fun actionEngineSettingsFragmentToTrackConditionInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_trackConditionInformationDialogFragment)

    fun actionEngineSettingsFragmentToTrackTypeInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_trackTypeInformationDialogFragment)

    fun actionEngineSettingsFragmentToTractionInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_tractionInformationDialogFragment)

    fun actionEngineSettingsFragmentToEngineMappingInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_engineMappingInformationDialogFragment)

    fun actionEngineSettingsFragmentToEngineBrakeInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_engineBrakeInformationDialogFragment)

    fun actionEngineSettingsFragmentToThrottleResponseInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_throttleResponseInformationDialogFragment)

    fun actionEngineSettingsFragmentToLaunchControlInformationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_launchControlInformationDialogFragment)

    fun actionEngineSettingsFragmentToNotSavedMapDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_notSavedMapDialogFragment)

    fun actionEngineSettingsFragmentToDuplicatedMapNameDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_duplicatedMapNameDialogFragment)

    /**
     * For example, passing the resource IDs of a title string and a body string yields directions
     * whose Bundle holds exactly those two Ints.
     */
    fun actionEngineSettingsFragmentToNavArgsOneButtonInfoDialogFragment(titleResId: Int,
        bodyResId: Int): NavDirections =
        ActionEngineSettingsFragmentToNavArgsOneButtonInfoDialogFragment(titleResId, bodyResId)

    fun actionEngineSettingsFragmentToUploadedMappingSuccessDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_uploadedMappingSuccessDialog)

    fun actionEngineSettingsFragmentToNotConnectedUstInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_engineSettingsFragment_to_notConnectedUstInformationFragment)

    /**
     * Both global actions come from NavigationGraphGarageDirections, which keeps them identical to
     * the ones the bike settings directions return.
     */
    fun actionGlobalIndeterminateProgressDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalIndeterminateProgressDialog()

    fun actionGlobalNotConnectedDialog(): NavDirections =
        NavigationGraphGarageDirections.actionGlobalNotConnectedDialog()
  }
}
