/*
 * Supplies read-only URL strings for legal pages, license information, the FAQ and emptyUrl.
 */
package com.veldanix.bikeapp.repo

interface UrlRepository {

    val emptyUrl: String

    val termsAndConditionsUrl: String

    val imprintUrl: String

    val privacyUrl: String

    val licenseInformationUrl: String

    val faqUrl: String
}
