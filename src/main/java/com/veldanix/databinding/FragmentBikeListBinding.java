/*
 * Binds the fragment_bike_list layout to two variables, a BikeListViewModel and a
 * BikeListAdapterLive. It exposes the toolbar, app bar, containers, divider, confirmation button
 * and recycler view as final fields. Each variable lives in its own bindable field with an
 * abstract setter and a plain getter, so each can be set on its own. Instances come from the
 * static inflate overloads, which inflate and bind in one step, or from bind, which wraps a root
 * that is already inflated. Overloads without a component pass the default binding component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive;
import com.veldanix.bikeapp.viewmodel.BikeListViewModel;

public abstract class FragmentBikeListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addBikeConfirmationButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayoutContainer;

  @NonNull
  public final RecyclerView bikeListRecyclerView;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  /**
   * Null until setViewModel runs. getViewModel hands back the stored reference.
   */
  @Bindable
  protected BikeListViewModel mViewModel;

  /**
   * Adapter variable, kept apart from the view model. It is null until setAdapter is called.
   */
  @Bindable
  protected BikeListAdapterLive mAdapter;

  protected FragmentBikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addBikeConfirmationButton, AppBarLayout appBarLayout,
      ConstraintLayout appBarLayoutContainer, RecyclerView bikeListRecyclerView,
      ConstraintLayout bottomBarLayout, ConstraintLayout layoutContainer, Toolbar toolbar,
      ImageView topBarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBikeConfirmationButton = addBikeConfirmationButton;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.bikeListRecyclerView = bikeListRecyclerView;
    this.bottomBarLayout = bottomBarLayout;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
  }

  public abstract void setViewModel(@Nullable BikeListViewModel viewModel);

  @Nullable
  public BikeListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel, so the concrete binding decides how a new adapter is applied.
   */
  public abstract void setAdapter(@Nullable BikeListAdapterLive adapter);

  @Nullable
  public BikeListAdapterLive getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant. root supplies layout params, and attachToRoot decides whether the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBikeListBinding>inflateInternal(inflater, R.layout.fragment_bike_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentBikeListBinding>inflateInternal(inflater, R.layout.fragment_bike_list, null, false, component);
  }

  public static FragmentBikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBikeListBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is the root of a fragment_bike_list inflation.
    return (FragmentBikeListBinding)bind(component, view, R.layout.fragment_bike_list);
  }
}
