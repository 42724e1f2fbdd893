/*
 * Holds typed references to the item_bike_garage layout and to the GaragePageViewModelable bound
 * to it, and creates instances from that layout. Two of its fields are the bindings of nested
 * layouts rather than plain views, so their views are reached through those bindings. Every
 * inflate overload ends in inflateInternal with item_bike_garage, and the bind overloads wrap an
 * existing view. Overloads without a component use DataBindingUtil's default, and a subclass
 * supplies setViewModel.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.model.GaragePageViewModelable;

/**
 * Abstract so that a subclass can implement setViewModel; outside the package, instances come from
 * the static inflate and bind methods.
 */
public abstract class ItemBikeGarageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final ImageView connIndicator;

  @NonNull
  public final ImageView connIndicatorClickableArea;

  @NonNull
  public final LinearLayout garagePageLayout;

  /**
   * Typed as a binding, not a view: the panel's views are reached through this object's own
   * fields.
   */
  @NonNull
  public final ItemBikeGarageOperatingConditionsBinding operatingConditionsPanel;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final View settingsIconClickableArea;

  /**
   * Likewise a nested binding, whose views are reached through its fields.
   */
  @NonNull
  public final ItemBikeGarageTitleBinding titleLayout;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected GaragePageViewModelable mViewModel;

  /**
   * Keeps each view and nested binding in a final field, so these references do not change after
   * construction; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemBikeGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bikeImageView, ImageView connIndicator, ImageView connIndicatorClickableArea,
      LinearLayout garagePageLayout,
      ItemBikeGarageOperatingConditionsBinding operatingConditionsPanel, ImageView settingsIcon,
      View settingsIconClickableArea, ItemBikeGarageTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeImageView = bikeImageView;
    this.connIndicator = connIndicator;
    this.connIndicatorClickableArea = connIndicatorClickableArea;
    this.garagePageLayout = garagePageLayout;
    this.operatingConditionsPanel = operatingConditionsPanel;
    this.settingsIcon = settingsIcon;
    this.settingsIconClickableArea = settingsIconClickableArea;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable GaragePageViewModelable viewModel);

  @Nullable
  public GaragePageViewModelable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBikeGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBikeGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot on with their LayoutInflater meaning; with false, as is common
    // for list items, the caller or container attaches the view.
    return ViewDataBinding.<ItemBikeGarageBinding>inflateInternal(inflater, R.layout.item_bike_garage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBikeGarageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBikeGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached anywhere.
    return ViewDataBinding.<ItemBikeGarageBinding>inflateInternal(inflater, R.layout.item_bike_garage, null, false, component);
  }

  public static ItemBikeGarageBinding bind(@NonNull View view) {
    // Creates no views; it wraps a hierarchy already inflated from item_bike_garage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemBikeGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind result to this type.
    return (ItemBikeGarageBinding)bind(component, view, R.layout.item_bike_garage);
  }
}
