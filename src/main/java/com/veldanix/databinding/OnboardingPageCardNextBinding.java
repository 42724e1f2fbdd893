/*
 * Declares the views of the onboarding_page_card_next layout: a background view, a content
 * RelativeLayout, a guideline and the nested binding of the included next-button layout. It also
 * declares an OnboardingNextButtonViewModelable variable, the same type the nested binding takes.
 * Subclasses receive all four views through the constructor and implement setViewModel. The static
 * inflate and bind overloads create or attach an instance for R.layout.onboarding_page_card_next,
 * and the short overloads pass DataBindingUtil's default component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable;

public abstract class OnboardingPageCardNextBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View cardBackgroundLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    /**
     * This is a binding object, not a view. The button itself is nextButtonLayout.appCompatButton,
     * and that binding's own setViewModel drives the button's enabled state, text and click
     * handling.
     */
    @NonNull
    public final OnboardingNextButtonBinding nextButtonLayout;
    /**
     * Same interface type as the view model of OnboardingNextButtonBinding, so one object can
     * serve both this binding and the nested one.
     */
    @Bindable
    protected OnboardingNextButtonViewModelable mViewModel;

    protected OnboardingPageCardNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View cardBackgroundLayout, RelativeLayout contentLayout,
            Guideline guideline, OnboardingNextButtonBinding nextButtonLayout) {
        // The local field count is passed straight to the base class, which uses it for the
        // subclass's observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBackgroundLayout = cardBackgroundLayout;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.nextButtonLayout = nextButtonLayout;
    }
    public abstract void setViewModel(@Nullable OnboardingNextButtonViewModelable viewModel);

    @Nullable
    public OnboardingNextButtonViewModelable getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingPageCardNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingPageCardNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the view stays
        // detached.
        return ViewDataBinding.<OnboardingPageCardNextBinding>inflateInternal(inflater, R.layout.onboarding_page_card_next, root, attachToRoot, component);
    }
    @NonNull
    public static OnboardingPageCardNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingPageCardNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is detached and has no parent layout parameters.
        return ViewDataBinding.<OnboardingPageCardNextBinding>inflateInternal(inflater, R.layout.onboarding_page_card_next, null, false, component);
    }
    @NonNull
    public static OnboardingPageCardNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingPageCardNextBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class before the cast to this type.
        return (OnboardingPageCardNextBinding)bind(component, view, R.layout.onboarding_page_card_next);
    }
}
