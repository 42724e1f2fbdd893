/*
 * Wraps the profile_fragment_one_trust_finish layout, and the binding holds only its root
 * FrameLayout and no child fields. Both inflate methods end in bind, which checks the root for
 * null and casts it.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;

public final class ProfileFragmentOneTrustFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProfileFragmentOneTrustFinishBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentOneTrustFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentOneTrustFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.profile_fragment_one_trust_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentOneTrustFinishBinding bind(@NonNull View rootView) {
    // No findViewById call would fail first on a null root here, so it is checked explicitly. The
    // cast below still throws ClassCastException for a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileFragmentOneTrustFinishBinding((FrameLayout) rootView);
  }
}
