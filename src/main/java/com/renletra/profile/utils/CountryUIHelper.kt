/*
 * Builds localized country labels of the form "Name (ISO3)" and keeps only those whose
 * three-letter code appears in a raw resource list. It maps between labels and codes by reading
 * the text inside the parentheses. Both lists load lazily on first use.
 */
package com.renletra.profile.utils

import android.content.Context
import android.util.Log
import com.renletra.profile.R
import java.util.Locale
import java.util.MissingResourceException

class CountryUIHelper(context: Context) {
    private val allCountryCodes3: List<String> by lazy { listFromCSV(context, R.raw.all_country_codes) }

    private fun displayNameFromLocale(locale: Locale?): String? {
        return try {
            "${locale?.displayCountry} (${locale?.isO3Country})"
        } catch (ex: MissingResourceException) {
            // No three-letter country code is available for this locale
            null
        }
    }

    /**
     * Takes the text before the first ")" and then after the last "(". For example, "Germany
     * (DEU)" gives "DEU". A missing delimiter or empty parentheses gives null.
     */
    private fun countryCode3(displayName: String?) = displayName?.substringBefore(")", "")?.substringAfterLast("(", "")
        .takeIf { it?.isNotEmpty() == true }

    fun displayNameFromCountryCode3(countryCode3: String) = allCountryDisplayNames.firstOrNull { countryCode3(it) == countryCode3 }

    fun countryCode3FromInputText(text: String) = text.takeIf { it.isNotBlank() }?.let { countryCode3(it) }

    val allCountryDisplayNames: List<String> by lazy {
        Locale.getISOCountries()
            .map { countryCode -> Locale("", countryCode) }
            .filter { it.displayCountry.isNotEmpty() }
            .mapNotNull { displayNameFromLocale(it) }
            .filter {
                // Labels whose code is not in the resource list are logged and dropped.
                val contained = allCountryCodes3.contains(countryCode3(it))
                if (!contained) {
                    Log.w(
                        CountryUIHelper::class.java.simpleName,
                        "country $it cannot be displayed (no localized string found)",
                    )
                }
                contained
            }
    }

    /**
     * Null or empty input is accepted. Otherwise the text must equal a full label exactly.
     */
    fun isCountryInputValid(text: String?) =
        text.isNullOrEmpty() || allCountryDisplayNames.contains(text)
}
