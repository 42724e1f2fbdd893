package com.veldanix.bikeapp.repo

/**
 * Callers take each URL from here instead of hard-coding the string.
 */
interface UrlRepository {

    fun getEmptyUrl(): String

    fun getTermsAndConditionsUrl(): String

    fun getImprintUrl(): String

    fun getPrivacyUrl(): String

    fun getLicenseInformationUrl(): String

    fun getFaqUrl(): String
}
