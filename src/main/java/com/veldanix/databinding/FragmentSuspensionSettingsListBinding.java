/*
 * Holds typed references to the views of the fragment_suspension_settings_list layout, plus one
 * slot for a SuspensionSettingsListViewModel, and supplies static inflate and bind factories for
 * that layout. Among these views are buttons, a RecyclerView, a NestedScrollView and a custom
 * background image view. Overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_suspension_settings_list. The constructor copies each view it receives into a
 * public final field.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.BottomCropFitYImageView;
import com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel;

/**
 * Callers get instances only from the static inflate and bind methods below; the concrete type
 * behind them is the one the data binding library maps to this layout id.
 */
public abstract class FragmentSuspensionSettingsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addNewSettingButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout appBarLayoutContainer;

  @NonNull
  public final BottomCropFitYImageView backgroundImageView;

  @NonNull
  public final ImageView buttonDivider;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endSagGuideline;

  @NonNull
  public final View listDivider;

  @NonNull
  public final View recyclerViewDivider;

  @NonNull
  public final AppCompatButton sagAssistantButton;

  @NonNull
  public final ConstraintLayout sagAssistantLayout;

  @NonNull
  public final TextView sagAssistantText1;

  @NonNull
  public final TextView sagAssistantText2;

  @NonNull
  public final TextView sagAssistantText3;

  @NonNull
  public final TextView sagAssistantTitle;

  @NonNull
  public final TextView savedSettingsListTitle;

  /**
   * Exposed as a field so callers can attach an adapter and layout manager themselves; this class
   * never touches its contents.
   */
  @NonNull
  public final RecyclerView savedSettingsRecyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startSagGuideline;

  @NonNull
  public final NestedScrollView suspensionListScrollable;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topListDivider;

  @Bindable
  protected SuspensionSettingsListViewModel mViewModel;

  /**
   * Views arrive in field order; _localFieldCount is handed to ViewDataBinding unchanged to size
   * its table of observed fields.
   */
  protected FragmentSuspensionSettingsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addNewSettingButton, AppBarLayout appBarLayout,
      ConstraintLayout appBarLayoutContainer, BottomCropFitYImageView backgroundImageView,
      ImageView buttonDivider, ImageView checkImageView, Guideline endGuideline,
      Guideline endSagGuideline, View listDivider, View recyclerViewDivider,
      AppCompatButton sagAssistantButton, ConstraintLayout sagAssistantLayout,
      TextView sagAssistantText1, TextView sagAssistantText2, TextView sagAssistantText3,
      TextView sagAssistantTitle, TextView savedSettingsListTitle,
      RecyclerView savedSettingsRecyclerView, Guideline startGuideline,
      Guideline startSagGuideline, NestedScrollView suspensionListScrollable, Toolbar toolbar,
      ImageView topListDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewSettingButton = addNewSettingButton;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.backgroundImageView = backgroundImageView;
    this.buttonDivider = buttonDivider;
    this.checkImageView = checkImageView;
    this.endGuideline = endGuideline;
    this.endSagGuideline = endSagGuideline;
    this.listDivider = listDivider;
    this.recyclerViewDivider = recyclerViewDivider;
    this.sagAssistantButton = sagAssistantButton;
    this.sagAssistantLayout = sagAssistantLayout;
    this.sagAssistantText1 = sagAssistantText1;
    this.sagAssistantText2 = sagAssistantText2;
    this.sagAssistantText3 = sagAssistantText3;
    this.sagAssistantTitle = sagAssistantTitle;
    this.savedSettingsListTitle = savedSettingsListTitle;
    this.savedSettingsRecyclerView = savedSettingsRecyclerView;
    this.startGuideline = startGuideline;
    this.startSagGuideline = startSagGuideline;
    this.suspensionListScrollable = suspensionListScrollable;
    this.toolbar = toolbar;
    this.topListDivider = topListDivider;
  }

  /**
   * The concrete subclass supplies storage and rebinding; getViewModel reflects a new model only
   * if that implementation writes mViewModel.
   */
  public abstract void setViewModel(@Nullable SuspensionSettingsListViewModel viewModel);

  @Nullable
  public SuspensionSettingsListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to root; with a null
   * root, LayoutInflater ignores attachToRoot.
   */
  @NonNull
  public static FragmentSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the list layout by id and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<FragmentSuspensionSettingsListBinding>inflateInternal(inflater, R.layout.fragment_suspension_settings_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so root layout parameters from the layout take effect only once the caller
   * adds the view to a parent.
   */
  @NonNull
  public static FragmentSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuspensionSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuspensionSettingsListBinding>inflateInternal(inflater, R.layout.fragment_suspension_settings_list, null, false, component);
  }

  /**
   * The view must be the root of a fragment_suspension_settings_list inflation, since the layout
   * id is fixed below.
   */
  public static FragmentSuspensionSettingsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuspensionSettingsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (FragmentSuspensionSettingsListBinding)bind(component, view, R.layout.fragment_suspension_settings_list);
  }
}
