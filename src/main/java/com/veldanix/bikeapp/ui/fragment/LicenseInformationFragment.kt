/*
 * Web page fragment whose content comes from the license information view model.
 */
package com.veldanix.bikeapp.ui.fragment

import com.veldanix.bikeapp.viewmodel.LicenseInformationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LicenseInformationFragment : WebViewFragment() {

    override val viewModel by viewModel<LicenseInformationViewModel>()

}
