/*
 * Exposes the onboarding page types as an observable LiveData list.
 */
package com.veldanix.bikeapp.repo

import androidx.lifecycle.LiveData
import com.veldanix.bikeapp.model.onboarding.OnboardingPageType

interface OnboardingPageDataRepository {
    val getAllLive: LiveData<List<OnboardingPageType>>
}
