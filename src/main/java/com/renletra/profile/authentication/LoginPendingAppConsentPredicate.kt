/*
 * Matches strings that mention preferences but not feature: "preferences" gives true, "preferences
 * feature" gives false.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object LoginPendingAppConsentPredicate : Predicate<String> {
    override fun test(value: String): Boolean = "preferences" in value &&
            !("feature" in value)
}
