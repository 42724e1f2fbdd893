/*
 * The same preferences-without-feature test as the string predicates, but it accepts any object
 * through toString.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object LoginPendingMissingAppConsentPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t.toString()
            .contains("preferences") && !t.toString()
            .contains("feature"))
    }
}
