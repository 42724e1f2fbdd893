/*
 * Same test as the login app-consent predicate: preferences must be present and feature absent, as
 * case-sensitive substrings.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object RegisterPendingAppConsentPredicate : Predicate<String> {
    override fun test(value: String): Boolean {
        return ("preferences" in value) && !("feature" in value)
    }
}
