/*
 * Wraps optional migration data, which stays null when the account has none.
 */
package com.renletra.profile.models.ciam.account

data class MyData(
    var migration: MyMigration? = null
)
