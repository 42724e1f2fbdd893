/*
 * One-button info dialog showing the virtual garage limit warning title and text.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class BikeLimitReachedInformationDialogViewModel : OneButtonInfoDialogViewModel(R.string.virtual_garage_limit_warning_title, R.string.virtual_garage_limit_warning)
