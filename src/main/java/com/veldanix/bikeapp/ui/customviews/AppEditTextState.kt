/*
 * Exposes the layout mode, the editable text and the enabled flag as observable state for an edit
 * text.
 */
package com.veldanix.bikeapp.ui.customviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AppEditTextState {
	val editTextLayoutMode: LiveData<AppEditTextLayout.EditTextLayoutMode>
	val editedText: MutableLiveData<String>
	val enabled: LiveData<Boolean>
}
