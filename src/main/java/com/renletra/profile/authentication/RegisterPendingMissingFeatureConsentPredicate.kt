/*
 * Matches any string that contains feature as a substring, such as featureConsent.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object RegisterPendingMissingFeatureConsentPredicate : Predicate<String> {
    override fun test(value: String): Boolean = "feature" in value
}
