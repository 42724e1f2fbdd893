/*
 * Data holder with one nullable, mutable type string.
 */
package com.renletra.profile.models.ciam.account

data class MyPreferences(
    var type: String?
)
