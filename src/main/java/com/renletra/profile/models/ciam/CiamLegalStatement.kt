/*
 * Holds the purpose text of one legal statement.
 */
package com.renletra.profile.models.ciam

data class CiamLegalStatement(
    val purpose: String
)
