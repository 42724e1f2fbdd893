/*
 * Supplies the terms-and-conditions address from UrlRepository as urlString for the
 * WebViewModelable base.
 */
package com.veldanix.bikeapp.viewmodel

import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.UrlRepository

class TermsAndConditionsViewModel(
    urlRepository: UrlRepository,
    logger: Logger? = null
) : WebViewModelable(urlRepository, logger) {
    override val urlString = urlRepository.termsAndConditionsUrl
}
