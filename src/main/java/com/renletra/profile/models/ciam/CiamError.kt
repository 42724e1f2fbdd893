/*
 * Immutable error record holding a numeric code, message and field name.
 */
package com.renletra.profile.models.ciam

data class CiamError(val errorCode: Int,
                     val message: String,
                     val fieldName: String)
