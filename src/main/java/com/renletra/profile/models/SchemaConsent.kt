/*
 * Abstract consent description: identifier, requirement flag, description text and link.
 */
package com.renletra.profile.models

abstract class SchemaConsent {
    abstract val id: String
    abstract val isRequired: Boolean
    abstract val description: String
    abstract val link: String
}
