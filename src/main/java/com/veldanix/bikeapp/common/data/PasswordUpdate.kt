/*
 * Pairs an old and a new password string as one immutable value.
 */
package com.veldanix.bikeapp.common.data

data class PasswordUpdate(val oldPassword: String, val newPassword: String)
