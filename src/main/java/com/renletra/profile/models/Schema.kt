/*
 * Abstract schema exposing the regular expression used for email addresses.
 */
package com.renletra.profile.models

abstract class Schema {
    abstract val mailRegex: String
}
