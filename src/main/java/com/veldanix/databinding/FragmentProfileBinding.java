/*
 * Declares the view handles for the profile layout, plus static factories that inflate or bind it.
 * Each public final field holds one view from the layout and is set once by the constructor, which
 * subclasses call with views already looked up. The view model lives in mViewModel: subclasses
 * implement setViewModel, and getViewModel reads back whatever was last stored. Every inflate and
 * bind overload ends in the library's inflateInternal or bind with R.layout.fragment_profile, the
 * shorter overloads filling in DataBindingUtil's default component.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout;
import com.veldanix.bikeapp.viewmodel.ProfileViewModelable;

/**
 * Abstract: it holds no binding logic, only the views and the bindable view model slot.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppEditTextLayout bodyWeightInput;

  @NonNull
  public final View bottomPlaceholder;

  @NonNull
  public final AppEditTextLayout ccuPassword;

  @NonNull
  public final Switch consentSwitch;

  @NonNull
  public final TextView editProfileLink;

  @NonNull
  public final AppEditTextLayout emailInput;

  @NonNull
  public final AppEditTextLayout firstNameInput;

  @NonNull
  public final AppEditTextLayout gearWeightInput;

  @NonNull
  public final AppEditTextLayout lastNameInput;

  @NonNull
  public final View listDivider;

  @NonNull
  public final TextView logoffLink;

  @NonNull
  public final AppEditTextLayout nicknameInput;

  @NonNull
  public final TextView passwortResetLink;

  @NonNull
  public final TextView personalDataHeader;

  @NonNull
  public final ConstraintLayout personalDataLayout;

  @NonNull
  public final TextView proModeTitle;

  @NonNull
  public final ConstraintLayout profileHeaderLayout;

  @NonNull
  public final RadioButton radioAdvanced;

  @NonNull
  public final RadioButton radioBasic;

  @NonNull
  public final RadioButton radioPro;

  @NonNull
  public final RadioGroup radioSkillModeGroup;

  @NonNull
  public final ConstraintLayout rideInformationLayout;

  @NonNull
  public final TextView riderInformationHintTitle;

  @NonNull
  public final TextView riderInformationTitle;

  @NonNull
  public final AppEditTextLayout riderNumberInput;

  @NonNull
  public final FloatingActionButton takePhotoImageButton;

  @NonNull
  public final ConstraintLayout toolProModeLayout;

  @Bindable
  protected ProfileViewModelable mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass tracks.
   * The views are stored as given, in alphabetical parameter order. Callers must match that order
   * exactly, because many parameters share a type and a swap would compile but wire the wrong
   * view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppEditTextLayout bodyWeightInput, View bottomPlaceholder, AppEditTextLayout ccuPassword,
      Switch consentSwitch, TextView editProfileLink, AppEditTextLayout emailInput,
      AppEditTextLayout firstNameInput, AppEditTextLayout gearWeightInput,
      AppEditTextLayout lastNameInput, View listDivider, TextView logoffLink,
      AppEditTextLayout nicknameInput, TextView passwortResetLink, TextView personalDataHeader,
      ConstraintLayout personalDataLayout, TextView proModeTitle,
      ConstraintLayout profileHeaderLayout, RadioButton radioAdvanced, RadioButton radioBasic,
      RadioButton radioPro, RadioGroup radioSkillModeGroup,
      ConstraintLayout rideInformationLayout, TextView riderInformationHintTitle,
      TextView riderInformationTitle, AppEditTextLayout riderNumberInput,
      FloatingActionButton takePhotoImageButton, ConstraintLayout toolProModeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyWeightInput = bodyWeightInput;
    this.bottomPlaceholder = bottomPlaceholder;
    this.ccuPassword = ccuPassword;
    this.consentSwitch = consentSwitch;
    this.editProfileLink = editProfileLink;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.gearWeightInput = gearWeightInput;
    this.lastNameInput = lastNameInput;
    this.listDivider = listDivider;
    this.logoffLink = logoffLink;
    this.nicknameInput = nicknameInput;
    this.passwortResetLink = passwortResetLink;
    this.personalDataHeader = personalDataHeader;
    this.personalDataLayout = personalDataLayout;
    this.proModeTitle = proModeTitle;
    this.profileHeaderLayout = profileHeaderLayout;
    this.radioAdvanced = radioAdvanced;
    this.radioBasic = radioBasic;
    this.radioPro = radioPro;
    this.radioSkillModeGroup = radioSkillModeGroup;
    this.rideInformationLayout = rideInformationLayout;
    this.riderInformationHintTitle = riderInformationHintTitle;
    this.riderInformationTitle = riderInformationTitle;
    this.riderNumberInput = riderNumberInput;
    this.takePhotoImageButton = takePhotoImageButton;
    this.toolProModeLayout = toolProModeLayout;
  }

  /**
   * getViewModel only returns mViewModel, so an implementation must assign that field for the
   * getter to reflect the new view model.
   */
  public abstract void setViewModel(@Nullable ProfileViewModelable viewModel);

  @Nullable
  public ProfileViewModelable getViewModel() {
    // Null until a view model has been stored.
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_profile and returns its binding; the generic type
    // assumes that layout yields this binding class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is left detached for the caller to
    // add.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, which holds only when the view was inflated from
    // fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
