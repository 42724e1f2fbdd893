/*
 * Binds the fragment_app_diagnostics layout to an AppDiagnosticsViewModel. The app bar, toolbar,
 * divider, containers and four text views are exposed as final fields, and the view model sits in
 * a bindable field filled through the subclass's setViewModel. The static inflate overloads create
 * the view tree and the binding in one step, while bind wraps a root inflated elsewhere. Overloads
 * without a component fall back to the default binding component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.AppDiagnosticsViewModel;

public abstract class FragmentAppDiagnosticsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayoutContainer;

  @NonNull
  public final TextView bikeModelContent;

  @NonNull
  public final TextView bikeModelLabel;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView listDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView virtualCcuDb;

  @NonNull
  public final TextView virtualCcuDbContentValue;

  /**
   * Null until setViewModel runs. getViewModel returns whatever was last assigned, including null.
   */
  @Bindable
  protected AppDiagnosticsViewModel mViewModel;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observable
   * slots the base class reserves for tracking LiveData.
   */
  protected FragmentAppDiagnosticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout appBarLayoutContainer,
      TextView bikeModelContent, TextView bikeModelLabel, ConstraintLayout layoutContainer,
      ImageView listDivider, Toolbar toolbar, TextView virtualCcuDb,
      TextView virtualCcuDbContentValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.bikeModelContent = bikeModelContent;
    this.bikeModelLabel = bikeModelLabel;
    this.layoutContainer = layoutContainer;
    this.listDivider = listDivider;
    this.toolbar = toolbar;
    this.virtualCcuDb = virtualCcuDb;
    this.virtualCcuDbContentValue = virtualCcuDbContentValue;
  }

  /**
   * FragmentAppDiagnosticsBindingImpl records the model, sets its view-model dirty bit and
   * requests a rebind, which fetches all four LiveData values again.
   */
  public abstract void setViewModel(@Nullable AppDiagnosticsViewModel viewModel);

  @Nullable
  public AppDiagnosticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout params.
    return ViewDataBinding.<FragmentAppDiagnosticsBinding>inflateInternal(inflater, R.layout.fragment_app_diagnostics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentAppDiagnosticsBinding>inflateInternal(inflater, R.layout.fragment_app_diagnostics, null, false, component);
  }

  public static FragmentAppDiagnosticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDiagnosticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_app_diagnostics inflation.
    return (FragmentAppDiagnosticsBinding)bind(component, view, R.layout.fragment_app_diagnostics);
  }
}
