/*
 * Matches any object whose toString contains the data.mobile.is_registered path, compared
 * case-sensitively.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal object LoginPendingDataRegisteredPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t.toString().contains("data.mobile.is_registered")
    }
}
