/*
 * Info dialog given only a no-internet body, by name; the title keeps the base default of 0.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class NoInternetConnectivityDialogViewModel : OneButtonInfoDialogViewModel(
        bodyStringResourceId = R.string.no_internet_available_warning
)
