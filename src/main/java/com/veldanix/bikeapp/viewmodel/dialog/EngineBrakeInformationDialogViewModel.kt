/*
 * One-button info dialog with the engine brake label and help text.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class EngineBrakeInformationDialogViewModel : OneButtonInfoDialogViewModel(R.string.ust_engine_brake_label, R.string.engine_brake_help_text)
