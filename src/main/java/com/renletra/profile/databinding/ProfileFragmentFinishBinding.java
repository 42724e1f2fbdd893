/*
 * Binds the profile_fragment_finish layout to a typed holder of its root FrameLayout and seven
 * required child views. The inflate overloads funnel into bind: the one-argument form passes a
 * null parent and no attach, and the three-argument form inflates and optionally adds the root to
 * its parent. bind checks the views one at a time in a fixed order and stops at the first one it
 * cannot find. The holder is built only when every lookup succeeds, so none of its public fields
 * is ever null.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.renletra.profile.R;

public final class ProfileFragmentFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton finishButtonNext;

  @NonNull
  public final ImageView finishImageviewBrandLogo;

  @NonNull
  public final ImageView finishImageviewThumbsUp;

  @NonNull
  public final TextView finishTextviewDescription;

  @NonNull
  public final TextView finishTextviewDescription2;

  @NonNull
  public final TextView finishTextviewName;

  @NonNull
  public final TextView finishTextviewTitle;

  /**
   * Private, so instances come only from bind after every view has been found; each field is
   * assigned once and the binding holds its views for as long as it lives.
   */
  private ProfileFragmentFinishBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton finishButtonNext, @NonNull ImageView finishImageviewBrandLogo,
      @NonNull ImageView finishImageviewThumbsUp, @NonNull TextView finishTextviewDescription,
      @NonNull TextView finishTextviewDescription2, @NonNull TextView finishTextviewName,
      @NonNull TextView finishTextviewTitle) {
    this.rootView = rootView;
    this.finishButtonNext = finishButtonNext;
    this.finishImageviewBrandLogo = finishImageviewBrandLogo;
    this.finishImageviewThumbsUp = finishImageviewThumbsUp;
    this.finishTextviewDescription = finishTextviewDescription;
    this.finishTextviewDescription2 = finishTextviewDescription2;
    this.finishTextviewName = finishTextviewName;
    this.finishTextviewTitle = finishTextviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container. A false
    // attachToParent also keeps the three-argument form from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the layout's own FrameLayout rather
    // than parent. Attaching is done separately just below and only on request.
    View root = inflater.inflate(R.layout.profile_fragment_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentFinishBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Lookups run in the order of the constructor's parameters. findViewById searches rootView and
    // its descendants, so a view with one of these ids anywhere in the tree satisfies the check,
    // and only the first match is kept.
    missingId: {
      id = R.id.finish_button_next;
      MaterialButton finishButtonNext = rootView.findViewById(id);
      if (finishButtonNext == null) {
        break missingId;
      }

      id = R.id.finish_imageview_brand_logo;
      ImageView finishImageviewBrandLogo = rootView.findViewById(id);
      if (finishImageviewBrandLogo == null) {
        break missingId;
      }

      id = R.id.finish_imageview_thumbs_up;
      ImageView finishImageviewThumbsUp = rootView.findViewById(id);
      if (finishImageviewThumbsUp == null) {
        break missingId;
      }

      id = R.id.finish_textview_description;
      TextView finishTextviewDescription = rootView.findViewById(id);
      if (finishTextviewDescription == null) {
        break missingId;
      }

      id = R.id.finish_textview_description2;
      TextView finishTextviewDescription2 = rootView.findViewById(id);
      if (finishTextviewDescription2 == null) {
        break missingId;
      }

      id = R.id.finish_textview_name;
      TextView finishTextviewName = rootView.findViewById(id);
      if (finishTextviewName == null) {
        break missingId;
      }

      id = R.id.finish_textview_title;
      TextView finishTextviewTitle = rootView.findViewById(id);
      if (finishTextviewTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to FrameLayout, and a root of another type
      // throws ClassCastException here.
      return new ProfileFragmentFinishBinding((FrameLayout) rootView, finishButtonNext,
          finishImageviewBrandLogo, finishImageviewThumbsUp, finishTextviewDescription,
          finishTextviewDescription2, finishTextviewName, finishTextviewTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id. For example, a
    // layout lacking only finish_textview_name passes the first five checks and then throws with a
    // message naming finish_textview_name; finish_textview_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
