/*
 * True only when the string contains both preferences and feature, in either order.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object LoginPendingPreferencesAndFeaturePredicate : Predicate<String> {
    override fun test(value: String): Boolean = ("preferences" in value &&
            "feature" in value)
}
