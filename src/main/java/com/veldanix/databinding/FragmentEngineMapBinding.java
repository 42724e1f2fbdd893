/*
 * Collects typed, non-null references to the views of the engine map layout, together with a
 * bindable view model, and offers static factories that inflate that layout or bind a view already
 * inflated from it. The fields hold seek bars, radio groups and radio buttons, image buttons, text
 * labels, ConstraintLayout Group and Guideline helpers, two edit views, a chart image and an
 * upload button. Every factory without a component forwards to
 * DataBindingUtil.getDefaultComponent(), and each ends in the data binding runtime with the same
 * layout constant, whose result is cast to this type. A concrete subclass supplies setViewModel.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout;
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText;
import com.veldanix.bikeapp.ui.customviews.ValueThumbDotedSeekBar;
import com.veldanix.bikeapp.viewmodel.EngineMapViewModel;

public abstract class FragmentEngineMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; notesDivider
   * is typed the same way.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RadioButton dryRadio;

  /**
   * A Guideline is a zero-size ConstraintLayout anchor that draws nothing, so moving it moves
   * every view constrained to it; the other three Guideline fields work the same way.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endInfoButtonsGuideline;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * a single setVisibility call here shows or hides all of them together; the four other Group
   * fields behave the same way.
   */
  @NonNull
  public final Group engineBrakeGroup;

  @NonNull
  public final TextView engineBrakeHigh;

  /**
   * This class sets no click listener on this or any other ImageButton, nor on uploadButton, so
   * tapping them does nothing until a listener is attached from elsewhere.
   */
  @NonNull
  public final ImageButton engineBrakeInfoImageButton;

  @NonNull
  public final TextView engineBrakeLow;

  /**
   * ValueThumbDotedSeekBar is the app's own view type; this class only stores it, and does the
   * same with the three other seek bars.
   */
  @NonNull
  public final ValueThumbDotedSeekBar engineBrakeSeekBar;

  @NonNull
  public final TextView engineBrakeTitle;

  @NonNull
  public final ImageButton engineMappingInfoImageButton;

  @NonNull
  public final TextView engineMappingTitle;

  @NonNull
  public final Group launchControlGroup;

  @NonNull
  public final TextView launchControlHigh;

  @NonNull
  public final ImageButton launchControlInfoImageButton;

  @NonNull
  public final TextView launchControlLow;

  @NonNull
  public final ValueThumbDotedSeekBar launchControlSeekBar;

  @NonNull
  public final TextView launchControlTitle;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutItemsContainer;

  /**
   * AppEditTextLayout, like BackEventAwareEditText in personalNotesEditText, is one of the app's
   * own view types and is kept here without any setup.
   */
  @NonNull
  public final AppEditTextLayout mappingNameEditText;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final View notesDivider;

  @NonNull
  public final BackEventAwareEditText personalNotesEditText;

  @NonNull
  public final Group personalNotesGroup;

  @NonNull
  public final ImageButton personalNotesImageButton;

  @NonNull
  public final TextView personalNotesTitle;

  /**
   * Holds only the reference; this class sets no image on it.
   */
  @NonNull
  public final ImageView powerChart;

  @NonNull
  public final TextView powerLabel;

  @NonNull
  public final RadioButton radioAdvanced;

  @NonNull
  public final RadioButton radioBasic;

  @NonNull
  public final RadioButton radioClay;

  /**
   * Checking a RadioButton inside a RadioGroup unchecks the other buttons of that same group;
   * which buttons sit in each of the three groups is fixed by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroupMode;

  @NonNull
  public final RadioGroup radioGroupTrackType;

  @NonNull
  public final RadioButton radioSand;

  @NonNull
  public final RadioButton radioStone;

  @NonNull
  public final TextView rotationsLabel;

  /**
   * A ScrollView holds a single direct child and scrolls it when it is taller than the view
   * itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Group throttleResponseGroup;

  @NonNull
  public final TextView throttleResponseHigh;

  @NonNull
  public final ImageButton throttleResponseInfoImageButton;

  @NonNull
  public final TextView throttleResponseLow;

  @NonNull
  public final ValueThumbDotedSeekBar throttleResponseSeekBar;

  @NonNull
  public final TextView throttleResponseTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  @NonNull
  public final TextView torqueLabel;

  @NonNull
  public final ImageButton trackConditionInfoImageButton;

  @NonNull
  public final RadioGroup trackConditionRadioGroup;

  @NonNull
  public final TextView trackConditionTitle;

  @NonNull
  public final ImageButton trackTypeInfoImageButton;

  @NonNull
  public final TextView trackTypeTitle;

  @NonNull
  public final Group tractionControlGroup;

  @NonNull
  public final TextView tractionControlHigh;

  @NonNull
  public final TextView tractionControlLow;

  @NonNull
  public final ValueThumbDotedSeekBar tractionControlSeekBar;

  @NonNull
  public final TextView tractionControlTitle;

  @NonNull
  public final ImageButton tractionInfoImageButton;

  @NonNull
  public final AppCompatButton uploadButton;

  @NonNull
  public final RadioButton wetRadio;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected EngineMapViewModel mViewModel;

  /**
   * The view parameters follow the fields in alphabetical order, and many share a type, so
   * swapping two TextView or ImageButton arguments still compiles but stores the wrong view in a
   * field.
   */
  protected FragmentEngineMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout bottomBarLayout, View bottomDivider,
      RadioButton dryRadio, Guideline endGuideline, Guideline endInfoButtonsGuideline,
      Group engineBrakeGroup, TextView engineBrakeHigh, ImageButton engineBrakeInfoImageButton,
      TextView engineBrakeLow, ValueThumbDotedSeekBar engineBrakeSeekBar,
      TextView engineBrakeTitle, ImageButton engineMappingInfoImageButton,
      TextView engineMappingTitle, Group launchControlGroup, TextView launchControlHigh,
      ImageButton launchControlInfoImageButton, TextView launchControlLow,
      ValueThumbDotedSeekBar launchControlSeekBar, TextView launchControlTitle,
      ConstraintLayout layoutContainer, ConstraintLayout layoutItemsContainer,
      AppEditTextLayout mappingNameEditText, Guideline middleGuideline, View notesDivider,
      BackEventAwareEditText personalNotesEditText, Group personalNotesGroup,
      ImageButton personalNotesImageButton, TextView personalNotesTitle, ImageView powerChart,
      TextView powerLabel, RadioButton radioAdvanced, RadioButton radioBasic,
      RadioButton radioClay, RadioGroup radioGroupMode, RadioGroup radioGroupTrackType,
      RadioButton radioSand, RadioButton radioStone, TextView rotationsLabel, ScrollView scrollView,
      Guideline startGuideline, Group throttleResponseGroup, TextView throttleResponseHigh,
      ImageButton throttleResponseInfoImageButton, TextView throttleResponseLow,
      ValueThumbDotedSeekBar throttleResponseSeekBar, TextView throttleResponseTitle,
      Toolbar toolbar, ImageView topBarDivider, TextView torqueLabel,
      ImageButton trackConditionInfoImageButton, RadioGroup trackConditionRadioGroup,
      TextView trackConditionTitle, ImageButton trackTypeInfoImageButton,
      TextView trackTypeTitle, Group tractionControlGroup, TextView tractionControlHigh,
      TextView tractionControlLow, ValueThumbDotedSeekBar tractionControlSeekBar,
      TextView tractionControlTitle, ImageButton tractionInfoImageButton,
      AppCompatButton uploadButton, RadioButton wetRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomDivider = bottomDivider;
    this.dryRadio = dryRadio;
    this.endGuideline = endGuideline;
    this.endInfoButtonsGuideline = endInfoButtonsGuideline;
    this.engineBrakeGroup = engineBrakeGroup;
    this.engineBrakeHigh = engineBrakeHigh;
    this.engineBrakeInfoImageButton = engineBrakeInfoImageButton;
    this.engineBrakeLow = engineBrakeLow;
    this.engineBrakeSeekBar = engineBrakeSeekBar;
    this.engineBrakeTitle = engineBrakeTitle;
    this.engineMappingInfoImageButton = engineMappingInfoImageButton;
    this.engineMappingTitle = engineMappingTitle;
    this.launchControlGroup = launchControlGroup;
    this.launchControlHigh = launchControlHigh;
    this.launchControlInfoImageButton = launchControlInfoImageButton;
    this.launchControlLow = launchControlLow;
    this.launchControlSeekBar = launchControlSeekBar;
    this.launchControlTitle = launchControlTitle;
    this.layoutContainer = layoutContainer;
    this.layoutItemsContainer = layoutItemsContainer;
    this.mappingNameEditText = mappingNameEditText;
    this.middleGuideline = middleGuideline;
    this.notesDivider = notesDivider;
    this.personalNotesEditText = personalNotesEditText;
    this.personalNotesGroup = personalNotesGroup;
    this.personalNotesImageButton = personalNotesImageButton;
    this.personalNotesTitle = personalNotesTitle;
    this.powerChart = powerChart;
    this.powerLabel = powerLabel;
    this.radioAdvanced = radioAdvanced;
    this.radioBasic = radioBasic;
    this.radioClay = radioClay;
    this.radioGroupMode = radioGroupMode;
    this.radioGroupTrackType = radioGroupTrackType;
    this.radioSand = radioSand;
    this.radioStone = radioStone;
    this.rotationsLabel = rotationsLabel;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.throttleResponseGroup = throttleResponseGroup;
    this.throttleResponseHigh = throttleResponseHigh;
    this.throttleResponseInfoImageButton = throttleResponseInfoImageButton;
    this.throttleResponseLow = throttleResponseLow;
    this.throttleResponseSeekBar = throttleResponseSeekBar;
    this.throttleResponseTitle = throttleResponseTitle;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
    this.torqueLabel = torqueLabel;
    this.trackConditionInfoImageButton = trackConditionInfoImageButton;
    this.trackConditionRadioGroup = trackConditionRadioGroup;
    this.trackConditionTitle = trackConditionTitle;
    this.trackTypeInfoImageButton = trackTypeInfoImageButton;
    this.trackTypeTitle = trackTypeTitle;
    this.tractionControlGroup = tractionControlGroup;
    this.tractionControlHigh = tractionControlHigh;
    this.tractionControlLow = tractionControlLow;
    this.tractionControlSeekBar = tractionControlSeekBar;
    this.tractionControlTitle = tractionControlTitle;
    this.tractionInfoImageButton = tractionInfoImageButton;
    this.uploadButton = uploadButton;
    this.wetRadio = wetRadio;
  }

  /**
   * Left to the concrete subclass, which stores the model and decides what to update when it
   * changes.
   */
  public abstract void setViewModel(@Nullable EngineMapViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  @Nullable
  public EngineMapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEngineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEngineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the runtime as is; null is allowed by the annotation.
    return ViewDataBinding.<FragmentEngineMapBinding>inflateInternal(inflater, R.layout.fragment_engine_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEngineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply until the caller adds the view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEngineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEngineMapBinding>inflateInternal(inflater, R.layout.fragment_engine_map, null, false, component);
  }

  public static FragmentEngineMapBinding bind(@NonNull View view) {
    // Binds a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEngineMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentEngineMapBinding)bind(component, view, R.layout.fragment_engine_map);
  }
}
