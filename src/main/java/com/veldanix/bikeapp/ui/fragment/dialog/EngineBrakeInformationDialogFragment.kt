/*
 * One-button information dialog that only supplies its fragment-scoped view model, obtained from
 * Koin, to the base class through the overridden property.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.EngineBrakeInformationDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EngineBrakeInformationDialogFragment :
    OneButtonInfoDialogFragment() {

    private val viewModelInstance: EngineBrakeInformationDialogViewModel by viewModel()
    override val viewModel: EngineBrakeInformationDialogViewModel get() = viewModelInstance
}
