/*
 * Declares the binding for the item_empty_garage layout: the addBikeText TextView, two ImageViews
 * and a bindable EmptyGaragePageViewModel. The subclass implements setViewModel, and getViewModel
 * returns the stored field. Every static inflate and bind resolves R.layout.item_empty_garage,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.EmptyGaragePageViewModel;

public abstract class ItemEmptyGarageBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBikeText;

  /**
   * Kept as a field even though no binding expression targets it; the subclass maps it by its id.
   */
  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final ImageView imageView;

  /**
   * Read by the subclass when a view is clicked, not during binding.
   */
  @Bindable
  protected EmptyGaragePageViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class to size its observed-field table. The three views
   * come from the subclass's mapping of the inflated layout.
   */
  protected ItemEmptyGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBikeText, ImageView bikeImageView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBikeText = addBikeText;
    this.bikeImageView = bikeImageView;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable EmptyGaragePageViewModel viewModel);

  @Nullable
  public EmptyGaragePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEmptyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyGarageBinding>inflateInternal(inflater, R.layout.item_empty_garage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ItemEmptyGarageBinding>inflateInternal(inflater, R.layout.item_empty_garage, null, false, component);
  }

  public static ItemEmptyGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyGarageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmptyGarageBinding)bind(component, view, R.layout.item_empty_garage);
  }
}
