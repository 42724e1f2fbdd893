/*
 * Feeds the one-button info dialog the track condition title and help text, passed by position.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class TrackConditionInformationDialogViewModel : OneButtonInfoDialogViewModel(
        R.string.ust_track_condition_label,
        R.string.ust_track_condition_help_text
)
