package com.veldanix.bikeapp.model.impl

import androidx.annotation.StringRes
import com.veldanix.R

/**
 * Track conditions, each carrying a string resource id; UNDEFINED uses the logging plugin's
 * empty-mapping string.
 */
enum class TrackCondition(@StringRes val stringReference: Int) {
    UNDEFINED(R.string.logging_plugin_meta_mapping_empty), DRY(R.string.ust_track_condition_dry), WET(
        R.string.ust_track_condition_wet
    )
}
