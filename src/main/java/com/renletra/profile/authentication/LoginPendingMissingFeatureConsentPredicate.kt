/*
 * True for any object whose toString contains feature, whatever else it holds.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object LoginPendingMissingFeatureConsentPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t.toString().contains("feature")
    }
}
