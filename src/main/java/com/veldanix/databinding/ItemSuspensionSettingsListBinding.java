/*
 * Declares the typed view holder for the item_suspension_settings_list row. It has seven final
 * view fields and one bindable SettingsItemState from SuspensionSettingsListAdapter. The views are
 * a SwipeLayout, delete and foreground ConstraintLayouts, a Space, an arrow ImageView and two
 * labels. Static inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which call the ViewDataBinding base with this
 * layout. A concrete subclass hands the views in through the protected constructor and implements
 * setItemState, whose stored value getItemState returns.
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
import com.veldanix.bikeapp.ui.adapter.SuspensionSettingsListAdapter;

public abstract class ItemSuspensionSettingsListBinding extends ViewDataBinding {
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
    public final TextView settingsNameLabel;

    @NonNull
    public final SwipeLayout suspensionSettingsListItemSwipeLayout;

    /**
     * Protected so the subclass setter can store into it; it stays null until setItemState runs,
     * and the row's name and last-upload labels are filled from it.
     */
    @Bindable
    protected SuspensionSettingsListAdapter.SettingsItemState mItemState;

    /**
     * Views arrive in field declaration order, so the subclass must pass each one from the
     * matching binding slot or the fields will hold the wrong views.
     */
    protected ItemSuspensionSettingsListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout itemDeleteLayout,
        ConstraintLayout itemForegroundLayout, Space negativeSpaceUploadLabel,
        ImageView settingsArrowIcon, TextView settingsLastUploadLabel, TextView settingsNameLabel,
        SwipeLayout suspensionSettingsListItemSwipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDeleteLayout = itemDeleteLayout;
        this.itemForegroundLayout = itemForegroundLayout;
        this.negativeSpaceUploadLabel = negativeSpaceUploadLabel;
        this.settingsArrowIcon = settingsArrowIcon;
        this.settingsLastUploadLabel = settingsLastUploadLabel;
        this.settingsNameLabel = settingsNameLabel;
        this.suspensionSettingsListItemSwipeLayout = suspensionSettingsListItemSwipeLayout;
    }

    public abstract void setItemState(@Nullable SuspensionSettingsListAdapter.SettingsItemState itemState);

    @Nullable
    public SuspensionSettingsListAdapter.SettingsItemState getItemState() {
        return mItemState;
    }

    @NonNull
    public static ItemSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot false the parent only provides
        // layout parameters and the row is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_suspension_settings_list and lets the base build the binding for it, using
        // the given component.
        return ViewDataBinding.<ItemSuspensionSettingsListBinding>inflateInternal(inflater, R.layout.item_suspension_settings_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return ViewDataBinding.<ItemSuspensionSettingsListBinding>inflateInternal(inflater, R.layout.item_suspension_settings_list, null, false, component);
    }

    public static ItemSuspensionSettingsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSuspensionSettingsListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Reuses a view already inflated from item_suspension_settings_list; the cast expects that
        // layout's binding type.
        return (ItemSuspensionSettingsListBinding)bind(component, view, R.layout.item_suspension_settings_list);
    }
}
