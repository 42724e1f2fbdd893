/*
 * Exposes the fixed, ordered list of onboarding pages as LiveData. The list is set once at
 * construction and never updated here. distinct() keeps the first occurrence of any repeated page;
 * none are repeated now, so six pages are emitted.
 */
package com.veldanix.bikeapp.repo.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldanix.bikeapp.model.onboarding.OnboardingPageType
import com.veldanix.bikeapp.repo.OnboardingPageDataRepository

class OnboardingPageDataRepositoryImpl : OnboardingPageDataRepository {

    override val getAllLive: LiveData<List<OnboardingPageType>> =
        MutableLiveData(
            listOf(
                OnboardingPageType.WELCOME,
                OnboardingPageType.TERMS,
                OnboardingPageType.SIGN_IN_UP,
                OnboardingPageType.CONFIRM_DATA,
                OnboardingPageType.SIGNED_IN,
                OnboardingPageType.GET_STARTED
            ).distinct()
        )
}
