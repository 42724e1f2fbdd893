/*
 * A one-button info dialog that gets its content from the traction view model.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.TractionInformationDialogViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TractionInformationDialogFragment : OneButtonInfoDialogFragment() {

    /**
     * The view model is created lazily through Koin, without synchronization, so the first access
     * must not race across threads.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<TractionInformationDialogViewModel>() }
}
