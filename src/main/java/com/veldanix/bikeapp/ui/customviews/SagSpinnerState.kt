/*
 * The state that SagSpinnerLayout binds: item strings, chosen and initial strings, a hide signal
 * and an open callback.
 */
package com.veldanix.bikeapp.ui.customviews

import androidx.lifecycle.MutableLiveData

interface SagSpinnerState {

    val listItems: MutableLiveData<List<String>>

    val chosenItem: MutableLiveData<String>

    val initialItem: MutableLiveData<String>

    val doHideSpinner: MutableLiveData<Void>

    fun onUserSetVisible()
}
