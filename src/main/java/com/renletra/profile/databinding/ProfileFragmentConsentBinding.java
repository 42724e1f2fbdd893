/*
 * Gives typed access to the views of the profile_fragment_consent layout. The two-argument inflate
 * builds the layout and passes its root to bind, which looks up five required views by id and
 * wraps them with the root in a binding. The one-argument inflate just forwards with no parent.
 * The fields are final and are set once in the private constructor, so a binding keeps pointing at
 * the same view tree.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.renletra.profile.R;

public final class ProfileFragmentConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btConsentNext;

  @NonNull
  public final LinearLayout llConsentPlaceholder;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView reg;

  @NonNull
  public final TextView textView4;

  private ProfileFragmentConsentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btConsentNext, @NonNull LinearLayout llConsentPlaceholder,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView reg,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btConsentNext = btConsentNext;
    this.llConsentPlaceholder = llConsentPlaceholder;
    this.nestedScrollView2 = nestedScrollView2;
    this.reg = reg;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get the FrameLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without attaching. Adding the view by hand below keeps the returned value as the layout's
    // own root, which bind needs; an attaching inflate would return the parent instead. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.profile_fragment_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentConsentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.bt_consent_next;
      MaterialButton btConsentNext = rootView.findViewById(id);
      if (btConsentNext == null) {
        break missingId;
      }

      id = R.id.ll_consent_placeholder;
      LinearLayout llConsentPlaceholder = rootView.findViewById(id);
      if (llConsentPlaceholder == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = rootView.findViewById(id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.reg;
      TextView reg = rootView.findViewById(id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException even when all five views are found.
      return new ProfileFragmentConsentBinding((FrameLayout) rootView, btConsentNext,
          llConsentPlaceholder, nestedScrollView2, reg, textView4);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if
    // bt_consent_next is found but ll_consent_placeholder is not, the message names
    // ll_consent_placeholder, and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
