/*
 * Information dialog built on OneButtonInfoDialogFragment, whose content comes from a view model
 * that Koin supplies.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.BluetoothInformationDialogViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class BluetoothInformationDialogFragment : OneButtonInfoDialogFragment() {
    private val viewModelDelegate =
        lazy(LazyThreadSafetyMode.NONE) { getViewModel<BluetoothInformationDialogViewModel>() }
    /**
     * Created lazily without locking on first access.
     */
    override val viewModel: BluetoothInformationDialogViewModel by viewModelDelegate
}
