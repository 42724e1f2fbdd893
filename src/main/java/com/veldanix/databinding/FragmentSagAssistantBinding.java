/*
 * Holds a typed, final reference to each view of the fragment_sag_assistant layout, together with
 * a bindable SagAssistantViewModel. It offers static inflate and bind factories, and every one of
 * them ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that single layout. The
 * factories are declared to return this abstract type, but the object they produce is a concrete
 * subclass. That subclass resolves the views, passes them to the protected constructor and
 * implements setViewModel. Callers first inflate or bind, then hand over a model and read views
 * through the public fields; getViewModel only reports whatever model was last stored.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText;
import com.veldanix.bikeapp.ui.customviews.SagSpinnerLayout;
import com.veldanix.bikeapp.ui.customviews.ValueThumbRangeSeekBar;
import com.veldanix.bikeapp.viewmodel.SagAssistantViewModel;

/**
 * Abstract so that a layout-specific subclass supplies setViewModel; every view field is final and
 * filled once by the constructor, so none can be replaced later.
 */
public abstract class FragmentSagAssistantBinding extends ViewDataBinding {
  /**
   * Like every view field below, it is never reassigned after construction, and the constructor
   * copies the argument as given without checking it.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View editTextDivider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endInfoButtonsGuideline;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final View notesDivider;

  @NonNull
  public final ImageButton onStandInfoImageButton;

  @NonNull
  public final SagSpinnerLayout onStandItemSpinnerLayout;

  @NonNull
  public final BackEventAwareEditText personalNotesEditText;

  @NonNull
  public final ImageButton personalNotesImageButton;

  @NonNull
  public final TextView personalNotesTitle;

  @NonNull
  public final TextView riderSagHigh;

  @NonNull
  public final ImageButton riderSagInfoImageButton;

  @NonNull
  public final TextView riderSagLow;

  @NonNull
  public final ValueThumbRangeSeekBar riderSagSeekBar;

  @NonNull
  public final TextView riderSagTitle;

  @NonNull
  public final AppCompatButton sagAdjustedButton;

  @NonNull
  public final ImageView sagAssistantImageView;

  @NonNull
  public final TextView sagAssistantTitle;

  @NonNull
  public final ImageButton sagInfoImageButton;

  @NonNull
  public final View shockPreloadDivider;

  @NonNull
  public final ImageButton shockPreloadInfoImageButton;

  @NonNull
  public final TextView shockPreloadTitle;

  @NonNull
  public final TextView shockPreloadValue;

  @NonNull
  public final View sliderToResultDivider;

  @NonNull
  public final ImageButton springRateInfoImageButton;

  @NonNull
  public final TextView springRateTitle;

  @NonNull
  public final TextView springRateValue;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView staticSagHigh;

  @NonNull
  public final ImageButton staticSagInfoImageButton;

  @NonNull
  public final TextView staticSagLow;

  @NonNull
  public final ValueThumbRangeSeekBar staticSagSeekBar;

  @NonNull
  public final TextView staticSagTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  @NonNull
  public final ImageButton withRiderInfoImageButton;

  @NonNull
  public final SagSpinnerLayout withRiderSpinnerLayout;

  @NonNull
  public final ImageButton withoutRiderInfoImageButton;

  @NonNull
  public final SagSpinnerLayout withoutRiderSpinnerLayout;

  @Bindable
  protected SagAssistantViewModel mViewModel;

  /**
   * The subclass fills these parameters by position in a fixed order. Several share a type, for
   * example riderSagHigh and riderSagLow are both TextView, so swapping two of them still compiles
   * but wires the wrong view to a field.
   */
  protected FragmentSagAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout bottomBarLayout, View buttonDivider,
      View editTextDivider, Guideline endGuideline, Guideline endInfoButtonsGuideline,
      ConstraintLayout layoutContainer, View notesDivider, ImageButton onStandInfoImageButton,
      SagSpinnerLayout onStandItemSpinnerLayout, BackEventAwareEditText personalNotesEditText,
      ImageButton personalNotesImageButton, TextView personalNotesTitle, TextView riderSagHigh,
      ImageButton riderSagInfoImageButton, TextView riderSagLow,
      ValueThumbRangeSeekBar riderSagSeekBar, TextView riderSagTitle, AppCompatButton sagAdjustedButton,
      ImageView sagAssistantImageView, TextView sagAssistantTitle, ImageButton sagInfoImageButton,
      View shockPreloadDivider, ImageButton shockPreloadInfoImageButton,
      TextView shockPreloadTitle, TextView shockPreloadValue, View sliderToResultDivider,
      ImageButton springRateInfoImageButton, TextView springRateTitle, TextView springRateValue,
      Guideline startGuideline, TextView staticSagHigh, ImageButton staticSagInfoImageButton,
      TextView staticSagLow, ValueThumbRangeSeekBar staticSagSeekBar, TextView staticSagTitle,
      TextView textView, Toolbar toolbar, ImageView topBarDivider,
      ImageButton withRiderInfoImageButton, SagSpinnerLayout withRiderSpinnerLayout,
      ImageButton withoutRiderInfoImageButton, SagSpinnerLayout withoutRiderSpinnerLayout) {
    // The base class receives the binding component, the root view and _localFieldCount, the
    // number of observable fields the subclass tracks, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.buttonDivider = buttonDivider;
    this.editTextDivider = editTextDivider;
    this.endGuideline = endGuideline;
    this.endInfoButtonsGuideline = endInfoButtonsGuideline;
    this.layoutContainer = layoutContainer;
    this.notesDivider = notesDivider;
    this.onStandInfoImageButton = onStandInfoImageButton;
    this.onStandItemSpinnerLayout = onStandItemSpinnerLayout;
    this.personalNotesEditText = personalNotesEditText;
    this.personalNotesImageButton = personalNotesImageButton;
    this.personalNotesTitle = personalNotesTitle;
    this.riderSagHigh = riderSagHigh;
    this.riderSagInfoImageButton = riderSagInfoImageButton;
    this.riderSagLow = riderSagLow;
    this.riderSagSeekBar = riderSagSeekBar;
    this.riderSagTitle = riderSagTitle;
    this.sagAdjustedButton = sagAdjustedButton;
    this.sagAssistantImageView = sagAssistantImageView;
    this.sagAssistantTitle = sagAssistantTitle;
    this.sagInfoImageButton = sagInfoImageButton;
    this.shockPreloadDivider = shockPreloadDivider;
    this.shockPreloadInfoImageButton = shockPreloadInfoImageButton;
    this.shockPreloadTitle = shockPreloadTitle;
    this.shockPreloadValue = shockPreloadValue;
    this.sliderToResultDivider = sliderToResultDivider;
    this.springRateInfoImageButton = springRateInfoImageButton;
    this.springRateTitle = springRateTitle;
    this.springRateValue = springRateValue;
    this.startGuideline = startGuideline;
    this.staticSagHigh = staticSagHigh;
    this.staticSagInfoImageButton = staticSagInfoImageButton;
    this.staticSagLow = staticSagLow;
    this.staticSagSeekBar = staticSagSeekBar;
    this.staticSagTitle = staticSagTitle;
    this.textView = textView;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
    this.withRiderInfoImageButton = withRiderInfoImageButton;
    this.withRiderSpinnerLayout = withRiderSpinnerLayout;
    this.withoutRiderInfoImageButton = withoutRiderInfoImageButton;
    this.withoutRiderSpinnerLayout = withoutRiderSpinnerLayout;
  }

  /**
   * Abstract because storing the model, announcing the change and scheduling a rebind are left to
   * the concrete subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable SagAssistantViewModel viewModel);

  @Nullable
  public SagAssistantViewModel getViewModel() {
    // Returns the model last stored, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentSagAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the four-argument form. Root
    // supplies layout parameters and receives the view as a child only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSagAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sag_assistant and types the result as this class through the
    // explicit type argument.
    return ViewDataBinding.<FragmentSagAssistantBinding>inflateInternal(inflater, R.layout.fragment_sag_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSagAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the inflater-only overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSagAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no container and stays unattached
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentSagAssistantBinding>inflateInternal(inflater, R.layout.fragment_sag_assistant, null, false, component);
  }

  public static FragmentSagAssistantBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSagAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast; the view is expected to be
    // the root of fragment_sag_assistant.
    return (FragmentSagAssistantBinding)bind(component, view, R.layout.fragment_sag_assistant);
  }
}
