/*
 * Parses trimmed text with this format, yielding null rather than a ParseException on failure.
 */
package com.veldanix.bikeapp.extension.java

import java.text.DecimalFormat
import java.text.ParseException

fun DecimalFormat.tryParseDouble(text: String): Double? {
    val trimmed = text.trim()
    return try {
        parse(trimmed)?.toDouble()
    } catch (e: ParseException) {
        null
    }
}
