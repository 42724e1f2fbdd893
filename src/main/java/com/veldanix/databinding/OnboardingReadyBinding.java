/*
 * Abstract base binding for the onboarding ready layout. Its static factories inflate or bind that
 * layout and return the concrete subclass. It holds the add-bike text view and the last view model
 * that was set.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.onboarding.GetStartedOnboardingPageViewModel;

public abstract class OnboardingReadyBinding extends ViewDataBinding {

    @Bindable
    protected GetStartedOnboardingPageViewModel mViewModel;

    /**
     * Uses the default binding component and forwards to the four-argument overload.
     */
    public static OnboardingReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OnboardingReadyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the onboarding_ready layout. It attaches the result to root
        // only when attachToRoot is true.
        return ViewDataBinding.<OnboardingReadyBinding>inflateInternal(inflater, R.layout.onboarding_ready, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout comes back detached.
     */
    public static OnboardingReadyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OnboardingReadyBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<OnboardingReadyBinding>inflateInternal(inflater, R.layout.onboarding_ready, null, false, component);
    }

    /**
     * Wraps a view tree that already exists for this layout instead of inflating a new one.
     */
    public static OnboardingReadyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static OnboardingReadyBinding bind(View view, Object component) {
        return (OnboardingReadyBinding)bind(component, view, R.layout.onboarding_ready);
    }

    /**
     * The subclass passes in the text view that it took from its mapped slots.
     */
    protected OnboardingReadyBinding(Object _bindingComponent, View _root, int localFieldCount
    , TextView onboardingReadyAddBike) {
        super(_bindingComponent, _root, localFieldCount);
        this.onboardingReadyAddBike = onboardingReadyAddBike;
    }
    public final TextView onboardingReadyAddBike;
    /**
     * Abstract, so the subclass decides whether storing a view model marks anything dirty.
     */
    public abstract void setViewModel(@Nullable GetStartedOnboardingPageViewModel viewModel);
    @Nullable
    public GetStartedOnboardingPageViewModel getViewModel() {
        return mViewModel;
    }

}
