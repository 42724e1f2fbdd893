/*
 * Declares the abstract binding for one row of the bike error list. It holds three TextViews and
 * the bindable timestamp, description and explanation strings that a subclass shows in them. The
 * setters are abstract, and the getters return the stored values, which may be null. The static
 * inflate overloads build the bike_error_list_item layout through ViewDataBinding.inflateInternal,
 * and bind attaches to an existing view. The overloads without a component pass DataBindingUtil's
 * default component.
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

public abstract class BikeErrorListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView HQVErrorExplanation;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final TextView timeStampTextView;

  @Bindable
  protected String mTimestamp;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mExplanationHQV;

  /**
   * Receives the row views already resolved from the layout; the local field count goes straight
   * to the base class.
   */
  protected BikeErrorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView HQVErrorExplanation, TextView errorDescriptionTextView, TextView timeStampTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.HQVErrorExplanation = HQVErrorExplanation;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.timeStampTextView = timeStampTextView;
  }

  /**
   * Each abstract setter is implemented to store its value and request a rebind, so the matching
   * getter reflects the last value set even before the views are refreshed.
   */
  public abstract void setTimestamp(@Nullable String timestamp);

  @Nullable
  public String getTimestamp() {
    return mTimestamp;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setExplanationHQV(@Nullable String ExplanationHQV);

  @Nullable
  public String getExplanationHQV() {
    return mExplanationHQV;
  }

  @NonNull
  public static BikeErrorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeErrorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BikeErrorListItemBinding>inflateInternal(inflater, R.layout.bike_error_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BikeErrorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeErrorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BikeErrorListItemBinding>inflateInternal(inflater, R.layout.bike_error_list_item, null, false, component);
  }

  public static BikeErrorListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BikeErrorListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BikeErrorListItemBinding)bind(component, view, R.layout.bike_error_list_item);
  }
}
