/*
 * One-button info dialog titled with the engine mapping label string.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class EngineMappingInformationDialogViewModel : OneButtonInfoDialogViewModel(R.string.ust_engine_mapping_label, R.string.longer_text_for_test)
