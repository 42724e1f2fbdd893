/*
 * Provides typed, non-null access to the root FrameLayout and six required views of the
 * profile_fragment_interruption layout. The inflate overloads create the tree and delegate to
 * bind. bind searches the tree for each id in turn and builds the holder only when all six are
 * present. If one is missing, it throws a NullPointerException carrying that view's resource name.
 * The fields are final, so the holder keeps pointing at the views found at bind time.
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
import com.renletra.profile.R;

public final class ProfileFragmentInterruptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivInterruptionIcon;

  @NonNull
  public final MaterialButton mbInterruptionContinue;

  @NonNull
  public final ProgressBar registerActivityIndicator2;

  @NonNull
  public final TextView tvInterruptionDescription;

  @NonNull
  public final TextView tvInterruptionTitle;

  /**
   * The constructor is private and stores its arguments unchanged; validation happens entirely in
   * bind before this is reached.
   */
  private ProfileFragmentInterruptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView4, @NonNull ImageView ivInterruptionIcon,
      @NonNull MaterialButton mbInterruptionContinue,
      @NonNull ProgressBar registerActivityIndicator2,
      @NonNull TextView tvInterruptionDescription, @NonNull TextView tvInterruptionTitle) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivInterruptionIcon = ivInterruptionIcon;
    this.mbInterruptionContinue = mbInterruptionContinue;
    this.registerActivityIndicator2 = registerActivityIndicator2;
    this.tvInterruptionDescription = tvInterruptionDescription;
    this.tvInterruptionTitle = tvInterruptionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentInterruptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is inflated standalone and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentInterruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root, and passing
    // parent still lets it take layout params from the container. The attach, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_fragment_interruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentInterruptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The labelled block turns each failed lookup into a jump to the throw at the end, which skips
    // the constructor call.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_interruption_icon;
      ImageView ivInterruptionIcon = rootView.findViewById(id);
      if (ivInterruptionIcon == null) {
        break missingId;
      }

      id = R.id.mb_interruption_continue;
      MaterialButton mbInterruptionContinue = rootView.findViewById(id);
      if (mbInterruptionContinue == null) {
        break missingId;
      }

      // The first failure decides the message: with this view absent, the three lookups above have
      // passed and the two below never run.
      id = R.id.register_activity_indicator2;
      ProgressBar registerActivityIndicator2 = rootView.findViewById(id);
      if (registerActivityIndicator2 == null) {
        break missingId;
      }

      id = R.id.tv_interruption_description;
      TextView tvInterruptionDescription = rootView.findViewById(id);
      if (tvInterruptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_interruption_title;
      TextView tvInterruptionTitle = rootView.findViewById(id);
      if (tvInterruptionTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; a root that is not a FrameLayout would throw ClassCastException
      // at this cast.
      return new ProfileFragmentInterruptionBinding((FrameLayout) rootView, imageView4,
          ivInterruptionIcon, mbInterruptionContinue, registerActivityIndicator2,
          tvInterruptionDescription, tvInterruptionTitle);
    }
    // Turns the integer id left by the last attempted lookup into its full package:id/entry name,
    // so the exception tells which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
