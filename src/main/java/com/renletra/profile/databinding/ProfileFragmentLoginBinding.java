/*
 * Binds the views of the profile_fragment_login layout to typed final fields, so callers reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind finds each of the eighteen children by id. It either builds a binding holding every view or
 * throws, naming the first id it could not find, so it never returns a partially filled binding.
 * An instance holds only references to views in the hierarchy and no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletra.profile.R;

public final class ProfileFragmentLoginBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot; bind casts the root it was given to
   * FrameLayout and stores that same object here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btForgotPassword;

  @NonNull
  public final TextInputEditText etLoginId;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout ilLoginId;

  @NonNull
  public final TextInputLayout ilLoginPassword;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar loginActivityIndicator;

  @NonNull
  public final MaterialButton loginApple;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final MaterialButton loginFacebook;

  @NonNull
  public final MaterialButton loginGoogle;

  @NonNull
  public final MaterialButton loginRegister;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores the references and does no checks of its own.
   */
  private ProfileFragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btForgotPassword, @NonNull TextInputEditText etLoginId,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout ilLoginId,
      @NonNull TextInputLayout ilLoginPassword, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ProgressBar loginActivityIndicator, @NonNull MaterialButton loginApple,
      @NonNull MaterialButton loginButton, @NonNull TextView loginError,
      @NonNull MaterialButton loginFacebook, @NonNull MaterialButton loginGoogle,
      @NonNull MaterialButton loginRegister, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btForgotPassword = btForgotPassword;
    this.etLoginId = etLoginId;
    this.etPassword = etPassword;
    this.ilLoginId = ilLoginId;
    this.ilLoginPassword = ilLoginPassword;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.loginActivityIndicator = loginActivityIndicator;
    this.loginApple = loginApple;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.loginRegister = loginRegister;
    this.nestedScrollView = nestedScrollView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object on every call, the view a caller adds to a hierarchy when the
    // binding was inflated without attaching.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because with true
    // inflate would return the parent instead of the layout's own root. The parent, if given, only
    // supplies layout params. Attaching is done separately below, so bind always receives the
    // FrameLayout it casts.
    View root = inflater.inflate(R.layout.profile_fragment_login, parent, false);
    if (attachToParent) {
      // parent is read only on this branch, so a null parent is fine with attachToParent false but
      // throws NullPointerException here when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after any break it still holds the id of the lookup
    // that failed, which the code after the block turns into a name.
    int id;
    // Each step assigns id, calls findViewById and breaks out on null. Passing every check reaches
    // the return inside the block, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.bt_forgot_password;
      // findViewById matches rootView itself or any descendant and returns null when no view in
      // the tree has this id.
      MaterialButton btForgotPassword = rootView.findViewById(id);
      if (btForgotPassword == null) {
        break missingId;
      }

      id = R.id.et_login_id;
      TextInputEditText etLoginId = rootView.findViewById(id);
      if (etLoginId == null) {
        break missingId;
      }

      id = R.id.et_password;
      // Example: if bt_forgot_password and et_login_id are found but et_password is not, the break
      // here leaves id equal to R.id.et_password, and the fifteen later views are never searched.
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.il_login_id;
      TextInputLayout ilLoginId = rootView.findViewById(id);
      if (ilLoginId == null) {
        break missingId;
      }

      id = R.id.il_login_password;
      TextInputLayout ilLoginPassword = rootView.findViewById(id);
      if (ilLoginPassword == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.login_activity_indicator;
      ProgressBar loginActivityIndicator = rootView.findViewById(id);
      if (loginActivityIndicator == null) {
        break missingId;
      }

      id = R.id.login_apple;
      MaterialButton loginApple = rootView.findViewById(id);
      if (loginApple == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = rootView.findViewById(id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      MaterialButton loginFacebook = rootView.findViewById(id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_google;
      MaterialButton loginGoogle = rootView.findViewById(id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_register;
      MaterialButton loginRegister = rootView.findViewById(id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after every
      // child was found.
      return new ProfileFragmentLoginBinding((FrameLayout) rootView, btForgotPassword, etLoginId,
          etPassword, ilLoginId, ilLoginPassword, imageView2, linearLayout, linearLayout2,
          loginActivityIndicator, loginApple, loginButton, loginError, loginFacebook, loginGoogle,
          loginRegister, nestedScrollView, textView2, textView3);
    }
    // getResourceName turns the numeric id into its full resource name, so in the example above
    // the message ends in id/et_password rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers get either a complete binding or an
    // exception; when several views are absent, the lookup order decides which one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
