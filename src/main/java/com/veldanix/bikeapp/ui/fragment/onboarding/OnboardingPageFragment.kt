/*
 * Builds every onboarding page by inflating a shared card layout bound to the page's view model,
 * then placing the subclass's own content view inside the card's contentLayout container.
 * Subclasses supply the content view, the view models and a bindWithViewLifecycle hook, and that
 * hook is called from onViewCreated once the view lifecycle exists.
 */
package com.veldanix.bikeapp.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.veldanix.R
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingSharedViewModel
import com.veldanix.databinding.OnboardingPageCardNextBinding

abstract class OnboardingPageFragment : Fragment() {

    abstract fun bindWithViewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: OnboardingPageCardNextBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.onboarding_page_card_next,
                container,
                false
            )

        // Binding to the view lifecycle, not the fragment's, means LiveData-driven bindings stop
        // when the view is destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // This reads the subclass's abstract viewModel, so a lazily created view model is first
        // built here, during onCreateView.
        binding.viewModel = viewModel

        // A null content view leaves the card shown without content; otherwise the content is
        // stretched to fill its container.
        onCreateContentView(inflater, container, savedInstanceState)?.also { contentView ->

            contentView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The safe call means that if the card layout has no contentLayout, the content view
            // is silently not attached.
            binding.root
                .findViewById<RelativeLayout?>(R.id.contentLayout)
                ?.addView(contentView)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so that viewLifecycleOwner is already available to the subclass's
        // observers.
        bindWithViewLifecycle()
    }

    abstract fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    abstract val viewModel: OnboardingNextButtonViewModelable
    abstract val sharedViewModel: OnboardingSharedViewModel
}
