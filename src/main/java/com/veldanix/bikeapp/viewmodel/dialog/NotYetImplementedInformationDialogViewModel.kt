/*
 * Feeds the one-button info dialog the not-yet-implemented header and message, passed by position.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class NotYetImplementedInformationDialogViewModel : OneButtonInfoDialogViewModel(
        R.string.not_yet_implemented_header,
        R.string.not_yet_implemented
)
