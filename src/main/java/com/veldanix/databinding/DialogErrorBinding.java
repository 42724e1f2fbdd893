/*
 * Declares the typed handle for the dialog_error layout. Six final fields expose its background
 * image, scroll view and four text views, and the constructor sets them once from views that a
 * subclass looks up. The static inflate overloads create the view tree from R.layout.dialog_error,
 * and the bind overloads wrap a view that was already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones that take it. No
 * bindable variable is declared.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final TextView titleText;

  protected DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView errorMessage, TextView gotItButton, ScrollView scrollView,
      TextView titleHeader, TextView titleText) {
    // _localFieldCount sizes the observed-field slots in ViewDataBinding. DialogErrorBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.errorMessage = errorMessage;
    this.gotItButton = gotItButton;
    this.scrollView = scrollView;
    this.titleHeader = titleHeader;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached, with a null root and attach set to
    // false.
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first, following ViewDataBinding.bind's parameter order, and the general
    // result is cast to this type.
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
