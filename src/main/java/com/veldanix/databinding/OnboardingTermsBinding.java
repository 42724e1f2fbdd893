/*
 * Abstract base binding for the onboarding terms layout. Its static factories inflate that layout
 * or wrap an existing view tree, and they return the concrete subclass. It exposes the terms
 * checkbox and five text views as final fields that its constructor sets once. It also stores the
 * terms view model, which only a subclass can set through the abstract setViewModel.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.onboarding.TermsOnboardingPageViewModel;

public abstract class OnboardingTermsBinding extends ViewDataBinding {

    /**
     * Bindable, so a subclass can report a replacement through notifyPropertyChanged; getViewModel
     * returns this field.
     */
    @Bindable
    protected TermsOnboardingPageViewModel mViewModel;

    /**
     * Uses the default binding component and forwards to the overload that takes a component.
     */
    public static OnboardingTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OnboardingTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates onboarding_terms under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<OnboardingTermsBinding>inflateInternal(inflater, R.layout.onboarding_terms, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root itself.
     */
    public static OnboardingTermsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OnboardingTermsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<OnboardingTermsBinding>inflateInternal(inflater, R.layout.onboarding_terms, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated, using the default component.
     */
    public static OnboardingTermsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @Nullable
    public static OnboardingTermsBinding bind(View view, Object component) {
        // The base bind result is cast to this type, so the view must come from the
        // onboarding_terms layout.
        return (OnboardingTermsBinding)bind(component, view, R.layout.onboarding_terms);
    }

    /**
     * The subclass must pass the checkbox and the five text views in this fixed order, taken from
     * its mapped slots.
     */
    protected OnboardingTermsBinding(Object _bindingComponent, View _root, int localFieldCount
    , CheckBox checkBox
    , TextView onboardingTermsCheckboxText1
    , TextView onboardingTermsCheckboxText2
    , TextView onboardingTermsExplanation
    , TextView onboardingTermsTitle1
    , TextView onboardingTermsTitle2) {
        super(_bindingComponent, _root, localFieldCount);
        this.checkBox = checkBox;
        this.onboardingTermsCheckboxText1 = onboardingTermsCheckboxText1;
        this.onboardingTermsCheckboxText2 = onboardingTermsCheckboxText2;
        this.onboardingTermsExplanation = onboardingTermsExplanation;
        this.onboardingTermsTitle1 = onboardingTermsTitle1;
        this.onboardingTermsTitle2 = onboardingTermsTitle2;
    }
    /**
     * The checkbox is the only input view; the other five fields are TextViews.
     */
    public final CheckBox checkBox;
    public final TextView onboardingTermsCheckboxText1;
    public final TextView onboardingTermsCheckboxText2;
    public final TextView onboardingTermsExplanation;
    public final TextView onboardingTermsTitle1;
    public final TextView onboardingTermsTitle2;
    /**
     * A subclass decides whether storing the view model marks bindings dirty.
     */
    public abstract void setViewModel(@Nullable TermsOnboardingPageViewModel viewModel);
    @Nullable
    public TermsOnboardingPageViewModel getViewModel() {
        return mViewModel;
    }

}
