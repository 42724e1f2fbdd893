/*
 * Password rule limits, minimum groups and length, both defaulting to -1.
 */
package com.renletra.profile.models

data class PasswordSchema(
    var minGroups: Int = -1,
    var minLength: Int = -1
)
