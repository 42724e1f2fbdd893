/*
 * One account identity: its provider and login flags, each of them nullable.
 */
package com.renletra.profile.models.ciam.account

data class MyIdentities(
    var provider: String?,
    var isLoginIdentity: Boolean?,
    var allowsLogin: Boolean?
)
