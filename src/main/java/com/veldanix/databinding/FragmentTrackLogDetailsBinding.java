/*
 * Abstract data-binding base for the fragment_track_log_details layout: it holds final references
 * to 28 of the layout's views and a bindable TrackLogDetailsViewModel. A subclass must implement
 * setViewModel and pass the views to the constructor. The static inflate and bind factories all
 * end in ViewDataBinding.inflateInternal or bind with this layout's id, and they use
 * DataBindingUtil's default component when the caller gives none.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText;
import com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel;

public abstract class FragmentTrackLogDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView engineBrakeField;

  @NonNull
  public final TextView engineBrakeLabel;

  @NonNull
  public final TextView extraInfoField;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView launchControlField;

  @NonNull
  public final TextView launchControlLabel;

  @NonNull
  public final View notesDivider;

  @NonNull
  public final BackEventAwareEditText personalNotesEditText;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group personalNotesGroup;

  @NonNull
  public final ImageButton personalNotesImageButton;

  @NonNull
  public final TextView personalNotesTitle;

  @NonNull
  public final TextView rideFromLabel;

  @NonNull
  public final TextView rideFromTextField;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView throttleResponseField;

  @NonNull
  public final TextView throttleResponseLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  @NonNull
  public final TextView trackConditionField;

  @NonNull
  public final TextView trackConditionLabel;

  @NonNull
  public final TextView trackTypeField;

  @NonNull
  public final TextView trackTypeLabel;

  @NonNull
  public final TextView tractionControlField;

  @NonNull
  public final TextView tractionControlLabel;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected TrackLogDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, passed straight
   * to ViewDataBinding.
   */
  protected FragmentTrackLogDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bottomDivider, Guideline endGuideline, TextView engineBrakeField,
      TextView engineBrakeLabel, TextView extraInfoField, Barrier labelBarrier, TextView launchControlField,
      TextView launchControlLabel, View notesDivider, BackEventAwareEditText personalNotesEditText,
      Group personalNotesGroup, ImageButton personalNotesImageButton, TextView personalNotesTitle,
      TextView rideFromLabel, TextView rideFromTextField, Guideline startGuideline,
      TextView throttleResponseField, TextView throttleResponseLabel, Toolbar toolbar, ImageView topBarDivider,
      TextView trackConditionField, TextView trackConditionLabel, TextView trackTypeField, TextView trackTypeLabel,
      TextView tractionControlField, TextView tractionControlLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned once here and never reassigned, since every field is final.
    this.appBarLayout = appBarLayout;
    this.bottomDivider = bottomDivider;
    this.endGuideline = endGuideline;
    this.engineBrakeField = engineBrakeField;
    this.engineBrakeLabel = engineBrakeLabel;
    this.extraInfoField = extraInfoField;
    this.labelBarrier = labelBarrier;
    this.launchControlField = launchControlField;
    this.launchControlLabel = launchControlLabel;
    this.notesDivider = notesDivider;
    this.personalNotesEditText = personalNotesEditText;
    this.personalNotesGroup = personalNotesGroup;
    this.personalNotesImageButton = personalNotesImageButton;
    this.personalNotesTitle = personalNotesTitle;
    this.rideFromLabel = rideFromLabel;
    this.rideFromTextField = rideFromTextField;
    this.startGuideline = startGuideline;
    this.throttleResponseField = throttleResponseField;
    this.throttleResponseLabel = throttleResponseLabel;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
    this.trackConditionField = trackConditionField;
    this.trackConditionLabel = trackConditionLabel;
    this.trackTypeField = trackTypeField;
    this.trackTypeLabel = trackTypeLabel;
    this.tractionControlField = tractionControlField;
    this.tractionControlLabel = tractionControlLabel;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TrackLogDetailsViewModel viewModel);

  @Nullable
  public TrackLogDetailsViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentTrackLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by going through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTrackLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here, so a change of layout id needs only these two calls.
    return (FragmentTrackLogDetailsBinding)ViewDataBinding.<FragmentTrackLogDetailsBinding>inflateInternal(inflater, com.veldanix.R.layout.fragment_track_log_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentTrackLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return (FragmentTrackLogDetailsBinding)ViewDataBinding.<FragmentTrackLogDetailsBinding>inflateInternal(inflater, com.veldanix.R.layout.fragment_track_log_details, null, false, bindingComponent);
  }

  public static FragmentTrackLogDetailsBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackLogDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Hands the layout id to ViewDataBinding.bind, which looks up the binding for that layout over
    // the given view.
    return (FragmentTrackLogDetailsBinding)bind(bindingComponent, view, com.veldanix.R.layout.fragment_track_log_details);
  }
}
