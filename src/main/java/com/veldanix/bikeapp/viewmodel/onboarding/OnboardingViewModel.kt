/*
 * Tracks which onboarding page is selected. It observes the page-change broadcaster for its whole
 * lifetime and checks each reported position against the page list loaded from the repository.
 * Registration happens in the second init block, after the observer property is initialized,
 * because Kotlin runs initializers in declaration order; onCleared removes the observer again.
 */
package com.veldanix.bikeapp.viewmodel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.veldanix.bikeapp.model.onboarding.OnboardingPageType
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.OnboardingPageDataRepository
import com.veldanix.bikeapp.ui.PageChangeBroadcaster

class OnboardingViewModel(
    onboardingPageDataRepository: OnboardingPageDataRepository,
    val pageChangeBroadcaster: PageChangeBroadcaster,
    private val logger: Logger? = null
) : ViewModel() {

    val pageType: LiveData<List<OnboardingPageType>> = onboardingPageDataRepository.getAllLive

    /**
     * Stays null until a position arrives while the page list has a value.
     */
    var currentPageSelection: Int? = null
        private set

    init {
        logger?.tag = javaClass.simpleName
        logger?.debug("init")
    }

    private val onPageSelectedObserver: Observer<Int> = object: Observer<Int> {

        override fun onChanged(position: Int?) {
            logger?.debug("onPageSelectedObserved(position -> Int) = ($position)")

            position?.let {
                // With no page list loaded yet, the position is ignored. Example: with 3 pages
                // (0..2), position 5 and a previous selection of 1 keep 1. If the list shrank to 1
                // page and the previous selection was 2, it becomes 0. With an empty list and a
                // non-null previous selection, coerceIn throws because the range is empty.
                pageType.value?.indices?.let { selectionIndices ->
                    // An out-of-range position keeps the previous selection, clamped to the current pages
                    currentPageSelection = if(it !in selectionIndices) {
                        currentPageSelection?.coerceIn(selectionIndices)
                    } else {
                        it
                    }
                }
            }
        }
    }

    init {
        // observeForever is not tied to any lifecycle, so the observer keeps this view model
        // reachable until it is removed in onCleared.
        pageChangeBroadcaster.onPageSelected.observeForever(onPageSelectedObserver)
    }

    override fun onCleared() {

        super.onCleared()
        // Must pass the same observer instance that was registered, which is why it is kept in a
        // property.
        pageChangeBroadcaster.onPageSelected.removeObserver(onPageSelectedObserver)
    }
}
