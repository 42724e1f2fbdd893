/*
 * Declares the binding for the onboarding_next_button layout: one AppCompatButton and an
 * OnboardingNextButtonViewModelable variable. Subclasses supply the button through the constructor
 * and implement setViewModel. The static inflate and bind overloads create or attach an instance
 * for R.layout.onboarding_next_button, and the short overloads fill in DataBindingUtil's default
 * component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.onboarding.OnboardingNextButtonViewModelable;

public abstract class OnboardingNextButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton appCompatButton;
    /**
     * Typed to the interface, so any implementation of OnboardingNextButtonViewModelable can drive
     * the button.
     */
    @Bindable
    protected OnboardingNextButtonViewModelable mViewModel;

    protected OnboardingNextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton appCompatButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and set only here, so the button reference stays the same for the whole life of
        // the binding.
        this.appCompatButton = appCompatButton;
    }
    public abstract void setViewModel(@Nullable OnboardingNextButtonViewModelable viewModel);

    @Nullable
    public OnboardingNextButtonViewModelable getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<OnboardingNextButtonBinding>inflateInternal(inflater, R.layout.onboarding_next_button, root, attachToRoot, component);
    }
    @NonNull
    public static OnboardingNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingNextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached and without parent layout parameters.
        return ViewDataBinding.<OnboardingNextButtonBinding>inflateInternal(inflater, R.layout.onboarding_next_button, null, false, component);
    }
    @NonNull
    public static OnboardingNextButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingNextButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.onboarding_next_button lets the base class choose the binding class for the
        // view before the cast.
        return (OnboardingNextButtonBinding)bind(component, view, R.layout.onboarding_next_button);
    }
}
