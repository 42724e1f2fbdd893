/*
 * Binds the full-profile layout to typed, non-null view references: a progress indicator, app bar,
 * toolbar and divider, and name, email, country, gender and language inputs with their
 * TextInputLayouts. It also binds a save button, a bottom action container, a scroll view and a
 * consent placeholder. Callers get an instance from either inflate overload, which inflates
 * R.layout.activity_full_profile and hands the root to bind, or by calling bind on a root they
 * already have. bind looks up 20 views in a fixed order and either builds the instance or throws,
 * so a returned object never holds a null field.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletra.profile.R;

public final class ActivityFullProfileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so a layout whose root is another type
   * fails there with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.activity_indicator, an id name the additional-data binding also looks up in
   * its own layout.
   */
  @NonNull
  public final ProgressBar activityIndicator;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Paired with textInputLayoutCountry, but the two are separate lookups, so renaming either id in
   * the layout breaks only its own step in bind.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteCountry;

  @NonNull
  public final AutoCompleteTextView autoCompleteGender;

  @NonNull
  public final AutoCompleteTextView autoCompleteLanguage;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final LinearLayout containerBottomActions;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  /**
   * Required like every other field: bind throws if the layout lacks this container, even though
   * this class puts nothing into it.
   */
  @NonNull
  public final LinearLayout llFullProfileConsentPlaceholder;

  /**
   * Typed ScrollView here, while the additional-data binding types the same id name as
   * NestedScrollView; each layout must keep its own matching widget type.
   */
  @NonNull
  public final ScrollView scrollViewMain;

  @NonNull
  public final TextInputLayout textInputLayoutCountry;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutGender;

  @NonNull
  public final TextInputLayout textInputLayoutLanguage;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBarDivider;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor stores the references without checking them again.
   */
  private ActivityFullProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar activityIndicator, @NonNull AppBarLayout appBarLayout,
      @NonNull AutoCompleteTextView autoCompleteCountry,
      @NonNull AutoCompleteTextView autoCompleteGender,
      @NonNull AutoCompleteTextView autoCompleteLanguage, @NonNull MaterialButton buttonSave,
      @NonNull LinearLayout containerBottomActions, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextFirstName, @NonNull TextInputEditText editTextLastName,
      @NonNull LinearLayout llFullProfileConsentPlaceholder, @NonNull ScrollView scrollViewMain,
      @NonNull TextInputLayout textInputLayoutCountry,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutGender,
      @NonNull TextInputLayout textInputLayoutLanguage,
      @NonNull TextInputLayout textInputLayoutLastName, @NonNull Toolbar toolbar,
      @NonNull ImageView topBarDivider) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.appBarLayout = appBarLayout;
    this.autoCompleteCountry = autoCompleteCountry;
    this.autoCompleteGender = autoCompleteGender;
    this.autoCompleteLanguage = autoCompleteLanguage;
    this.buttonSave = buttonSave;
    this.containerBottomActions = containerBottomActions;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.llFullProfileConsentPlaceholder = llFullProfileConsentPlaceholder;
    this.scrollViewMain = scrollViewMain;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutGender = textInputLayoutGender;
    this.textInputLayoutLanguage = textInputLayoutLanguage;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.toolbar = toolbar;
    this.topBarDivider = topBarDivider;
  }

  /**
   * Narrows ViewBinding's View return type to the ConstraintLayout that bind cast the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a parent and the
   * caller must place it, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityFullProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityFullProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; the
    // returned view is the layout's own root, and any attach happens in the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_full_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Looks each id up with findViewById, which also checks rootView itself, in field order; the
   * first null result breaks out of the labeled block before any instance is built.
   */
  @NonNull
  public static ActivityFullProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The block ends in a return, so the code after it is reached only through a break.
    missingId: {
      id = R.id.activity_indicator;
      // The generic findViewById result is cast to ProgressBar on assignment, so a view with this
      // id but another class throws ClassCastException instead of the missing-view error.
      ProgressBar activityIndicator = rootView.findViewById(id);
      if (activityIndicator == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoComplete_country;
      AutoCompleteTextView autoCompleteCountry = rootView.findViewById(id);
      if (autoCompleteCountry == null) {
        break missingId;
      }

      id = R.id.autoComplete_gender;
      AutoCompleteTextView autoCompleteGender = rootView.findViewById(id);
      if (autoCompleteGender == null) {
        break missingId;
      }

      id = R.id.autoComplete_language;
      AutoCompleteTextView autoCompleteLanguage = rootView.findViewById(id);
      if (autoCompleteLanguage == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.container_bottom_actions;
      LinearLayout containerBottomActions = rootView.findViewById(id);
      if (containerBottomActions == null) {
        break missingId;
      }

      id = R.id.editText_email;
      TextInputEditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_firstName;
      TextInputEditText editTextFirstName = rootView.findViewById(id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_lastName;
      TextInputEditText editTextLastName = rootView.findViewById(id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.ll_full_profile_consent_placeholder;
      LinearLayout llFullProfileConsentPlaceholder = rootView.findViewById(id);
      if (llFullProfileConsentPlaceholder == null) {
        break missingId;
      }

      id = R.id.scrollView_main;
      ScrollView scrollViewMain = rootView.findViewById(id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.textInputLayout_country;
      TextInputLayout textInputLayoutCountry = rootView.findViewById(id);
      if (textInputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.textInputLayout_email;
      TextInputLayout textInputLayoutEmail = rootView.findViewById(id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayout_firstName;
      TextInputLayout textInputLayoutFirstName = rootView.findViewById(id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_gender;
      TextInputLayout textInputLayoutGender = rootView.findViewById(id);
      if (textInputLayoutGender == null) {
        break missingId;
      }

      id = R.id.textInputLayout_language;
      TextInputLayout textInputLayoutLanguage = rootView.findViewById(id);
      if (textInputLayoutLanguage == null) {
        break missingId;
      }

      id = R.id.textInputLayout_lastName;
      TextInputLayout textInputLayoutLastName = rootView.findViewById(id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBarDivider;
      ImageView topBarDivider = rootView.findViewById(id);
      if (topBarDivider == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded, so every argument is non-null; the cast
      // requires the root to be a ConstraintLayout.
      return new ActivityFullProfileBinding((ConstraintLayout) rootView, activityIndicator,
          appBarLayout, autoCompleteCountry, autoCompleteGender, autoCompleteLanguage, buttonSave,
          containerBottomActions, editTextEmail, editTextFirstName, editTextLastName,
          llFullProfileConsentPlaceholder, scrollViewMain, textInputLayoutCountry,
          textInputLayoutEmail, textInputLayoutFirstName, textInputLayoutGender,
          textInputLayoutLanguage, textInputLayoutLastName, toolbar, topBarDivider);
    }
    // getResourceName turns the int id into package:type/entry form, for example one ending in
    // id/button_save when the save button is absent, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown while bind runs, so a mismatch between the layout and this class shows up here,
    // naming the id, instead of wherever a field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
