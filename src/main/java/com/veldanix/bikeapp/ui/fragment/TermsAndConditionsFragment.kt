/*
 * Reuses the web view screen and swaps in its own view model, which Koin creates lazily.
 */
package com.veldanix.bikeapp.ui.fragment

import com.veldanix.bikeapp.viewmodel.TermsAndConditionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsAndConditionsFragment : WebViewFragment() {

    override val viewModel: TermsAndConditionsViewModel by viewModel()
}
