/*
 * Compares a candidate to the stored login ID with ==, so two nulls match.
 */
package com.renletra.profile.authentication

import java.util.function.Predicate

internal class RegisterPendingLoginIdPredicate(private val loginID: Any?) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = loginID == t

}
