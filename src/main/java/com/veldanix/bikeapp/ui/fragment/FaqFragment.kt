/*
 * Reuses WebViewFragment, supplying a FaqViewModel that is resolved through Koin on first access.
 */
package com.veldanix.bikeapp.ui.fragment

import com.veldanix.bikeapp.viewmodel.FaqViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FaqFragment : WebViewFragment() {

    override val viewModel: FaqViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FaqViewModel>() }

}
