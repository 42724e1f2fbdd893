/*
 * Wraps a list-item layout whose top view is itself a TextView, so there are no child fields and
 * getRoot is the only handle. inflate builds the view and passes it to bind, which only checks and
 * wraps it.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;

public final class ProfileListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProfileListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null argument is rejected here by name
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are needed because the whole item is the root; the cast throws ClassCastException
    // if the layout's top view is not a TextView.
    return new ProfileListItemBinding((TextView) rootView);
  }
}
