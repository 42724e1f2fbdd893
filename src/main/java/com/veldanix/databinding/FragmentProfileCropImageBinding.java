/*
 * Declares the five view handles for the crop-image layout and the static factories that inflate
 * or bind R.layout.fragment_profile_crop_image; the class has no bindable variable.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Abstract holder of the views; the constructor fills the fields once from views that a subclass
 * has already located.
 */
public abstract class FragmentProfileCropImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayoutContainer;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  /**
   * The five views are stored as given, in alphabetical parameter order, which the subclass must
   * match.
   */
  protected FragmentProfileCropImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout appBarLayoutContainer,
      CropImageView cropImageView, Toolbar toolbar, ImageView topBarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
  }

  @NonNull
  public static FragmentProfileCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_crop_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the crop-image layout and returns its binding; the generic type
    // assumes that layout yields this class.
    return ViewDataBinding.<FragmentProfileCropImageBinding>inflateInternal(inflater, R.layout.fragment_profile_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_crop_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<FragmentProfileCropImageBinding>inflateInternal(inflater, R.layout.fragment_profile_crop_image, null, false, component);
  }

  @NonNull
  public static FragmentProfileCropImageBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentProfileCropImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from fragment_profile_crop_image.
    return (FragmentProfileCropImageBinding)bind(component, view, R.layout.fragment_profile_crop_image);
  }
}
