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
 * Typed access to the user_welcome layout.
 */
public abstract class UserWelcomeBinding extends ViewDataBinding {

    @Bindable
    protected androidx.lifecycle.LiveData<String> mWelcomeName;

    protected UserWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWelcomeName(@Nullable androidx.lifecycle.LiveData<String> welcomeName);

    @Nullable
    public androidx.lifecycle.LiveData<String> getWelcomeName() {
        return mWelcomeName;
    }

    @NonNull
    public static UserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserWelcomeBinding>inflateInternal(inflater, R.layout.user_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static UserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UserWelcomeBinding>inflateInternal(inflater, R.layout.user_welcome, null, false, component);
    }

    public static UserWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserWelcomeBinding)bind(component, view, R.layout.user_welcome);
    }
}
