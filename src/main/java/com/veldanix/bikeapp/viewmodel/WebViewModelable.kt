/*
 * The four public methods take WebViewClient callback arguments and drive LiveData for a progress
 * indicator and error text, plus one-shot events that open other URLs outside the view or report
 * the repository's emptyUrl after an error. Subclasses supply urlString, the only URL kept inside
 * the view.
 */
package com.veldanix.bikeapp.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.UrlRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class WebViewModelable(private val urlRepository: UrlRepository, private val logger: Logger? = null) : ViewModel() {
    init {
        // javaClass is the runtime subclass, so log lines carry the concrete view model's name.
        logger?.tag = javaClass.simpleName
        logger?.verbose("init")
    }

    abstract val urlString: String

    // Input
    val backgroundColor: LiveData<Int> = MutableLiveData(Color.TRANSPARENT)
    val isJavaScriptEnabled: LiveData<Boolean> = MutableLiveData(true)

    // Output
    val errorUrl = SingleLiveEvent<String>()

    val openExternalUri = SingleLiveEvent<Uri>()

    // WebView loading indicator visibility
    private val mutableProgressIndicatorVisibility = MutableLiveData(View.INVISIBLE)
    val progressIndicatorVisibility: LiveData<Int> = mutableProgressIndicatorVisibility // get() an immutable type, only exposing operations that don't modify it

    // Customizable view
    open val errorTextViewTextId: LiveData<Int> =
        MutableLiveData(R.string.no_internet_available_warning)

    private val mutableErrorTextViewVisibility = MutableLiveData(View.INVISIBLE)
    val errorTextViewVisibility: LiveData<Int> = mutableErrorTextViewVisibility // get() an immutable type, only exposing operations that don't modify it

    /**
     * Uses setValue, so it must run on the main thread; it also hides error text left from an
     * earlier failure.
     */
    fun onPageStarted(url: String?, favicon: Bitmap?) {
        logger?.verbose("onPageStarted(url: String?, favicon: Bitmap?) -> ($url, $favicon)")
        mutableErrorTextViewVisibility.value = View.INVISIBLE
        mutableProgressIndicatorVisibility.value = View.VISIBLE
    }

    fun onPageFinished(url: String?) = viewModelScope.launch {
        logger?.verbose("onPageFinished(url: String?) -> ($url)")
        mutableProgressIndicatorVisibility.postValue(View.INVISIBLE)
        // emptyUrl is the value onReceivedError posts to errorUrl, so error text shows only when
        // that URL finishes loading.
        if (urlRepository.emptyUrl == url) {
            mutableErrorTextViewVisibility.postValue(View.VISIBLE)
        }
    }

    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        val requestUrlString = request?.url?.toString()
        logger?.verbose("shouldOverrideUrlLoading(request: WebResourceRequest?) -> ($request) requestUrlString: $requestUrlString")

        // Any non-null URL not exactly equal to urlString goes to openExternalUri, and returning
        // true stops the WebView loading it; urlString plus a '#top' fragment still differs and
        // goes out. Null requests and urlString itself return false.
        if (requestUrlString !== null && requestUrlString != urlString) {
            openExternalUri.value = Uri.parse(requestUrlString)
            return true
        }
        return false
    }

    fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) = viewModelScope.launch {
        logger?.verbose("onReceivedError(request: WebResourceRequest?, error: WebResourceError?) -> ($request, $error) requestUrlString: ${request?.url?.toString()}, errorDescription ${error?.description}")
        // Request and error are only logged; every reported error posts the same emptyUrl.
        errorUrl.postValue(urlRepository.emptyUrl)
    }
}
