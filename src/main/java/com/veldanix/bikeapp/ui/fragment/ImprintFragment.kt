/*
 * Web page fragment whose content comes from the imprint view model.
 */
package com.veldanix.bikeapp.ui.fragment

import com.veldanix.bikeapp.viewmodel.ImprintViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImprintFragment : WebViewFragment() {

    override val viewModel by viewModel<ImprintViewModel>()
}
