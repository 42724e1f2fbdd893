/*
 * Holds the observable state that ItemSpinnerLayout binds: item strings, chosen and initial
 * indexes.
 */
package com.veldanix.bikeapp.ui.customviews

import androidx.lifecycle.MutableLiveData

interface ItemSpinnerState {

    val listItems: MutableLiveData<List<String>>

    val chosenItem : MutableLiveData<Int>

    val initialItem : MutableLiveData<Int>
}
