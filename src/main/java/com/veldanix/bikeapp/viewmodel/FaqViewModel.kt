/*
 * Serves the FAQ page through the shared web view model, using the repository's FAQ URL.
 */
package com.veldanix.bikeapp.viewmodel

import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.UrlRepository

class FaqViewModel(
    urlRepository: UrlRepository,
    logger: Logger? = null
) : WebViewModelable(urlRepository, logger) {

    override val urlString = urlRepository.faqUrl
}
