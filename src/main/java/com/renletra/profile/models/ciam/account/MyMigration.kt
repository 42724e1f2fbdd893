/*
 * Holds the two consumer IDs that CiamProfileWrapper chooses customerID from.
 */
package com.renletra.profile.models.ciam.account

data class MyMigration(
    var stringConsumerID_KTM: String?,
    var stringConsumerID_HQV: String?
)
