/*
 * Two-button dialog with the unsaved-suspension title and text; both button labels keep their
 * defaults.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class NotSavedSuspensionDialogViewModel : TwoButtonsInfoDialogViewModel(
        R.string.suspension_not_saved_dialog_title,
        R.string.suspension_not_saved_dialog_text
)
