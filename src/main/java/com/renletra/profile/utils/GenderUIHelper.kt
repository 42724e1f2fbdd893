/*
 * Maps the three gender option strings to the values m, f and u and back. Each string resource is
 * resolved with the given context, so matching uses the current localized text.
 */
package com.renletra.profile.utils

import android.content.Context
import com.renletra.profile.R

object GenderUIHelper {
    private val genderDescResIdToValueMap = mapOf(
        R.string.profile_gender_option_title_male to "m",
        R.string.profile_gender_option_title_female to "f",
        R.string.profile_gender_option_title_undefined to "u",
    )

    fun getGenderDescFromValue(context: Context, value: String?) = genderDescResIdToValueMap.entries.firstOrNull { it.value == value }?.let { context.getString(it.key) }

    /**
     * Matching is exact, and an unknown or null description gives null.
     */
    fun getGenderValueFromDesc(context: Context, value: String?) = genderDescResIdToValueMap.entries.firstOrNull { context.getString(it.key) == value }?.value

    fun allGenderDescriptions(context: Context) = genderDescResIdToValueMap.keys.map { context.getString(it) }

    fun isValidGenderDesc(context: Context, value: String?) = genderDescResIdToValueMap.keys.any { context.getString(it) == value }
}
