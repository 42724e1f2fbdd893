/*
 * Gives WebViewFragment its PrivacyPolicyViewModel, which is created lazily through Koin on first
 * access.
 */
package com.veldanix.bikeapp.ui.fragment

import com.veldanix.bikeapp.viewmodel.PrivacyPolicyViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PrivacyPolicyFragment : WebViewFragment() {
    override val viewModel: PrivacyPolicyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PrivacyPolicyViewModel>()
    }
}
