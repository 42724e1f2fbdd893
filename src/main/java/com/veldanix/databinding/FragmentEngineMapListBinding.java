/*
 * Holds typed, non-null references to the views of a list layout: add and factory reset buttons, a
 * RecyclerView, a handlebar info row, dividers, guidelines, a toolbar and an app bar, together
 * with a bindable list view model. Static factories inflate the layout or bind a view already
 * inflated from it, forwarding to DataBindingUtil.getDefaultComponent() when no component is
 * given. A concrete subclass supplies setViewModel.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.EngineMapListViewModel;

public abstract class FragmentEngineMapListBinding extends ViewDataBinding {
  /**
   * This class sets no click listener on either AppCompatButton.
   */
  @NonNull
  public final AppCompatButton addNewSettingButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Zero-size ConstraintLayout anchor that draws nothing; startGuideline works the same way.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatButton factoryResetButton;

  @NonNull
  public final FrameLayout factoryResetLayout;

  @NonNull
  public final ImageView handlebarInfoImage;

  @NonNull
  public final TextView handlebarInfoLink;

  @NonNull
  public final RelativeLayout handlebarLayout;

  @NonNull
  public final View listDivider;

  @NonNull
  public final View recyclerViewDivider;

  @NonNull
  public final TextView savedSettingsListTitle;

  /**
   * This class sets no adapter or layout manager, and a RecyclerView shows no items until both are
   * set.
   */
  @NonNull
  public final RecyclerView savedSettingsRecyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected EngineMapListViewModel mViewModel;

  /**
   * Views are stored in the order passed; arguments of the same type, such as the two buttons or
   * the two guidelines, would compile if swapped but land in the wrong fields.
   */
  protected FragmentEngineMapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addNewSettingButton, AppBarLayout appBarLayout, Guideline endGuideline,
      AppCompatButton factoryResetButton, FrameLayout factoryResetLayout,
      ImageView handlebarInfoImage, TextView handlebarInfoLink, RelativeLayout handlebarLayout,
      View listDivider, View recyclerViewDivider, TextView savedSettingsListTitle,
      RecyclerView savedSettingsRecyclerView, Guideline startGuideline, Toolbar toolbar,
      ImageView topBarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewSettingButton = addNewSettingButton;
    this.appBarLayout = appBarLayout;
    this.endGuideline = endGuideline;
    this.factoryResetButton = factoryResetButton;
    this.factoryResetLayout = factoryResetLayout;
    this.handlebarInfoImage = handlebarInfoImage;
    this.handlebarInfoLink = handlebarInfoLink;
    this.handlebarLayout = handlebarLayout;
    this.listDivider = listDivider;
    this.recyclerViewDivider = recyclerViewDivider;
    this.savedSettingsListTitle = savedSettingsListTitle;
    this.savedSettingsRecyclerView = savedSettingsRecyclerView;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
  }

  public abstract void setViewModel(@Nullable EngineMapListViewModel viewModel);

  @Nullable
  public EngineMapListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEngineMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEngineMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEngineMapListBinding>inflateInternal(inflater, R.layout.fragment_engine_map_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEngineMapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply until the caller adds the view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEngineMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEngineMapListBinding>inflateInternal(inflater, R.layout.fragment_engine_map_list, null, false, component);
  }

  public static FragmentEngineMapListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEngineMapListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentEngineMapListBinding)bind(component, view, R.layout.fragment_engine_map_list);
  }
}
