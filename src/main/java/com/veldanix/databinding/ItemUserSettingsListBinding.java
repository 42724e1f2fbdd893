/*
 * Declares the typed view holder for the item_user_settings_list row. It has seven final view
 * fields and one bindable SettingsItemState from EngineMapsListAdapter. The views are a
 * SwipeLayout, delete and foreground ConstraintLayouts, a Space, an arrow ImageView, a name label
 * and a last-upload label. Overloads without a component argument pass DataBindingUtil's default
 * component to deprecated overloads that call the ViewDataBinding base with this layout. A
 * subclass hands the views to the protected constructor and implements setItemState; getItemState
 * returns the stored value.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.adapter.EngineMapsListAdapter;

public abstract class ItemUserSettingsListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemDeleteLayout;

    @NonNull
    public final ConstraintLayout itemForegroundLayout;

    @NonNull
    public final Space negativeSpaceUploadLabel;

    @NonNull
    public final ImageView settingsArrowIcon;

    @NonNull
    public final TextView settingsLastUploadLabel;

    @NonNull
    public final SwipeLayout settingsListItemSwipeLayout;

    @NonNull
    public final TextView settingsNameLabel;

    /**
     * Protected so the subclass setter can write it; null until setItemState runs, and the
     * last-upload text, its color and the name are read from it.
     */
    @Bindable
    protected EngineMapsListAdapter.SettingsItemState mItemState;

    /**
     * Here the SwipeLayout parameter comes before the name label, so the subclass must follow this
     * exact order when passing its slots.
     */
    protected ItemUserSettingsListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout itemDeleteLayout,
        ConstraintLayout itemForegroundLayout, Space negativeSpaceUploadLabel,
        ImageView settingsArrowIcon, TextView settingsLastUploadLabel,
        SwipeLayout settingsListItemSwipeLayout, TextView settingsNameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDeleteLayout = itemDeleteLayout;
        this.itemForegroundLayout = itemForegroundLayout;
        this.negativeSpaceUploadLabel = negativeSpaceUploadLabel;
        this.settingsArrowIcon = settingsArrowIcon;
        this.settingsLastUploadLabel = settingsLastUploadLabel;
        this.settingsListItemSwipeLayout = settingsListItemSwipeLayout;
        this.settingsNameLabel = settingsNameLabel;
    }

    public abstract void setItemState(@Nullable EngineMapsListAdapter.SettingsItemState itemState);

    @Nullable
    public EngineMapsListAdapter.SettingsItemState getItemState() {
        return mItemState;
    }

    @NonNull
    public static ItemUserSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false the parent only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_user_settings_list and lets the base build the binding for it, using the
        // given component.
        return ViewDataBinding.<ItemUserSettingsListBinding>inflateInternal(inflater, R.layout.item_user_settings_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root must be added to a container
        // by the caller.
        return ViewDataBinding.<ItemUserSettingsListBinding>inflateInternal(inflater, R.layout.item_user_settings_list, null, false, component);
    }

    public static ItemUserSettingsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserSettingsListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Reuses a view already inflated from item_user_settings_list; the cast expects that
        // layout's binding type.
        return (ItemUserSettingsListBinding)bind(component, view, R.layout.item_user_settings_list);
    }
}
