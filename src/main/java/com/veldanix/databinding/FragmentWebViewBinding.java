/*
 * Holds typed references to the views of the fragment_web_view layout and to the WebViewModelable
 * that drives them, and creates instances from that layout. Every inflate overload ends in
 * inflateInternal with the fragment_web_view id. The bind overloads wrap an existing view, and
 * overloads without a component fill in DataBindingUtil's default. The concrete subclass
 * implements setViewModel and binds the error text and the progress indicator from it.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.veldanix.bikeapp.viewmodel.WebViewModelable;

/**
 * Abstract so that a subclass can implement setViewModel; code outside the package gets instances
 * from the static inflate and bind methods.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayoutContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  @NonNull
  public final WebView webView;

  /**
   * Set by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
   */
  @Bindable
  protected WebViewModelable mViewModel;

  /**
   * Stores each view the subclass located in a final field; _localFieldCount is passed to
   * ViewDataBinding unchanged and sets how many observed slots the subclass may use.
   */
  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout appBarLayoutContainer, TextView errorText,
      ConstraintLayout layoutContainer, Toolbar toolbar, ImageView topBarDivider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.errorText = errorText;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModelable viewModel);

  @Nullable
  public WebViewModelable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot on with their LayoutInflater meaning; with false the caller
    // adds the returned root itself.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    // Creates no views; it wraps a hierarchy already inflated from fragment_web_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind result to this type.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
