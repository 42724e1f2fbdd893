/*
 * Base for onboarding page view models that share a next button. Subclasses supply its enabled
 * state, click event and click handler, while the base holds its visibility and title resource,
 * which defaults to the generic next label.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veldanix.R
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent

abstract class OnboardingNextButtonViewModelable(
    nextButtonTitleStringRes: Int = R.string.onboarding_next
): ViewModel() {

    abstract val nextButtonClicked: SingleLiveEvent<Void>
    abstract val nextButtonEnabled: LiveData<Boolean>

    val nextButtonVisibility = MutableLiveData<Int>(View.VISIBLE)
    /**
     * Set once from the constructor argument and exposed read-only.
     */
    val nextButtonTitleStringRes: LiveData<Int> = MutableLiveData(nextButtonTitleStringRes)

    abstract fun onNextButtonClicked()
}
