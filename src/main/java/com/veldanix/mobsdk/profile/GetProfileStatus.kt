/*
 * Outcomes of getProfile delivered through LiveData; only a found profile carries LoginUserData,
 * and HTTP failures carry their status code.
 */
package com.veldanix.mobsdk.profile

import com.veldanix.mobsdk.login.LoginUserData

sealed class GetProfileStatus {
    class PROFILE_FOUND(val loginUserData: LoginUserData) : GetProfileStatus()
    class PROFILE_NOT_FOUND : GetProfileStatus()
    class HTTP_ERROR(val code: Int) : GetProfileStatus()
    class OTHER_ERROR : GetProfileStatus()
}
