/*
 * Declares the typed handle for the dialog_photo_source_bottom_sheet layout, exposing its three
 * item text views (take photo, gallery and cancel) and a view model slot. The constructor stores
 * the views that a subclass locates. setViewModel is abstract, and getViewModel returns the stored
 * PhotoSourceBottomSheetDialogViewModel, or null before one is set. The static inflate overloads
 * build the views from R.layout.dialog_photo_source_bottom_sheet and the bind overloads wrap an
 * existing view. The variants without a component pass DataBindingUtil's default component to the
 * deprecated ones.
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
import com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel;

public abstract class DialogPhotoSourceBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelItemTextView;

  @NonNull
  public final TextView galleryItemTextView;

  @NonNull
  public final TextView takePhotoItemTextView;

  @Bindable
  protected PhotoSourceBottomSheetDialogViewModel mViewModel;

  protected DialogPhotoSourceBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelItemTextView, TextView galleryItemTextView,
      TextView takePhotoItemTextView) {
    // _localFieldCount sizes the observed-field slots, and DialogPhotoSourceBottomSheetBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelItemTextView = cancelItemTextView;
    this.galleryItemTextView = galleryItemTextView;
    this.takePhotoItemTextView = takePhotoItemTextView;
  }

  public abstract void setViewModel(@Nullable PhotoSourceBottomSheetDialogViewModel viewModel);

  @Nullable
  public PhotoSourceBottomSheetDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPhotoSourceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoSourceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoSourceBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_photo_source_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoSourceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoSourceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and without attaching.
    return ViewDataBinding.<DialogPhotoSourceBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_photo_source_bottom_sheet, null, false, component);
  }

  @NonNull
  public static DialogPhotoSourceBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoSourceBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first in ViewDataBinding.bind, and the result is cast to this type.
    return (DialogPhotoSourceBottomSheetBinding)bind(component, view, R.layout.dialog_photo_source_bottom_sheet);
  }
}
