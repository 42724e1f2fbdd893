/*
 * True whenever toString contains preferences, so it also matches text that contains feature.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object LoginPendingPreferencesPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t.toString().contains("preferences")
    }
}
