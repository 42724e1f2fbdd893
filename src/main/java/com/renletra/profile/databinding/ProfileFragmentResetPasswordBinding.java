/*
 * Holds typed handles to the views of the password-reset layout, so callers reach its button,
 * three input fields with their wrapping layouts, progress bar and text views without looking them
 * up by id. Both inflate overloads build the view tree and pass it to bind, which finds each child
 * by id, stops at the first one absent, and hands all of them to the private constructor. The root
 * must be a FrameLayout because bind casts it. Every field is final and set once, so a binding
 * stays tied to the one tree it was built from.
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

public final class ProfileFragmentResetPasswordBinding implements ViewBinding {
  /**
   * The inflated tree's top view, reachable only through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btResetPassword;

  @NonNull
  public final TextInputEditText etResetPassword;

  @NonNull
  public final TextInputEditText etResetPasswordNew;

  @NonNull
  public final TextInputEditText etResetPasswordNewRepeat;

  @NonNull
  public final TextInputLayout ilResetPassword;

  @NonNull
  public final TextInputLayout ilResetPasswordNew;

  @NonNull
  public final TextInputLayout ilResetPasswordNewRepeat;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar pbResetPassword;

  @NonNull
  public final TextView reg;

  @NonNull
  public final TextView textViewPasswordRequirementsDescriptionReset;

  @NonNull
  public final TextView tvResetErrorResponse;

  /**
   * Private so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ProfileFragmentResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btResetPassword, @NonNull TextInputEditText etResetPassword,
      @NonNull TextInputEditText etResetPasswordNew,
      @NonNull TextInputEditText etResetPasswordNewRepeat,
      @NonNull TextInputLayout ilResetPassword, @NonNull TextInputLayout ilResetPasswordNew,
      @NonNull TextInputLayout ilResetPasswordNewRepeat, @NonNull ImageView imageView,
      @NonNull ProgressBar pbResetPassword, @NonNull TextView reg,
      @NonNull TextView textViewPasswordRequirementsDescriptionReset,
      @NonNull TextView tvResetErrorResponse) {
    this.rootView = rootView;
    this.btResetPassword = btResetPassword;
    this.etResetPassword = etResetPassword;
    this.etResetPasswordNew = etResetPasswordNew;
    this.etResetPasswordNewRepeat = etResetPasswordNewRepeat;
    this.ilResetPassword = ilResetPassword;
    this.ilResetPasswordNew = ilResetPasswordNew;
    this.ilResetPasswordNewRepeat = ilResetPasswordNewRepeat;
    this.imageView = imageView;
    this.pbResetPassword = pbResetPassword;
    this.reg = reg;
    this.textViewPasswordRequirementsDescriptionReset = textViewPasswordRequirementsDescriptionReset;
    this.tvResetErrorResponse = tvResetErrorResponse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout attributes into layout
    // params; use the three-argument form when the view will be placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand below, so the value kept here is
    // the inflated view itself rather than the parent, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.profile_fragment_reset_password, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, so reaching the return
    // means all twelve child views were found.
    missingId: {
      id = R.id.bt_reset_password;
      // findViewById searches rootView and its descendants; a view with this id but of another
      // class fails with ClassCastException on this assignment, not with the missing-view message.
      MaterialButton btResetPassword = rootView.findViewById(id);
      if (btResetPassword == null) {
        break missingId;
      }

      id = R.id.et_reset_password;
      TextInputEditText etResetPassword = rootView.findViewById(id);
      if (etResetPassword == null) {
        break missingId;
      }

      id = R.id.et_reset_password_new;
      TextInputEditText etResetPasswordNew = rootView.findViewById(id);
      if (etResetPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_reset_password_new_repeat;
      TextInputEditText etResetPasswordNewRepeat = rootView.findViewById(id);
      if (etResetPasswordNewRepeat == null) {
        break missingId;
      }

      id = R.id.il_reset_password;
      TextInputLayout ilResetPassword = rootView.findViewById(id);
      if (ilResetPassword == null) {
        break missingId;
      }

      id = R.id.il_reset_password_new;
      TextInputLayout ilResetPasswordNew = rootView.findViewById(id);
      if (ilResetPasswordNew == null) {
        break missingId;
      }

      id = R.id.il_reset_password_new_repeat;
      TextInputLayout ilResetPasswordNewRepeat = rootView.findViewById(id);
      if (ilResetPasswordNewRepeat == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pb_reset_password;
      ProgressBar pbResetPassword = rootView.findViewById(id);
      if (pbResetPassword == null) {
        break missingId;
      }

      id = R.id.reg;
      TextView reg = rootView.findViewById(id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.textViewPasswordRequirementsDescriptionReset;
      TextView textViewPasswordRequirementsDescriptionReset = rootView.findViewById(id);
      if (textViewPasswordRequirementsDescriptionReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_error_response;
      TextView tvResetErrorResponse = rootView.findViewById(id);
      if (tvResetErrorResponse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout, since
      // none of the lookups above checks the root's class.
      return new ProfileFragmentResetPasswordBinding((FrameLayout) rootView, btResetPassword,
          etResetPassword, etResetPasswordNew, etResetPasswordNewRepeat, ilResetPassword,
          ilResetPasswordNew, ilResetPasswordNewRepeat, imageView, pbResetPassword, reg,
          textViewPasswordRequirementsDescriptionReset, tvResetErrorResponse);
    }
    // Reached only through a break, with id still holding the failed lookup: if
    // et_reset_password_new is absent, the first two lookups succeed, id is set to that value, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
