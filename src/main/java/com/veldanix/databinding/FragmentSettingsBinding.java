/*
 * Holds typed, final references to the views of the fragment_settings layout and a bindable
 * SettingsViewModelable, with inflate and bind factories for that one layout. The constructor
 * receives each view already resolved. setViewModel is abstract; FragmentSettingsBindingImpl
 * implements it, wiring the text buttons to the model's click handlers and showing the app version
 * and unit system state.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.ItemSpinnerLayout;
import com.veldanix.bikeapp.viewmodel.SettingsViewModelable;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View appInformationDivider;

  @NonNull
  public final TextView appInformationTitle;

  @NonNull
  public final View appSettingsDivider;

  @NonNull
  public final TextView appSettingsTitle;

  @NonNull
  public final TextView appVersionContent;

  @NonNull
  public final TextView appVersionTitle;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final View faqDivider;

  @NonNull
  public final TextView imprintButton;

  @NonNull
  public final View imprintDivider;

  @NonNull
  public final TextView licenseButton;

  @NonNull
  public final View licenseDivider;

  @NonNull
  public final TextView onetrustButton;

  @NonNull
  public final View onetrustDivider;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final View termsDivider;

  /**
   * The only custom view in this layout; the implementation feeds it the model's unit system
   * state.
   */
  @NonNull
  public final ItemSpinnerLayout unitsSpinner;

  /**
   * Typed as the interface, so any SettingsViewModelable implementation can drive the screen; it
   * holds null until one is stored.
   */
  @Bindable
  protected SettingsViewModelable mViewModel;

  /**
   * Views arrive in positional order, and many are plain View or TextView.
   * FragmentSettingsBindingImpl fills them by index from its bindings array, so mixing up two
   * arguments of the same type compiles but binds the wrong view.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appInformationDivider, TextView appInformationTitle, View appSettingsDivider,
      TextView appSettingsTitle, TextView appVersionContent, TextView appVersionTitle,
      Guideline endGuideline, TextView faqButton, View faqDivider, TextView imprintButton,
      View imprintDivider, TextView licenseButton, View licenseDivider, TextView onetrustButton,
      View onetrustDivider, TextView privacyButton, View privacyDivider, Guideline startGuideline,
      TextView termsButton, View termsDivider, ItemSpinnerLayout unitsSpinner) {
    // The implementation passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appInformationDivider = appInformationDivider;
    this.appInformationTitle = appInformationTitle;
    this.appSettingsDivider = appSettingsDivider;
    this.appSettingsTitle = appSettingsTitle;
    this.appVersionContent = appVersionContent;
    this.appVersionTitle = appVersionTitle;
    this.endGuideline = endGuideline;
    this.faqButton = faqButton;
    this.faqDivider = faqDivider;
    this.imprintButton = imprintButton;
    this.imprintDivider = imprintDivider;
    this.licenseButton = licenseButton;
    this.licenseDivider = licenseDivider;
    this.onetrustButton = onetrustButton;
    this.onetrustDivider = onetrustDivider;
    this.privacyButton = privacyButton;
    this.privacyDivider = privacyDivider;
    this.startGuideline = startGuideline;
    this.termsButton = termsButton;
    this.termsDivider = termsDivider;
    this.unitsSpinner = unitsSpinner;
  }

  /**
   * FragmentSettingsBindingImpl stores the model, marks it dirty, announces the change and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable SettingsViewModelable viewModel);

  @Nullable
  public SettingsViewModelable getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then the four-argument form; attachToRoot decides whether root
    // also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_settings and types the result through the explicit type argument.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_settings root; the cast narrows the result of the base
    // bind.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
