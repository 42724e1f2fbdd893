/*
 * Two-button dialog using the suspension save-overwrite title and text resources.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class DuplicatedSuspensionNameDialogViewModel : TwoButtonsInfoDialogViewModel(R.string.suspension_save_overwrite_dialog_title, R.string.suspension_save_overwrite_dialog_text)
