/*
 * Two-button dialog using the map save-overwrite title and text resources.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class DuplicatedMapNameDialogViewModel : TwoButtonsInfoDialogViewModel(R.string.ust_save_overwrite_dialog_title, R.string.ust_save_overwrite_dialog_text)
