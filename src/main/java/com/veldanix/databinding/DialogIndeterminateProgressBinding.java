/*
 * Declares the typed handle for the dialog_indeterminate_progress layout, exposing its progress
 * bar and a view model slot of type IndeterminateProgressDialogViewModelable. The constructor
 * stores the progress bar that a subclass finds. setViewModel is left abstract, so the subclass
 * decides how a new view model is recorded. getViewModel returns whatever mViewModel holds, which
 * is null until one is set. The inflate and bind overloads without a component use
 * DataBindingUtil's default and delegate to the deprecated variants that take one.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.dialog.IndeterminateProgressDialogViewModelable;

public abstract class DialogIndeterminateProgressBinding extends ViewDataBinding {
  @Bindable
  protected IndeterminateProgressDialogViewModelable mViewModel;

  @NonNull
  public final ProgressBar progressBar;

  protected DialogIndeterminateProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    // _localFieldCount sizes the observed-field slots, and DialogIndeterminateProgressBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable IndeterminateProgressDialogViewModelable viewModel);

  @Nullable
  public IndeterminateProgressDialogViewModelable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIndeterminateProgressBinding>inflateInternal(inflater, R.layout.dialog_indeterminate_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and without attaching.
    return ViewDataBinding.<DialogIndeterminateProgressBinding>inflateInternal(inflater, R.layout.dialog_indeterminate_progress, null, false, component);
  }

  @NonNull
  public static DialogIndeterminateProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIndeterminateProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first in ViewDataBinding.bind, and the result is cast to this type.
    return (DialogIndeterminateProgressBinding)bind(component, view, R.layout.dialog_indeterminate_progress);
  }
}
