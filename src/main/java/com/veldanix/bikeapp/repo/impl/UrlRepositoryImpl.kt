/*
 * Supplies the app's fixed page addresses, reading each one from string resources once when the
 * object is built.
 */
package com.veldanix.bikeapp.repo.impl

import android.content.Context
import com.veldanix.R
import com.veldanix.bikeapp.repo.UrlRepository

class UrlRepositoryImpl (
    val context: Context
    ) : UrlRepository {
    override val imprintUrl: String = context.resources.getString(R.string.imprint_path)
    override val termsAndConditionsUrl: String =
        context.resources.getString(R.string.terms_path)
    override val licenseInformationUrl: String =
        context.resources.getString(R.string.licenses_path)
    override val privacyUrl: String = context.resources.getString(R.string.privacy_path)
    override val faqUrl: String = context.resources.getString(R.string.faq_path)
    /**
     * Unlike the other addresses, this is a literal rather than a resource, and it loads an empty
     * page.
     */
    override val emptyUrl: String = "about:blank"
}
