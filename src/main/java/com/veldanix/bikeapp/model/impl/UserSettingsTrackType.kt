package com.veldanix.bikeapp.model.impl

import androidx.annotation.StringRes
import com.veldanix.R

/**
 * Track surface types for user settings, each tied to a string resource; UNDEFINED shares the
 * empty-mapping string that TrackCondition also uses.
 */
enum class UserSettingsTrackType(@StringRes val stringReference: Int) {
    UNDEFINED(R.string.logging_plugin_meta_mapping_empty), SAND(R.string.ust_track_type_sand), CLAY(
        R.string.ust_track_type_clay
    ),
    STONE(R.string.ust_track_type_stone)
}
