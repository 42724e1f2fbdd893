/*
 * Card dialog that uses the same view model type as the error dialog, created for each fragment
 * through Koin.
 */
package com.veldanix.bikeapp.dialogs

import com.veldanix.bikeapp.viewmodel.dialog.OneButtonErrorDialogViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

open class OneButtonInfoDialog : CardDialog() {
    override val viewModel: OneButtonErrorDialogViewModel by viewModel()
}
