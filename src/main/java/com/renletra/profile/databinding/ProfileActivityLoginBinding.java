/*
 * Binds the login layout's ConstraintLayout root and the single FragmentContainerView found under
 * R.id.login_nav_host. Both inflate overloads inflate R.layout.profile_activity_login and pass the
 * root to bind, which returns an instance only when that container is present and otherwise
 * throws, naming the missing id.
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

public final class ProfileActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView loginNavHost;

  private ProfileActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView loginNavHost) {
    this.rootView = rootView;
    this.loginNavHost = loginNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here, so attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the single break leaves id at R.id.login_nav_host, which is the name
    // the exception then reports.
    missingId: {
      id = R.id.login_nav_host;
      FragmentContainerView loginNavHost = rootView.findViewById(id);
      if (loginNavHost == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ProfileActivityLoginBinding((ConstraintLayout) rootView, loginNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
