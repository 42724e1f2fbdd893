/*
 * Wraps the profile_fragment_forgot_password layout in a typed holder for its root FrameLayout and
 * nine required views, which include a text input and its layout, a progress bar, an error text
 * and a reset button. inflate builds the view tree and hands its root to bind. bind looks each id
 * up inside that tree and either returns a fully populated holder or throws a NullPointerException
 * naming the first absent id. Callers reach the views through the public final fields and through
 * getRoot.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletra.profile.R;

public final class ProfileFragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etForgotPwdMail;

  @NonNull
  public final TextInputLayout ilForgotPasswordMail;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivForgotPassword;

  @NonNull
  public final ProgressBar pbForgotPwd;

  @NonNull
  public final TextView reg;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final TextView tvForgotPasswordDescription;

  @NonNull
  public final TextView tvForgotPwdError;

  private ProfileFragmentForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etForgotPwdMail,
      @NonNull TextInputLayout ilForgotPasswordMail, @NonNull ImageView imageView5,
      @NonNull ImageView ivForgotPassword, @NonNull ProgressBar pbForgotPwd, @NonNull TextView reg,
      @NonNull MaterialButton resetButton, @NonNull TextView tvForgotPasswordDescription,
      @NonNull TextView tvForgotPwdError) {
    this.rootView = rootView;
    this.etForgotPwdMail = etForgotPwdMail;
    this.ilForgotPasswordMail = ilForgotPasswordMail;
    this.imageView5 = imageView5;
    this.ivForgotPassword = ivForgotPassword;
    this.pbForgotPwd = pbForgotPwd;
    this.reg = reg;
    this.resetButton = resetButton;
    this.tvForgotPasswordDescription = tvForgotPasswordDescription;
    this.tvForgotPwdError = tvForgotPwdError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because an attaching inflate returns
    // the parent rather than the layout root. parent still supplies layout params, and addView
    // below attaches the root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Every lookup writes id before it runs, so when a break leaves this block, id still holds the
    // failing lookup's id and later ids have not been assigned.
    missingId: {
      id = R.id.et_forgot_pwd_mail;
      TextInputEditText etForgotPwdMail = rootView.findViewById(id);
      if (etForgotPwdMail == null) {
        break missingId;
      }

      id = R.id.il_forgot_password_mail;
      TextInputLayout ilForgotPasswordMail = rootView.findViewById(id);
      if (ilForgotPasswordMail == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_forgot_password;
      ImageView ivForgotPassword = rootView.findViewById(id);
      if (ivForgotPassword == null) {
        break missingId;
      }

      id = R.id.pb_forgot_pwd;
      ProgressBar pbForgotPwd = rootView.findViewById(id);
      if (pbForgotPwd == null) {
        break missingId;
      }

      // R.id.reg is also used by other layouts in this package. findViewById only searches this
      // rootView's tree, so those views never satisfy this check.
      id = R.id.reg;
      TextView reg = rootView.findViewById(id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_description;
      TextView tvForgotPasswordDescription = rootView.findViewById(id);
      if (tvForgotPasswordDescription == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pwd_error;
      TextView tvForgotPwdError = rootView.findViewById(id);
      if (tvForgotPwdError == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException here after every view has been found.
      return new ProfileFragmentForgotPasswordBinding((FrameLayout) rootView, etForgotPwdMail,
          ilForgotPasswordMail, imageView5, ivForgotPassword, pbForgotPwd, reg, resetButton,
          tvForgotPasswordDescription, tvForgotPwdError);
    }
    // Runs only after a break. If, for example, pb_forgot_pwd is missing, the four views before it
    // pass, id is R.id.pb_forgot_pwd, and the message names that resource; reg and the later ids
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
