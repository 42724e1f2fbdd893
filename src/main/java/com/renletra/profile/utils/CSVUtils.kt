/*
 * Reads a raw resource as UTF-8 and returns its lines unsplit, one string per line.
 */
package com.renletra.profile.utils

import android.content.Context
import java.io.InputStreamReader
import kotlin.text.Charsets

fun listFromCSV(context: Context, resourceId: Int) =
    InputStreamReader(context.resources.openRawResource(resourceId), Charsets.UTF_8).readLines()
