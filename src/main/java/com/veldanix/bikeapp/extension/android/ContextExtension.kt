/*
 * Resolves a theme attribute, following references, to its colour resource and returns that colour
 * as an int through ContextCompat.
 */
package com.veldanix.bikeapp.extension.android

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getThemeColor(@AttrRes themeAttrId: Int): Int {
    return TypedValue()
        .apply { theme.resolveAttribute(themeAttrId, this, true) }
        .run { ContextCompat.getColor(this@getThemeColor, resourceId) }
}
