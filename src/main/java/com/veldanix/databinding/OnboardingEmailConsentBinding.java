/*
 * Declares the typed view holder for the onboarding_email_consent layout. It has a CheckBox and
 * two TextViews as final fields, plus one bindable EmailConsentPageViewModel. Inflate and bind
 * overloads without a component argument forward DataBindingUtil's default component to deprecated
 * overloads, which call the ViewDataBinding base with this layout. A subclass supplies the three
 * views through the protected constructor and must implement setViewModel, whose stored value
 * getViewModel returns.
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
import com.veldanix.bikeapp.viewmodel.onboarding.EmailConsentPageViewModel;

public abstract class OnboardingEmailConsentBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView emailConsentTitle;

    @NonNull
    public final TextView onboardingTermsCheckboxText1;

    /**
     * Protected so the subclass setter can store into it; it stays null until setViewModel is
     * called.
     */
    @Bindable
    protected EmailConsentPageViewModel mViewModel;

    /**
     * Views are taken in field order: check box, then title, then text; the local field count
     * passes to the base unchanged.
     */
    protected OnboardingEmailConsentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox checkBox, TextView emailConsentTitle,
        TextView onboardingTermsCheckboxText1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.emailConsentTitle = emailConsentTitle;
        this.onboardingTermsCheckboxText1 = onboardingTermsCheckboxText1;
    }

    public abstract void setViewModel(@Nullable EmailConsentPageViewModel viewModel);

    @Nullable
    public EmailConsentPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingEmailConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false the parent only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingEmailConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates onboarding_email_consent and lets the base build the binding for it, using the
        // given component.
        return ViewDataBinding.<OnboardingEmailConsentBinding>inflateInternal(inflater, R.layout.onboarding_email_consent, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingEmailConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingEmailConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root to a container.
        return ViewDataBinding.<OnboardingEmailConsentBinding>inflateInternal(inflater, R.layout.onboarding_email_consent, null, false, component);
    }

    public static OnboardingEmailConsentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingEmailConsentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from onboarding_email_consent; the cast expects that
        // layout's binding type.
        return (OnboardingEmailConsentBinding)bind(component, view, R.layout.onboarding_email_consent);
    }
}
