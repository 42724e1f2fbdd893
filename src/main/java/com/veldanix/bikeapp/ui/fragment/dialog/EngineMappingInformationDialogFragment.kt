/*
 * One-button information dialog whose only job is handing its fragment-scoped view model, obtained
 * from Koin, to the base class through the overridden property.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.EngineMappingInformationDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EngineMappingInformationDialogFragment :
    OneButtonInfoDialogFragment() {

    private val viewModelInstance: EngineMappingInformationDialogViewModel by viewModel()

    override val viewModel: EngineMappingInformationDialogViewModel get() = viewModelInstance
}
