/*
 * Keeps typed, direct references to the views of the fragment_suspension_settings layout, plus one
 * slot for a SuspensionSettingsViewModel, and offers static factories that either inflate that
 * layout or attach to an already inflated root. The inflate and bind overloads that take no
 * component fetch DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads.
 * Those overloads call into ViewDataBinding with R.layout.fragment_suspension_settings. The
 * constructor copies every view it receives into a public final field, so callers reach each
 * widget through the binding rather than by looking it up.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout;
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText;
import com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel;

/**
 * Abstract ViewDataBinding subtype: callers get instances only through the static inflate and bind
 * methods below, which return whatever concrete binding the data binding library maps to this
 * layout id, typed as this class.
 */
public abstract class FragmentSuspensionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View aboveWeightDivider;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View belowWeightDivider;

  @NonNull
  public final View betweenWeightDivider;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final RadioButton classicRadio;

  @NonNull
  public final View compressionDivider;

  @NonNull
  public final View compressionHsDivider;

  @NonNull
  public final TextView compressionHsTitle;

  @NonNull
  public final TextView compressionHsValue;

  @NonNull
  public final TextView compressionTitle;

  @NonNull
  public final TextView compressionValue;

  @NonNull
  public final RadioButton crossCountryRadio;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endInfoButtonsGuideline;

  @NonNull
  public final ImageButton enduroStyleInfoImageButton;

  /**
   * Several RadioGroup fields follow, and each radio button is exposed on its own as well as
   * through its group; which button sits in which group is fixed by the layout, not by anything in
   * this class.
   */
  @NonNull
  public final RadioGroup enduroStyleRadioGroup;

  @NonNull
  public final TextView enduroStyleTitle;

  @NonNull
  public final TextView factorySettingsTitle;

  @NonNull
  public final View forkCompressionDivider;

  @NonNull
  public final TextView forkCompressionTitle;

  @NonNull
  public final TextView forkCompressionValue;

  @NonNull
  public final View forkDivider;

  @NonNull
  public final View forkHeightDivider;

  @NonNull
  public final TextView forkHeightTitle;

  @NonNull
  public final TextView forkHeightValue;

  @NonNull
  public final View forkPressureDivider;

  @NonNull
  public final TextView forkPressureTitle;

  @NonNull
  public final TextView forkPressureValue;

  @NonNull
  public final View forkReboundDivider;

  @NonNull
  public final TextView forkReboundTitle;

  @NonNull
  public final TextView forkReboundValue;

  @NonNull
  public final TextView forkTitle;

  @NonNull
  public final AppEditTextLayout gearWeightEditText;

  @NonNull
  public final RadioButton hardEnduroRadio;

  @NonNull
  public final RadioButton hardRadio;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RadioButton mediumRadio;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final View notesDivider;

  @NonNull
  public final BackEventAwareEditText personalNotesEditText;

  @NonNull
  public final ImageButton personalNotesImageButton;

  @NonNull
  public final TextView personalNotesTitle;

  @NonNull
  public final RadioButton radioAdvanced;

  @NonNull
  public final RadioButton radioBasic;

  @NonNull
  public final RadioButton radioEnduro;

  @NonNull
  public final RadioGroup radioGroupTrackType;

  @NonNull
  public final RadioButton radioMx;

  @NonNull
  public final RadioButton radioPro;

  @NonNull
  public final RadioGroup radioSkillModeGroup;

  @NonNull
  public final View reboundDivider;

  @NonNull
  public final TextView reboundTitle;

  @NonNull
  public final TextView reboundValue;

  @NonNull
  public final View recommendationsDivider;

  @NonNull
  public final TextView riderInformationTitle;

  @NonNull
  public final AppEditTextLayout riderWeightEditText;

  @NonNull
  public final RadioButton sandRadio;

  @NonNull
  public final View shockDivider;

  @NonNull
  public final TextView shockTitle;

  @NonNull
  public final ImageButton skillLevelInfoImageButton;

  @NonNull
  public final TextView skillModeTitle;

  @NonNull
  public final RadioButton softRadio;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppEditTextLayout suspensionSettingsNameEditText;

  @NonNull
  public final RadioGroup terrainRadioGroup;

  @NonNull
  public final ImageButton terrainTypeInfoImageButton;

  @NonNull
  public final TextView terrainTypeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  @NonNull
  public final ImageButton trackTypeInfoImageButton;

  @NonNull
  public final TextView trackTypeTitle;

  @NonNull
  public final AppCompatButton tutorialButton;

  @Bindable
  protected SuspensionSettingsViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields they fill. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentSuspensionSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View aboveWeightDivider, AppBarLayout appBarLayout,
      View belowWeightDivider, View betweenWeightDivider, ConstraintLayout bottomBarLayout,
      View buttonDivider, RadioButton classicRadio, View compressionDivider,
      View compressionHsDivider, TextView compressionHsTitle, TextView compressionHsValue,
      TextView compressionTitle, TextView compressionValue, RadioButton crossCountryRadio,
      Guideline endGuideline, Guideline endInfoButtonsGuideline,
      ImageButton enduroStyleInfoImageButton, RadioGroup enduroStyleRadioGroup,
      TextView enduroStyleTitle, TextView factorySettingsTitle, View forkCompressionDivider,
      TextView forkCompressionTitle, TextView forkCompressionValue, View forkDivider,
      View forkHeightDivider, TextView forkHeightTitle, TextView forkHeightValue,
      View forkPressureDivider, TextView forkPressureTitle, TextView forkPressureValue,
      View forkReboundDivider, TextView forkReboundTitle, TextView forkReboundValue,
      TextView forkTitle, AppEditTextLayout gearWeightEditText, RadioButton hardEnduroRadio,
      RadioButton hardRadio, ConstraintLayout layoutContainer, RadioButton mediumRadio,
      View nameDivider, View notesDivider, BackEventAwareEditText personalNotesEditText,
      ImageButton personalNotesImageButton, TextView personalNotesTitle,
      RadioButton radioAdvanced, RadioButton radioBasic, RadioButton radioEnduro,
      RadioGroup radioGroupTrackType, RadioButton radioMx, RadioButton radioPro,
      RadioGroup radioSkillModeGroup, View reboundDivider, TextView reboundTitle,
      TextView reboundValue, View recommendationsDivider, TextView riderInformationTitle,
      AppEditTextLayout riderWeightEditText, RadioButton sandRadio, View shockDivider,
      TextView shockTitle, ImageButton skillLevelInfoImageButton, TextView skillModeTitle,
      RadioButton softRadio, Guideline startGuideline,
      AppEditTextLayout suspensionSettingsNameEditText, RadioGroup terrainRadioGroup,
      ImageButton terrainTypeInfoImageButton, TextView terrainTypeTitle, Toolbar toolbar,
      ImageView topBarDivider, ImageButton trackTypeInfoImageButton, TextView trackTypeTitle,
      AppCompatButton tutorialButton) {
    // Java requires the super call first; the base class takes the root view and binding component
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboveWeightDivider = aboveWeightDivider;
    this.appBarLayout = appBarLayout;
    this.belowWeightDivider = belowWeightDivider;
    this.betweenWeightDivider = betweenWeightDivider;
    this.bottomBarLayout = bottomBarLayout;
    this.buttonDivider = buttonDivider;
    this.classicRadio = classicRadio;
    this.compressionDivider = compressionDivider;
    this.compressionHsDivider = compressionHsDivider;
    this.compressionHsTitle = compressionHsTitle;
    this.compressionHsValue = compressionHsValue;
    this.compressionTitle = compressionTitle;
    this.compressionValue = compressionValue;
    this.crossCountryRadio = crossCountryRadio;
    this.endGuideline = endGuideline;
    this.endInfoButtonsGuideline = endInfoButtonsGuideline;
    this.enduroStyleInfoImageButton = enduroStyleInfoImageButton;
    this.enduroStyleRadioGroup = enduroStyleRadioGroup;
    this.enduroStyleTitle = enduroStyleTitle;
    this.factorySettingsTitle = factorySettingsTitle;
    this.forkCompressionDivider = forkCompressionDivider;
    this.forkCompressionTitle = forkCompressionTitle;
    this.forkCompressionValue = forkCompressionValue;
    this.forkDivider = forkDivider;
    this.forkHeightDivider = forkHeightDivider;
    this.forkHeightTitle = forkHeightTitle;
    this.forkHeightValue = forkHeightValue;
    this.forkPressureDivider = forkPressureDivider;
    this.forkPressureTitle = forkPressureTitle;
    this.forkPressureValue = forkPressureValue;
    this.forkReboundDivider = forkReboundDivider;
    this.forkReboundTitle = forkReboundTitle;
    this.forkReboundValue = forkReboundValue;
    this.forkTitle = forkTitle;
    this.gearWeightEditText = gearWeightEditText;
    this.hardEnduroRadio = hardEnduroRadio;
    this.hardRadio = hardRadio;
    this.layoutContainer = layoutContainer;
    this.mediumRadio = mediumRadio;
    this.nameDivider = nameDivider;
    this.notesDivider = notesDivider;
    this.personalNotesEditText = personalNotesEditText;
    this.personalNotesImageButton = personalNotesImageButton;
    this.personalNotesTitle = personalNotesTitle;
    this.radioAdvanced = radioAdvanced;
    this.radioBasic = radioBasic;
    this.radioEnduro = radioEnduro;
    this.radioGroupTrackType = radioGroupTrackType;
    this.radioMx = radioMx;
    this.radioPro = radioPro;
    this.radioSkillModeGroup = radioSkillModeGroup;
    this.reboundDivider = reboundDivider;
    this.reboundTitle = reboundTitle;
    this.reboundValue = reboundValue;
    this.recommendationsDivider = recommendationsDivider;
    this.riderInformationTitle = riderInformationTitle;
    this.riderWeightEditText = riderWeightEditText;
    this.sandRadio = sandRadio;
    this.shockDivider = shockDivider;
    this.shockTitle = shockTitle;
    this.skillLevelInfoImageButton = skillLevelInfoImageButton;
    this.skillModeTitle = skillModeTitle;
    this.softRadio = softRadio;
    this.startGuideline = startGuideline;
    this.suspensionSettingsNameEditText = suspensionSettingsNameEditText;
    this.terrainRadioGroup = terrainRadioGroup;
    this.terrainTypeInfoImageButton = terrainTypeInfoImageButton;
    this.terrainTypeTitle = terrainTypeTitle;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
    this.trackTypeInfoImageButton = trackTypeInfoImageButton;
    this.trackTypeTitle = trackTypeTitle;
    this.tutorialButton = tutorialButton;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model is stored and bound. getViewModel
   * reflects a new model only if that implementation writes mViewModel.
   */
  public abstract void setViewModel(@Nullable SuspensionSettingsViewModel viewModel);

  @Nullable
  public SuspensionSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Usual entry point when the parent is known. With attachToRoot true and a non-null root, the
   * inflated view is added to root at once; with a null root, LayoutInflater ignores attachToRoot.
   */
  @NonNull
  public static FragmentSuspensionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is an optional binding component typed as Object; the non-deprecated overloads pass
   * the default one from DataBindingUtil instead of taking it from the caller.
   */
  @NonNull
  @Deprecated
  public static FragmentSuspensionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id under the given parent and returns the matching
    // binding, typed through the explicit type argument.
    return ViewDataBinding.<FragmentSuspensionSettingsBinding>inflateInternal(inflater, R.layout.fragment_suspension_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root are not applied
   * until the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentSuspensionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuspensionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false for attachToRoot, matching the one-argument inflate above.
    return ViewDataBinding.<FragmentSuspensionSettingsBinding>inflateInternal(inflater, R.layout.fragment_suspension_settings, null, false, component);
  }

  /**
   * For a view that is already inflated: it must be the root view of fragment_suspension_settings,
   * because the layout id passed below is fixed.
   */
  public static FragmentSuspensionSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuspensionSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, so the result is cast down
    // to this class.
    return (FragmentSuspensionSettingsBinding)bind(component, view, R.layout.fragment_suspension_settings);
  }
}
