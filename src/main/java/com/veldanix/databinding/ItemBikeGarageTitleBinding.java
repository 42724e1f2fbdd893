/*
 * Declares the binding for the item_bike_garage_title layout: three public TextView handles and
 * one bindable GaragePageViewModelable. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_bike_garage_title.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * Storing the view model is left to a subclass through the abstract setViewModel, and getViewModel
 * only reads back what that setter stored.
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
import com.veldanix.bikeapp.model.GaragePageViewModelable;

public abstract class ItemBikeGarageTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView topTitle;

  /**
   * Holds the view model last passed to setViewModel; it is null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected GaragePageViewModelable mViewModel;

  /**
   * The local field count goes to the base class, which sizes its table of observed fields from
   * it. The three views are handed in by the subclass after it maps the inflated layout.
   */
  protected ItemBikeGarageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTitle, TextView subtitleTextView, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTitle = bottomTitle;
    this.subtitleTextView = subtitleTextView;
    this.topTitle = topTitle;
  }

  public abstract void setViewModel(@Nullable GaragePageViewModelable viewModel);

  @Nullable
  public GaragePageViewModelable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBikeGarageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeGarageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBikeGarageTitleBinding>inflateInternal(inflater, R.layout.item_bike_garage_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBikeGarageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeGarageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemBikeGarageTitleBinding>inflateInternal(inflater, R.layout.item_bike_garage_title, null, false, component);
  }

  public static ItemBikeGarageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBikeGarageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBikeGarageTitleBinding)bind(component, view, R.layout.item_bike_garage_title);
  }
}
