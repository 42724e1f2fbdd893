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
 * Typed access to the sag_spinner layout.
 */
public abstract class SagSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemForegroundLayout;

    @NonNull
    public final android.widget.TextView sagSpinnerChosenItem;

    @NonNull
    public final android.widget.TextView sagSpinnerLabel;

    @NonNull
    public final android.widget.NumberPicker sagSpinnerList;

    @Bindable
    protected com.veldanix.bikeapp.ui.customviews.SagSpinnerState mViewState;

    protected SagSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout itemForegroundLayout, android.widget.TextView sagSpinnerChosenItem,
        android.widget.TextView sagSpinnerLabel, android.widget.NumberPicker sagSpinnerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemForegroundLayout = itemForegroundLayout;
        this.sagSpinnerChosenItem = sagSpinnerChosenItem;
        this.sagSpinnerLabel = sagSpinnerLabel;
        this.sagSpinnerList = sagSpinnerList;
    }

    public abstract void setViewState(@Nullable com.veldanix.bikeapp.ui.customviews.SagSpinnerState viewState);

    @Nullable
    public com.veldanix.bikeapp.ui.customviews.SagSpinnerState getViewState() {
        return mViewState;
    }

    @NonNull
    public static SagSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SagSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SagSpinnerBinding>inflateInternal(inflater, R.layout.sag_spinner, root, attachToRoot, component);
    }

    @NonNull
    public static SagSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SagSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SagSpinnerBinding>inflateInternal(inflater, R.layout.sag_spinner, null, false, component);
    }

    public static SagSpinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SagSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
        return (SagSpinnerBinding)bind(component, view, R.layout.sag_spinner);
    }
}
