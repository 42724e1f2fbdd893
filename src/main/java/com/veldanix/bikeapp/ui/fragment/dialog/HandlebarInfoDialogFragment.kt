/*
 * Specializes the one-button info dialog by overriding its view model with a handlebar one that
 * Koin resolves for this fragment.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import com.veldanix.bikeapp.viewmodel.dialog.HandlebarInfoDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HandlebarInfoDialogFragment : OneButtonInfoDialogFragment() {

    override val viewModel: HandlebarInfoDialogViewModel by viewModel()

}
