package com.renletra.profile.utils

import android.content.Context
import android.util.Log
import com.renletra.profile.R
import java.util.Locale

class LanguageUIHelper(context: Context) {
    private val allLanguageCodes: List<String> by lazy {
        listFromCSV(context, R.raw.all_language_codes)
    }

    /**
     * Codes with no display name are dropped, so this list can be shorter than the code list.
     */
    val allLanguageDisplayNames: List<String> by lazy {
        allLanguageCodes.mapNotNull {
            languageDisplayName(
                it
            )
        }
    }

    /**
     * Takes the text between the last "(" and the first ")", so "English (en)" gives "en". Input
     * with no ")" or no "(" before it gives null.
     */
    private fun languageCode(displayName: String) = displayName
        .substringBefore(")", "")
        .substringAfterLast("(", "")
        .ifEmpty { null }

    /**
     * @param languageCode usually shortcode of language eg. "en" or "ja".
     * See iso 639-1 codes for more detailes about language codes.
     * @return [String] that represents the display name of a language, or null if the language
     * has no localized name. This display name will depend on a languageCode
     * */
    fun languageDisplayName(languageCode: String): String? {
        val locale = Locale(languageCode, "")
        // For "ja" this yields the language name in the device locale followed by " (ja)".
        return if (locale.displayLanguage.isEmpty()) {
            Log.w(LanguageUIHelper::class.simpleName, "language $locale cannot be displayed (no localized string found)")
            null
        } else locale.displayLanguage + " ($languageCode)"
    }

    fun languageCodeFromInputText(text: String): String? = if (text.isBlank()) {
        null
    } else {
        languageCode(text)
    }


    /**
     * @return true if [text] is null, empty or in [allLanguageDisplayNames]
     */
    fun isLanguageInputValid(text: String?) = text == null || text.isEmpty() || allLanguageDisplayNames.contains(text)
}
