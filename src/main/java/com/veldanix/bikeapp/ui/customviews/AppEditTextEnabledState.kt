/*
 * Supplies an enabled flag that starts as true, leaving the rest of the state to subclasses.
 */
package com.veldanix.bikeapp.ui.customviews

import androidx.lifecycle.MutableLiveData

abstract class AppEditTextEnabledState : AppEditTextState {
	override val enabled: MutableLiveData<Boolean> = MutableLiveData(true)
}
