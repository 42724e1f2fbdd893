/*
 * Web view model for the privacy URL that also replaces the error text resource with a fixed
 * string.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldanix.R
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.UrlRepository

class PrivacyPolicyViewModel(urlRepository: UrlRepository, logger: Logger? = null) : WebViewModelable(urlRepository, logger){
    override val urlString: String = urlRepository.privacyUrl
    /**
     * A MutableLiveData set once and exposed as read-only LiveData, so this id never changes.
     */
    override val errorTextViewTextId: LiveData<Int> = MutableLiveData(R.string.manual_not_found)
}
