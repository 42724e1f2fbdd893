/*
 * Declares the views and the view-model variable of the onboarding_logged_in layout: one
 * ImageView, two TextViews and a SignedInOnboardingPageViewModel. Subclasses receive the views
 * through the constructor and implement setViewModel. The static inflate and bind methods create
 * or attach an instance for R.layout.onboarding_logged_in. The shorter overloads pass
 * DataBindingUtil's default component on to the deprecated overloads that take an explicit
 * component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.onboarding.SignedInOnboardingPageViewModel;

public abstract class OnboardingLoggedInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loggedInSuccessImage;
    @NonNull
    public final TextView loggedInTitle;
    @NonNull
    public final TextView onboardingReadyTitle1;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel, which may
     * therefore return null.
     */
    @Bindable
    protected SignedInOnboardingPageViewModel mViewModel;

    protected OnboardingLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView loggedInSuccessImage, TextView loggedInTitle, TextView onboardingReadyTitle1) {
        // The field count tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.loggedInSuccessImage = loggedInSuccessImage;
        this.loggedInTitle = loggedInTitle;
        this.onboardingReadyTitle1 = onboardingReadyTitle1;
    }
    public abstract void setViewModel(@Nullable SignedInOnboardingPageViewModel viewModel);

    @Nullable
    public SignedInOnboardingPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies its layout parameters.
        return ViewDataBinding.<OnboardingLoggedInBinding>inflateInternal(inflater, R.layout.onboarding_logged_in, root, attachToRoot, component);
    }
    @NonNull
    public static OnboardingLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<OnboardingLoggedInBinding>inflateInternal(inflater, R.layout.onboarding_logged_in, null, false, component);
    }
    @NonNull
    public static OnboardingLoggedInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding class to create for the view, and the
        // result is then cast to this type.
        return (OnboardingLoggedInBinding)bind(component, view, R.layout.onboarding_logged_in);
    }
}
