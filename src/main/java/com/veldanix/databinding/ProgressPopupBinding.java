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
 * Typed access to the progress_popup layout.
 */
public abstract class ProgressPopupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView progressHeaderText;

    protected ProgressPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView progressHeaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressHeaderText = progressHeaderText;
    }

    @NonNull
    public static ProgressPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgressPopupBinding>inflateInternal(inflater, R.layout.progress_popup, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProgressPopupBinding>inflateInternal(inflater, R.layout.progress_popup, null, false, component);
    }

    public static ProgressPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProgressPopupBinding)bind(component, view, R.layout.progress_popup);
    }
}
