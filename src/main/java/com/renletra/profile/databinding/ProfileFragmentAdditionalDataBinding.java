/*
 * Binds the additional-data layout, rooted at a FrameLayout, to typed non-null references. These
 * cover a progress indicator, first and last name fields, country, gender and language dropdown
 * fields, five TextInputLayouts, a submit button, a NestedScrollView, a consent placeholder and
 * the ImageView iiii. The inflate overloads inflate R.layout.profile_fragment_additional_data and
 * hand the root to bind. bind looks up 15 views in a fixed order and either builds the instance or
 * throws on the first absent one. Several id names match those in the full-profile binding, but
 * here the scroll view must be a NestedScrollView and the root a FrameLayout.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletra.profile.R;

public final class ProfileFragmentAdditionalDataBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind, unlike the ConstraintLayout roots of the other bindings, so a
   * layout with a different root type throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar activityIndicator;

  @NonNull
  public final AutoCompleteTextView autoCompleteCountry;

  @NonNull
  public final AutoCompleteTextView autoCompleteGender;

  @NonNull
  public final AutoCompleteTextView autoCompleteLanguage;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLastName;

  /**
   * An ImageView looked up under R.id.iiii and required like every other field.
   */
  @NonNull
  public final ImageView iiii;

  @NonNull
  public final LinearLayout llAdditionalDataConsentPlaceholder;

  /**
   * Typed NestedScrollView, which is not a ScrollView subclass, so a plain ScrollView under this
   * id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollViewMain;

  @NonNull
  public final TextInputLayout textInputLayoutCountry;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutGender;

  @NonNull
  public final TextInputLayout textInputLayoutLanguage;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  /**
   * Private so every instance comes from bind; the arguments are stored as given, in the order
   * bind passes them.
   */
  private ProfileFragmentAdditionalDataBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar activityIndicator,
      @NonNull AutoCompleteTextView autoCompleteCountry,
      @NonNull AutoCompleteTextView autoCompleteGender,
      @NonNull AutoCompleteTextView autoCompleteLanguage, @NonNull MaterialButton buttonSubmit,
      @NonNull TextInputEditText editTextFirstName, @NonNull TextInputEditText editTextLastName,
      @NonNull ImageView iiii, @NonNull LinearLayout llAdditionalDataConsentPlaceholder,
      @NonNull NestedScrollView scrollViewMain, @NonNull TextInputLayout textInputLayoutCountry,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutGender,
      @NonNull TextInputLayout textInputLayoutLanguage,
      @NonNull TextInputLayout textInputLayoutLastName) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.autoCompleteCountry = autoCompleteCountry;
    this.autoCompleteGender = autoCompleteGender;
    this.autoCompleteLanguage = autoCompleteLanguage;
    this.buttonSubmit = buttonSubmit;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.iiii = iiii;
    this.llAdditionalDataConsentPlaceholder = llAdditionalDataConsentPlaceholder;
    this.scrollViewMain = scrollViewMain;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutGender = textInputLayoutGender;
    this.textInputLayoutLanguage = textInputLayoutLanguage;
    this.textInputLayoutLastName = textInputLayoutLastName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params; a caller that has a container
    // can use the three-argument overload with attachToParent false instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params at this point; when attaching is requested, the addView
    // below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_fragment_additional_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the 15 ids in field order; for example, if the layout lacks button_submit, the four
   * earlier lookups succeed, the break leaves id at R.id.button_submit and the exception names it.
   */
  @NonNull
  public static ProfileFragmentAdditionalDataBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.activity_indicator;
      // Assigning the generic findViewById result to ProgressBar casts it, so a view with this id
      // but another class throws ClassCastException rather than the missing-view error.
      ProgressBar activityIndicator = rootView.findViewById(id);
      if (activityIndicator == null) {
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

      id = R.id.button_submit;
      MaterialButton buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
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

      id = R.id.iiii;
      ImageView iiii = rootView.findViewById(id);
      if (iiii == null) {
        break missingId;
      }

      id = R.id.ll_additional_data_consent_placeholder;
      LinearLayout llAdditionalDataConsentPlaceholder = rootView.findViewById(id);
      if (llAdditionalDataConsentPlaceholder == null) {
        break missingId;
      }

      id = R.id.scrollView_main;
      NestedScrollView scrollViewMain = rootView.findViewById(id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.textInputLayout_country;
      TextInputLayout textInputLayoutCountry = rootView.findViewById(id);
      if (textInputLayoutCountry == null) {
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

      // Reached only when no break fired, so all 15 views were found and every argument is
      // non-null.
      return new ProfileFragmentAdditionalDataBinding((FrameLayout) rootView, activityIndicator,
          autoCompleteCountry, autoCompleteGender, autoCompleteLanguage, buttonSubmit,
          editTextFirstName, editTextLastName, iiii, llAdditionalDataConsentPlaceholder,
          scrollViewMain, textInputLayoutCountry, textInputLayoutFirstName, textInputLayoutGender,
          textInputLayoutLanguage, textInputLayoutLastName);
    }
    // getResourceName gives the package:type/entry form, such as one ending in id/iiii when that
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown while bind runs, so a layout that disagrees with this class fails here, naming the
    // id, rather than where a field would later be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
