/*
 * Gives typed, non-null access to five views of the consent layout (an app bar, its container, a
 * toolbar, a divider image and a frame) and to a bindable view model. It also offers static ways
 * to inflate that layout or bind a view already inflated from it. Each overload without a
 * component forwards to the one that takes DataBindingUtil.getDefaultComponent(), and each route
 * ends in the data binding runtime with the same layout constant, whose result is cast to this
 * type. A concrete subclass supplies setViewModel and the view updates.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.ConsentOnetrustPreferenceCenterViewModel;

public abstract class FragmentConsentOnetrustBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayoutContainer;

  @NonNull
  public final FrameLayout onetrustConsentCenterFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  /**
   * Null until setViewModel is called; the subclass below checks for null at bind time and skips
   * the model's data when it is absent.
   */
  @Bindable
  protected ConsentOnetrustPreferenceCenterViewModel mViewModel;

  /**
   * _localFieldCount tells the runtime how many observable slots the subclass watches; the views
   * are stored exactly as passed, so a subclass must pass them in this order.
   */
  protected FragmentConsentOnetrustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout appBarLayoutContainer,
      FrameLayout onetrustConsentCenterFrame, Toolbar toolbar, ImageView topBarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.onetrustConsentCenterFrame = onetrustConsentCenterFrame;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
  }

  public abstract void setViewModel(@Nullable ConsentOnetrustPreferenceCenterViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  @Nullable
  public ConsentOnetrustPreferenceCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConsentOnetrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentOnetrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentOnetrustBinding>inflateInternal(inflater, R.layout.fragment_consent_onetrust, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsentOnetrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply until the caller adds the view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentOnetrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsentOnetrustBinding>inflateInternal(inflater, R.layout.fragment_consent_onetrust, null, false, component);
  }

  public static FragmentConsentOnetrustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentOnetrustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentConsentOnetrustBinding)bind(component, view, R.layout.fragment_consent_onetrust);
  }
}
