/*
 * Abstract base binding for the onboarding register layout. Its static factories inflate the
 * layout or wrap an existing view tree, and they return the concrete subclass. It exposes the
 * login button and four text views as final fields set once by the constructor. It also holds the
 * sign-in/up view model, which subclasses set through setViewModel and read while binding.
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

public abstract class OnboardingRegisterBinding extends ViewDataBinding {

    /**
     * The view model is marked bindable, so the subclass can signal its replacement with
     * notifyPropertyChanged.
     */
    @Bindable
    protected com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel mViewModel;

    /**
     * Uses the default binding component; the overload that takes a component does the inflation.
     */
    public static OnboardingRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OnboardingRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates onboarding_register under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<OnboardingRegisterBinding>inflateInternal(inflater, R.layout.onboarding_register, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned layout is detached.
     */
    public static OnboardingRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OnboardingRegisterBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<OnboardingRegisterBinding>inflateInternal(inflater, R.layout.onboarding_register, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated instead of creating one.
     */
    public static OnboardingRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static OnboardingRegisterBinding bind(View view, Object component) {
        return (OnboardingRegisterBinding)bind(component, view, R.layout.onboarding_register);
    }

    /**
     * The subclass passes the five views in this fixed order, taken from its mapped slots.
     */
    protected OnboardingRegisterBinding(Object _bindingComponent, View _root, int localFieldCount
    , TextView informationText
    , androidx.appcompat.widget.AppCompatButton loginButton
    , TextView registerButton
    , TextView registerTitle
    , TextView titleSecondLine) {
        super(_bindingComponent, _root, localFieldCount);
        this.informationText = informationText;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.registerTitle = registerTitle;
        this.titleSecondLine = titleSecondLine;
    }
    public final TextView informationText;
    /**
     * loginButton is an AppCompatButton and the other four views are TextViews.
     */
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    public final TextView registerButton;
    public final TextView registerTitle;
    public final TextView titleSecondLine;
    /**
     * The subclass decides how storing a new view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel viewModel);
    @Nullable
    public com.veldanix.bikeapp.viewmodel.onboarding.SignInUpOnboardingPageViewModel getViewModel() {
        return mViewModel;
    }

}
