/*
 * Declares the public face of the operating conditions panel binding. It holds final fields for
 * the views of item_bike_garage_operating_conditions and the bindable viewModel slot. Its static
 * inflate and bind factories all go through ViewDataBinding with that layout id. The concrete
 * subclass fills the fields from its slot array and implements setViewModel.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBikeGarageOperatingConditionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;
  @NonNull
  public final android.view.View hourmeterSeparator;
  @NonNull
  public final android.view.View mappingSeparator;
  @NonNull
  public final android.widget.ImageView ocpHourmeterSymbol;
  @NonNull
  public final android.widget.TextView ocpHourmeterTitle;
  @NonNull
  public final android.widget.TextView ocpHourmeterValue;
  @NonNull
  public final android.widget.ImageView ocpMappingSymbol;
  @NonNull
  public final android.widget.TextView ocpMappingTitle;
  @NonNull
  public final android.widget.TextView ocpSinceLastSync;
  @NonNull
  public final android.view.View operatingConditionClickableZone;
  @NonNull
  public final androidx.constraintlayout.widget.Group operatingConditionsGroup;
  @NonNull
  public final android.view.View operatingConditionsPanelHandle;
  @NonNull
  public final android.widget.TextView operatingConditionsTitle;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;
  /**
   * Holds the view model last passed to setViewModel; the subclass writes it and getViewModel
   * returns it.
   */
  @Bindable
  protected com.veldanix.bikeapp.model.GaragePageViewModelable mViewModel;

  /**
   * Called by the concrete binding with views taken from its slot array. _localFieldCount sizes
   * the base class table of observed fields, so it has to cover every local field id the subclass
   * registers.
   */
  protected ItemBikeGarageOperatingConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.Guideline endGuideline,
      android.view.View hourmeterSeparator, android.view.View mappingSeparator,
      android.widget.ImageView ocpHourmeterSymbol, android.widget.TextView ocpHourmeterTitle,
      android.widget.TextView ocpHourmeterValue, android.widget.ImageView ocpMappingSymbol,
      android.widget.TextView ocpMappingTitle, android.widget.TextView ocpSinceLastSync,
      android.view.View operatingConditionClickableZone,
      androidx.constraintlayout.widget.Group operatingConditionsGroup,
      android.view.View operatingConditionsPanelHandle,
      android.widget.TextView operatingConditionsTitle,
      androidx.constraintlayout.widget.Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.hourmeterSeparator = hourmeterSeparator;
    this.mappingSeparator = mappingSeparator;
    this.ocpHourmeterSymbol = ocpHourmeterSymbol;
    this.ocpHourmeterTitle = ocpHourmeterTitle;
    this.ocpHourmeterValue = ocpHourmeterValue;
    this.ocpMappingSymbol = ocpMappingSymbol;
    this.ocpMappingTitle = ocpMappingTitle;
    this.ocpSinceLastSync = ocpSinceLastSync;
    this.operatingConditionClickableZone = operatingConditionClickableZone;
    this.operatingConditionsGroup = operatingConditionsGroup;
    this.operatingConditionsPanelHandle = operatingConditionsPanelHandle;
    this.operatingConditionsTitle = operatingConditionsTitle;
    this.startGuideline = startGuideline;
  }

  /**
   * ItemBikeGarageOperatingConditionsBindingImpl stores the model, marks it dirty and schedules a
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.veldanix.bikeapp.model.GaragePageViewModelable viewModel);

  @Nullable
  public com.veldanix.bikeapp.model.GaragePageViewModelable getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default DataBindingComponent. When attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemBikeGarageOperatingConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. inflateInternal inflates the layout id and returns
   * the binding tied to it.
   */
  @NonNull
  @Deprecated
  public static ItemBikeGarageOperatingConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBikeGarageOperatingConditionsBinding>inflateInternal(inflater, com.veldanix.R.layout.item_bike_garage_operating_conditions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and carries no parent layout
   * parameters.
   */
  @NonNull
  public static ItemBikeGarageOperatingConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeGarageOperatingConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBikeGarageOperatingConditionsBinding>inflateInternal(inflater, com.veldanix.R.layout.item_bike_garage_operating_conditions, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with a binding instead of inflating a new one,
   * using the default component.
   */
  public static ItemBikeGarageOperatingConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_bike_garage_operating_conditions.
   */
  @Deprecated
  public static ItemBikeGarageOperatingConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBikeGarageOperatingConditionsBinding)bind(component, view, com.veldanix.R.layout.item_bike_garage_operating_conditions);
  }
}
