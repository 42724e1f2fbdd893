/*
 * Web view model whose only addition is taking its URL from the repository's imprint address.
 */
package com.veldanix.bikeapp.viewmodel

import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.UrlRepository

class ImprintViewModel(urlRepository: UrlRepository, logger: Logger? = null) :
    WebViewModelable(urlRepository, logger) {
    override val urlString: String = urlRepository.imprintUrl
}
