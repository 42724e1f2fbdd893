/*
 * Card dialog backed by a per-fragment OneButtonErrorDialogViewModel from Koin; it is open so
 * other dialogs can extend it.
 */
package com.veldanix.bikeapp.dialogs

import com.veldanix.bikeapp.viewmodel.dialog.OneButtonErrorDialogViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

open class OneButtonErrorDialog : CardDialog() {
    override val viewModel: OneButtonErrorDialogViewModel by viewModel()
}
