/*
 * Points the one-button info dialog at the track type label and help text string resources.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class TrackTypeInformationDialogViewModel() :
    OneButtonInfoDialogViewModel(
        R.string.ust_track_type_label,
        bodyStringResourceId = R.string.ust_track_type_help_text
    )
