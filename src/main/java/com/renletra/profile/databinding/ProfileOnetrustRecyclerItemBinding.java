/*
 * Wraps a recycler row whose LinearLayout root holds one text view and exposes that text view so
 * callers can fill it. inflate creates the row, optionally adds it to a parent, and passes it to
 * bind, which finds the single child by id or throws a NullPointerException naming the id. A
 * binding is built only when the child exists, and its fields never change afterwards.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;

public final class ProfileOnetrustRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentPurposeOfUse;

  private ProfileOnetrustRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentPurposeOfUse) {
    this.rootView = rootView;
    this.contentPurposeOfUse = contentPurposeOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOnetrustRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOnetrustRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row itself is returned; a true attachToParent then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.profile_onetrust_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOnetrustRecyclerItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only path to the throw is a missing content_purpose_of_use view.
    missingId: {
      id = R.id.content_purpose_of_use;
      TextView contentPurposeOfUse = rootView.findViewById(id);
      if (contentPurposeOfUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's top view is not a LinearLayout.
      return new ProfileOnetrustRecyclerItemBinding((LinearLayout) rootView, contentPurposeOfUse);
    }
    // id can only hold content_purpose_of_use here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
