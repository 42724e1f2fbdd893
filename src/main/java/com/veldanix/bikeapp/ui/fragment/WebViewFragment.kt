/*
 * Abstract base fragment that shows a WebView in a data-bound layout and links it both ways to a
 * WebViewModelable supplied by the subclass. WebViewClient callbacks pass page start, page finish,
 * URL overriding and load errors to the view model. LiveData from the view model flows back to set
 * JavaScript, the background colour, error pages and external links. onViewCreated installs the
 * client before bindWithViewLifecycle loads urlString, so the first page's callbacks already reach
 * the view model. Every observer is bound to viewLifecycleOwner and stops when the view is
 * destroyed.
 */
package com.veldanix.bikeapp.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.viewmodel.WebViewModelable
import com.veldanix.databinding.FragmentWebViewBinding

abstract class WebViewFragment : Fragment() {
    /**
     * Each subclass provides this instance, and both the layout binding and the client callbacks
     * use it.
     */
    protected abstract val viewModel: WebViewModelable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<FragmentWebViewBinding>(
                inflater,
                R.layout.fragment_web_view,
                container,
                false
            )
        // Ties LiveData expressions in the layout to the view's lifecycle, not the fragment's, so
        // they stop updating once the view is torn down.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setupTitleAndNavigationOnClickListener(findNavController())
        setUpWebViewClient()
        bindWithViewLifecycle()
    }

    private fun bindWithViewLifecycle() {

        // Null emissions are skipped here and in every observer below, so the WebView keeps its
        // last setting.
        viewModel.isJavaScriptEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            enabled ?: return@Observer
            requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = enabled
        })
        viewModel.run {
            // Read only once per created view and not observed, so a later change to urlString
            // does not reload the page.
            requireView().findViewById<WebView>(R.id.webView).loadUrl(urlString)
        }
        viewModel.backgroundColor.observe(viewLifecycleOwner, Observer { backgroundColor ->
            backgroundColor ?: return@Observer
            requireView().findViewById<WebView>(R.id.webView).setBackgroundColor(backgroundColor)
        })
        // Each non-null URI is handed to another app through ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app can handle it.
        viewModel.openExternalUri.observe(viewLifecycleOwner, Observer { uri ->
            uri ?: return@Observer
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        })
        viewModel.errorUrl.observe(viewLifecycleOwner, Observer { errorUrl ->
            errorUrl ?: return@Observer
            // The error URL replaces the failed page in the same WebView, and invalidate asks for
            // a redraw.
            requireView().findViewById<WebView>(R.id.webView).run {
                loadUrl(errorUrl)
                invalidate()
            }
        })
    }

    private fun setUpWebViewClient() {
        // Passing true also deletes cached files on disk, so each new view fetches its pages
        // again.
        requireView().findViewById<WebView>(R.id.webView).clearCache(true)
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.onPageStarted(url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.onPageFinished(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                super.shouldOverrideUrlLoading(view, request)
                // The view model decides the outcome: true cancels the WebView's own load, and
                // false lets it continue.
                return viewModel.shouldOverrideUrlLoading(request)
            }

            // This overload, which takes a WebResourceError, only exists from API 23 onward.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                viewModel.onReceivedError(request, error)
            }
        }
    }
}
