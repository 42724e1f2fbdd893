/*
 * Abstract user profile: subclasses fill it from untyped data passed to setProfile and expose
 * identity, name, verification, locale, customer and consent values as read-only properties.
 */
package com.renletra.profile.models

import java.util.ArrayList

abstract class Profile {
    abstract fun setProfile(profileData: Any?)

    abstract val uid: String
    abstract val email: String?
    abstract val firstname: String
    abstract val lastname: String
    abstract val gender: String?
    abstract val nickname: String?
    abstract val isVerified: Boolean
    abstract val passwordResetIsAvailable: Boolean
    abstract val country: String?
    abstract val language: String?
    abstract val customerID: String?
    abstract val consent: ArrayList<ProfileConsent>?
}
