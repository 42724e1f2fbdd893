/*
 * Two-button confirmation for removing a bike, with the title and body given by name; button
 * labels keep their defaults.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class RemoveBikeDialogViewModel : TwoButtonsInfoDialogViewModel(
        titleStringResourceId = R.string.settings_remove_bike_confirmation_title,
        bodyStringResourceId = R.string.settings_remove_bike_confirmation_text_ust
)
