package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

/**
 * Typed access to the onboarding_welcome layout.
 */
public abstract class OnboardingWelcomeBinding extends ViewDataBinding {

    @Bindable
    protected com.veldanix.bikeapp.viewmodel.onboarding.WelcomeOnboardingPageViewModel mViewModel;

    protected OnboardingWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.onboarding.WelcomeOnboardingPageViewModel viewModel);

    @Nullable
    public com.veldanix.bikeapp.viewmodel.onboarding.WelcomeOnboardingPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnboardingWelcomeBinding>inflateInternal(inflater, R.layout.onboarding_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OnboardingWelcomeBinding>inflateInternal(inflater, R.layout.onboarding_welcome, null, false, component);
    }

    public static OnboardingWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (OnboardingWelcomeBinding)bind(component, view, R.layout.onboarding_welcome);
    }
}
