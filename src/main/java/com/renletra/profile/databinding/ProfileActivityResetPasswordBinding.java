/*
 * Binds the reset-password layout's ConstraintLayout root and the single FragmentContainerView
 * found under R.id.nh_reset_password. Both inflate overloads inflate
 * R.layout.profile_activity_reset_password and pass the root to bind. bind returns an instance
 * only when that container is present and otherwise throws a NullPointerException naming the id.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;

public final class ProfileActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView nhResetPassword;

  private ProfileActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView nhResetPassword) {
    this.rootView = rootView;
    this.nhResetPassword = nhResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the returned view is the layout's own root; the
    // single-argument overload passes a null parent, so no parent layout params apply.
    View root = inflater.inflate(R.layout.profile_activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still holds R.id.nh_reset_password, so the error message names
      // this container.
      id = R.id.nh_reset_password;
      FragmentContainerView nhResetPassword = rootView.findViewById(id);
      if (nhResetPassword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ProfileActivityResetPasswordBinding((ConstraintLayout) rootView, nhResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
