/*
 * Declares the typed view holder for the item_spinner layout. It has four final view fields, one
 * bindable ItemSpinnerState, and static factories that either inflate the layout or attach to a
 * view that already exists. Each inflate and bind overload without a component argument forwards
 * to its deprecated twin with DataBindingUtil's default component, and that twin calls the
 * ViewDataBinding base with this layout. A subclass supplies the views through the protected
 * constructor and must implement setViewState; getViewState returns whatever that setter stored.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.ItemSpinnerState;

public abstract class ItemSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemForegroundLayout;

    @NonNull
    public final TextView itemSpinnerChosenItem;

    @NonNull
    public final TextView itemSpinnerLabel;

    @NonNull
    public final NumberPicker itemSpinnerList;

    /**
     * Written by the subclass setter and read by getViewState; null until a state is set.
     */
    @Bindable
    protected ItemSpinnerState mViewState;

    /**
     * Only a subclass can call this, after it has located the four views; the local field count
     * goes to the base unchanged.
     */
    protected ItemSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout itemForegroundLayout, TextView itemSpinnerChosenItem, TextView itemSpinnerLabel,
        NumberPicker itemSpinnerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemForegroundLayout = itemForegroundLayout;
        this.itemSpinnerChosenItem = itemSpinnerChosenItem;
        this.itemSpinnerLabel = itemSpinnerLabel;
        this.itemSpinnerList = itemSpinnerList;
    }

    public abstract void setViewState(@Nullable ItemSpinnerState viewState);

    @Nullable
    public ItemSpinnerState getViewState() {
        return mViewState;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters, and the caller must
        // add the returned view to a container itself.
        return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the returned root view is detached from any container.
        return ViewDataBinding.<ItemSpinnerBinding>inflateInternal(inflater, R.layout.item_spinner, null, false, component);
    }

    public static ItemSpinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_spinner; the cast assumes the base returns this
        // layout's binding type.
        return (ItemSpinnerBinding)bind(component, view, R.layout.item_spinner);
    }
}
