/*
 * A one-button info dialog that gets its content from the track type view model.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.TrackTypeInformationDialogViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TrackTypeInformationDialogFragment : OneButtonInfoDialogFragment() {

    /**
     * Koin resolves the view model on first read, and NONE skips locking, so those reads must come
     * from a single thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<TrackTypeInformationDialogViewModel>() }
}
