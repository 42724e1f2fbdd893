/*
 * Binds the dialog_success layout to a SuccessDialogViewModelable. The four views it names are
 * exposed as final fields, and the view model is kept in a bindable field whose setter a subclass
 * supplies. Callers get an instance from inflate, which builds the view tree and the binding
 * together, or from bind, which attaches a binding to a root that is already inflated. The
 * overloads without a component pass the default binding component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.dialog.SuccessDialogViewModelable;

public abstract class DialogSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last view model given to setViewModel. It is null until one is set, and getViewModel
   * simply returns it.
   */
  @Bindable
  protected SuccessDialogViewModelable mViewModel;

  protected DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gotItButton, ConstraintLayout linearLayout6, ImageView successImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItButton = gotItButton;
    this.linearLayout6 = linearLayout6;
    this.successImage = successImage;
    this.titleText = titleText;
  }

  /**
   * DialogSuccessBindingImpl stores the model, sets a dirty bit and requests a rebind, so the
   * texts are not changed inside this call itself.
   */
  public abstract void setViewModel(@Nullable SuccessDialogViewModelable viewModel);

  @Nullable
  public SuccessDialogViewModelable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root lets the dialog root's layout params be resolved against it. With
    // attachToRoot false, the returned root view is not added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, null, false, component);
  }

  public static DialogSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dialog_success inflation, and the cast relies on that.
    return (DialogSuccessBinding)bind(component, view, R.layout.dialog_success);
  }
}
