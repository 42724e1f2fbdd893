/*
 * Profile update fields; each defaults to null, while a non-null Param wraps the supplied value.
 */
package com.renletra.profile.models

data class UpdateProfileParams(
    val firstname: Param<String>? = null,
    val lastname: Param<String>? = null,
    val email: Param<String>? = null,
    val gender: Param<String>? = null,
    val country: Param<String>? = null,
    val language: Param<String>? = null
)
