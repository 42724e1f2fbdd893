/*
 * A plain substring test for feature, the same as the register-side feature check.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object SocialLoginMissingFeatureConsentPredicate : Predicate<String> {
    override fun test(value: String): Boolean = "feature" in value
}
