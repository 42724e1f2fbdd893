/*
 * Two-button dialog with the unsaved-map title and text; both button labels keep their defaults.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class NotSavedMapInformationDialogViewModel : TwoButtonsInfoDialogViewModel(
        R.string.ust_not_saved_dialog_title,
        R.string.ust_not_saved_dialog_text
)
