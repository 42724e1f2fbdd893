/*
 * Declares the view fields and the view-model property for the bike settings layout, and gives
 * static entry points that inflate that layout or bind an existing view. Each inflate and bind
 * overload without a component argument forwards to the deprecated overload with DataBindingUtil's
 * default component. Those overloads hand the layout id fragment_bike_settings to ViewDataBinding
 * and cast the result to this type. A concrete subclass supplies the views through the constructor
 * and implements setViewModel, which stores into mViewModel for getViewModel to return.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBikeSettingsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appBarLayoutContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton appDiagnostics;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItemsContainer;
    @NonNull
    public final android.widget.ImageView listDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton motorcycleErrors;
    @NonNull
    public final com.veldanix.bikeapp.ui.customviews.AppEditTextLayout nicknameEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton removeBikeButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel mViewModel;

    /**
     * Each view is passed in already located and cast by the implementing class. _localFieldCount
     * tells the base class how many observed slots to reserve; FragmentBikeSettingsBindingImpl
     * passes 4.
     */
    protected FragmentBikeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        androidx.constraintlayout.widget.ConstraintLayout appBarLayoutContainer,
        androidx.appcompat.widget.AppCompatButton appDiagnostics,
        androidx.constraintlayout.widget.ConstraintLayout bottomBarLayout,
        androidx.constraintlayout.widget.ConstraintLayout layoutContainer,
        androidx.constraintlayout.widget.ConstraintLayout layoutItemsContainer,
        android.widget.ImageView listDivider,
        androidx.appcompat.widget.AppCompatButton motorcycleErrors,
        com.veldanix.bikeapp.ui.customviews.AppEditTextLayout nicknameEditText,
        androidx.appcompat.widget.AppCompatButton removeBikeButton,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appBarLayoutContainer = appBarLayoutContainer;
        this.appDiagnostics = appDiagnostics;
        this.bottomBarLayout = bottomBarLayout;
        this.layoutContainer = layoutContainer;
        this.layoutItemsContainer = layoutItemsContainer;
        this.listDivider = listDivider;
        this.motorcycleErrors = motorcycleErrors;
        this.nicknameEditText = nicknameEditText;
        this.removeBikeButton = removeBikeButton;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel ViewModel);
    @Nullable
    public com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBikeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBikeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the class created for fragment_bike_settings extends this type.
        return (FragmentBikeSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.veldanix.R.layout.fragment_bike_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBikeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, via the two-argument form.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBikeSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is not attached to any view
        // group.
        return (FragmentBikeSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.veldanix.R.layout.fragment_bike_settings, null, false, component);
    }
    public static FragmentBikeSettingsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBikeSettingsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_bike_settings layout.
        return (FragmentBikeSettingsBinding)bind(component, view, com.veldanix.R.layout.fragment_bike_settings);
    }
}
