/*
 * Outcomes of saveProfile; a success carries a mailUsage string and HTTP failures carry their
 * status code.
 */
package com.veldanix.mobsdk.profile

sealed class SaveProfileStatus {
    class SUCCESS(val mailUsage: String) : SaveProfileStatus()
    class HTTP_ERROR(val code: Int) : SaveProfileStatus()
    class OTHER_ERROR : SaveProfileStatus()
}
