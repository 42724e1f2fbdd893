/*
 * Looks up string resources by their name at runtime and falls back instead of failing when the
 * context or the resource is missing.
 */
package com.veldanix.bikeapp.dialogs

import android.content.Context
import android.content.res.Resources

object Helper {
    fun getResString(context: Context?, tag: String) : String {
        if(context == null)
            // With no context, the name itself is returned as the text.
            return tag

        val resources: Resources = context.resources

        return try {
            return resources.getString(resources.getIdentifier(tag, "string", context.packageName))
        } catch (e: Resources.NotFoundException) {
            // An unknown name gives identifier 0, which getString rejects with this exception, so
            // the name is shown instead.
            tag
        }
    }

    fun getResStringId(context: Context?, tag: String) : Int {
        if(context == null) {
            return 0
        }

        // Returns 0 when no string has this name, the same value as for a null context.
        return context.resources.getIdentifier(tag, "string", context.packageName)
    }
}
