/*
 * A substring test: true for "preferences" alone, false once "feature" also appears anywhere.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object SocialLoginPendingAppConsentPredicate : Predicate<String> {
    override fun test(value: String): Boolean = "preferences" in value &&
            !("feature" in value)
}
