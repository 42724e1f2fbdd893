/*
 * Information dialog that reuses OneButtonInfoDialogFragment's single-button layout and supplies
 * its content through a view model taken from Koin.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.BikeLimitReachedInformationDialogViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class BikeLimitReachedInformationDialogFragment : OneButtonInfoDialogFragment() {
    private val viewModelDelegate =
        lazy(LazyThreadSafetyMode.NONE) { getViewModel<BikeLimitReachedInformationDialogViewModel>() }
    /**
     * Resolved lazily on first access without locking.
     */
    override val viewModel: BikeLimitReachedInformationDialogViewModel by viewModelDelegate
}
