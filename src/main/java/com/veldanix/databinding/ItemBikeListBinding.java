/*
 * Declares the binding for the item_bike_list layout: public handles to the article description,
 * model year and spec TextViews, plus three bindable variables for the selection state, the click
 * listener and the BikeData row. A subclass implements the abstract setters, storing into these
 * protected fields and scheduling a rebind, while the getters only return the fields. Every static
 * inflate and bind resolves R.layout.item_bike_list and uses DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.model.BikeData;
import com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive;

public abstract class ItemBikeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleDescriptionTextView;

  @NonNull
  public final TextView modelYearTextView;

  @NonNull
  public final TextView specTextView;

  /**
   * Boxed so that it can be null; the subclass unboxes null to false.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Read when the row is clicked, not when the views are bound.
   */
  @Bindable
  protected BikeListAdapterLive.OnBikeClickListener mListener;

  /**
   * The row's data, from which the subclass derives all three texts.
   */
  @Bindable
  protected BikeData mItem;

  /**
   * _localFieldCount is passed to the base class to size its observed-field table.
   */
  protected ItemBikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleDescriptionTextView, TextView modelYearTextView, TextView specTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleDescriptionTextView = articleDescriptionTextView;
    this.modelYearTextView = modelYearTextView;
    this.specTextView = specTextView;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setListener(@Nullable BikeListAdapterLive.OnBikeClickListener listener);

  @Nullable
  public BikeListAdapterLive.OnBikeClickListener getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable BikeData item);

  @Nullable
  public BikeData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false applies the parent's layout parameters to the row
    // without adding the row to it.
    return ViewDataBinding.<ItemBikeListBinding>inflateInternal(inflater, R.layout.item_bike_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBikeListBinding>inflateInternal(inflater, R.layout.item_bike_list, null, false, component);
  }

  public static ItemBikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBikeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBikeListBinding)bind(component, view, R.layout.item_bike_list);
  }
}
