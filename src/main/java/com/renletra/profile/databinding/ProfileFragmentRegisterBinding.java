/*
 * Binds the profile_fragment_register layout, whose root is a FrameLayout, to eighteen typed
 * fields. These are five TextInputEditText and five TextInputLayout fields, two MaterialButton
 * fields, a ProgressBar, a LinearLayout, an ImageView and three TextView fields. Both inflate
 * overloads end in bind, which looks up every child in field order and either builds the complete
 * binding or throws, naming the first id not found. The object keeps only view references, and the
 * root stays private behind getRoot.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletra.profile.R;

public final class ProfileFragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton backToLogin;

  /**
   * The TextInputLayout fields and the TextInputEditText fields are separate views with their own
   * ids; bind checks each one separately, so a missing view of either kind fails the whole
   * binding.
   */
  @NonNull
  public final TextInputLayout ilRegisterFirstName;

  @NonNull
  public final TextInputLayout ilRegisterLastName;

  @NonNull
  public final TextInputLayout ilRegisterLoginId;

  @NonNull
  public final TextInputLayout ilRegisterPassword;

  @NonNull
  public final TextInputLayout ilRegisterPasswordRepeat;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llRegisterConsent;

  @NonNull
  public final TextView reg;

  @NonNull
  public final ProgressBar registerActivityIndicator;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputEditText registerLastname;

  @NonNull
  public final TextInputEditText registerMail;

  @NonNull
  public final TextInputEditText registerName;

  @NonNull
  public final TextInputEditText registerPwd;

  @NonNull
  public final TextInputEditText registerPwd2;

  @NonNull
  public final TextView textViewPasswordRequirementsDescriptionRegister;

  @NonNull
  public final TextView tvRegisterError;

  /**
   * Private; bind is the only caller and passes all eighteen views, already checked for null, in
   * field order.
   */
  private ProfileFragmentRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton backToLogin, @NonNull TextInputLayout ilRegisterFirstName,
      @NonNull TextInputLayout ilRegisterLastName, @NonNull TextInputLayout ilRegisterLoginId,
      @NonNull TextInputLayout ilRegisterPassword,
      @NonNull TextInputLayout ilRegisterPasswordRepeat, @NonNull ImageView imageView3,
      @NonNull LinearLayout llRegisterConsent, @NonNull TextView reg,
      @NonNull ProgressBar registerActivityIndicator, @NonNull MaterialButton registerButton,
      @NonNull TextInputEditText registerLastname, @NonNull TextInputEditText registerMail,
      @NonNull TextInputEditText registerName, @NonNull TextInputEditText registerPwd,
      @NonNull TextInputEditText registerPwd2,
      @NonNull TextView textViewPasswordRequirementsDescriptionRegister,
      @NonNull TextView tvRegisterError) {
    this.rootView = rootView;
    this.backToLogin = backToLogin;
    this.ilRegisterFirstName = ilRegisterFirstName;
    this.ilRegisterLastName = ilRegisterLastName;
    this.ilRegisterLoginId = ilRegisterLoginId;
    this.ilRegisterPassword = ilRegisterPassword;
    this.ilRegisterPasswordRepeat = ilRegisterPasswordRepeat;
    this.imageView3 = imageView3;
    this.llRegisterConsent = llRegisterConsent;
    this.reg = reg;
    this.registerActivityIndicator = registerActivityIndicator;
    this.registerButton = registerButton;
    this.registerLastname = registerLastname;
    this.registerMail = registerMail;
    this.registerName = registerName;
    this.registerPwd = registerPwd;
    this.registerPwd2 = registerPwd2;
    this.textViewPasswordRequirementsDescriptionRegister = textViewPasswordRequirementsDescriptionRegister;
    this.tvRegisterError = tvRegisterError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored FrameLayout, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own FrameLayout instead of the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.profile_fragment_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentRegisterBinding bind(@NonNull View rootView) {
    // Declared before the labeled block and reassigned before each lookup, so after a break it
    // still holds the failed id for the exception below.
    int id;
    // Getting through all eighteen checks reaches the return inside the block; the code after the
    // block runs only on a missing view.
    missingId: {
      id = R.id.back_to_login;
      // findViewById searches rootView and all its descendants and returns null when none has this
      // id.
      MaterialButton backToLogin = rootView.findViewById(id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.il_register_first_name;
      TextInputLayout ilRegisterFirstName = rootView.findViewById(id);
      if (ilRegisterFirstName == null) {
        break missingId;
      }

      id = R.id.il_register_last_name;
      TextInputLayout ilRegisterLastName = rootView.findViewById(id);
      if (ilRegisterLastName == null) {
        break missingId;
      }

      id = R.id.il_register_login_id;
      TextInputLayout ilRegisterLoginId = rootView.findViewById(id);
      if (ilRegisterLoginId == null) {
        break missingId;
      }

      id = R.id.il_register_password;
      TextInputLayout ilRegisterPassword = rootView.findViewById(id);
      if (ilRegisterPassword == null) {
        break missingId;
      }

      id = R.id.il_register_password_repeat;
      TextInputLayout ilRegisterPasswordRepeat = rootView.findViewById(id);
      if (ilRegisterPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_register_consent;
      LinearLayout llRegisterConsent = rootView.findViewById(id);
      if (llRegisterConsent == null) {
        break missingId;
      }

      id = R.id.reg;
      TextView reg = rootView.findViewById(id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.register_activity_indicator;
      ProgressBar registerActivityIndicator = rootView.findViewById(id);
      if (registerActivityIndicator == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_lastname;
      TextInputEditText registerLastname = rootView.findViewById(id);
      if (registerLastname == null) {
        break missingId;
      }

      // Example: if register_mail is the only absent id, the first twelve lookups succeed, the
      // break here leaves id as R.id.register_mail, and register_name through tv_register_error
      // are never searched.
      id = R.id.register_mail;
      TextInputEditText registerMail = rootView.findViewById(id);
      if (registerMail == null) {
        break missingId;
      }

      id = R.id.register_name;
      TextInputEditText registerName = rootView.findViewById(id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_pwd;
      TextInputEditText registerPwd = rootView.findViewById(id);
      if (registerPwd == null) {
        break missingId;
      }

      id = R.id.register_pwd2;
      TextInputEditText registerPwd2 = rootView.findViewById(id);
      if (registerPwd2 == null) {
        break missingId;
      }

      id = R.id.textViewPasswordRequirementsDescriptionRegister;
      TextView textViewPasswordRequirementsDescriptionRegister = rootView.findViewById(id);
      if (textViewPasswordRequirementsDescriptionRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_error;
      TextView tvRegisterError = rootView.findViewById(id);
      if (tvRegisterError == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout, even when all the
      // children are present.
      return new ProfileFragmentRegisterBinding((FrameLayout) rootView, backToLogin,
          ilRegisterFirstName, ilRegisterLastName, ilRegisterLoginId, ilRegisterPassword,
          ilRegisterPasswordRepeat, imageView3, llRegisterConsent, reg, registerActivityIndicator,
          registerButton, registerLastname, registerMail, registerName, registerPwd, registerPwd2,
          textViewPasswordRequirementsDescriptionRegister, tvRegisterError);
    }
    // getResourceName gives the full resource name instead of the number, so in the example above
    // the message ends in id/register_mail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no binding with a missing field is ever returned; when
    // several views are absent, only the first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
