/*
 * Holds one profile schema field's name, required flag, type and format; only the name can be
 * reassigned.
 */
package com.renletra.profile.models.ciam

data class CiamProfileSchemaField(
    var name: String,
    val required: Boolean,
    val type: String,
    val format: String
)
