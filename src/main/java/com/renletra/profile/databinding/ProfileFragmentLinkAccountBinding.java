/*
 * Binds the profile_fragment_link_account layout's root FrameLayout and eight required views,
 * among them a password input and its layout, a progress indicator, an error text and a button.
 * Both inflate overloads end in bind, which runs one lookup per field and builds the holder only
 * when all of them find a view. Otherwise it throws a NullPointerException naming the first
 * missing id. The public final fields are the entry points callers use after binding, and getRoot
 * gives the tree to attach or return from a fragment.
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

public final class ProfileFragmentLinkAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout ilLinkAccountPasssword;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ProgressBar linkAccountActivityIndicator;

  @NonNull
  public final TextInputEditText linkAccountPassword;

  @NonNull
  public final MaterialButton mbLinkAcount;

  @NonNull
  public final TextView reg;

  @NonNull
  public final TextView textViewLinkAccountsDescription;

  @NonNull
  public final TextView tvLinkAccountError;

  /**
   * Reachable only from bind; the eight views arrive already checked for null, and each is stored
   * in its final field without change.
   */
  private ProfileFragmentLinkAccountBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout ilLinkAccountPasssword, @NonNull ImageView imageView7,
      @NonNull ProgressBar linkAccountActivityIndicator,
      @NonNull TextInputEditText linkAccountPassword, @NonNull MaterialButton mbLinkAcount,
      @NonNull TextView reg, @NonNull TextView textViewLinkAccountsDescription,
      @NonNull TextView tvLinkAccountError) {
    this.rootView = rootView;
    this.ilLinkAccountPasssword = ilLinkAccountPasssword;
    this.imageView7 = imageView7;
    this.linkAccountActivityIndicator = linkAccountActivityIndicator;
    this.linkAccountPassword = linkAccountPassword;
    this.mbLinkAcount = mbLinkAcount;
    this.reg = reg;
    this.textViewLinkAccountsDescription = textViewLinkAccountsDescription;
    this.tvLinkAccountError = tvLinkAccountError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Covariant override: the same FrameLayout passed into the constructor, returned without a
    // cast for callers.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no container layout params are applied and
    // addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view and bind can cast it to
    // FrameLayout. An attaching inflate would have returned parent. A true attachToParent requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.profile_fragment_link_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentLinkAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The ids are checked in constructor order, and each check sets id first so the throw after
    // the block can report it.
    missingId: {
      id = R.id.il_link_account_passsword;
      TextInputLayout ilLinkAccountPasssword = rootView.findViewById(id);
      if (ilLinkAccountPasssword == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.link_account_activity_indicator;
      ProgressBar linkAccountActivityIndicator = rootView.findViewById(id);
      if (linkAccountActivityIndicator == null) {
        break missingId;
      }

      id = R.id.link_account_password;
      TextInputEditText linkAccountPassword = rootView.findViewById(id);
      if (linkAccountPassword == null) {
        break missingId;
      }

      id = R.id.mb_link_acount;
      MaterialButton mbLinkAcount = rootView.findViewById(id);
      if (mbLinkAcount == null) {
        break missingId;
      }

      // R.id.reg is shared with other layouts, but findViewById only searches within rootView, so
      // this lookup is answered by this layout's tree alone.
      id = R.id.reg;
      TextView reg = rootView.findViewById(id);
      if (reg == null) {
        break missingId;
      }

      id = R.id.textViewLinkAccountsDescription;
      TextView textViewLinkAccountsDescription = rootView.findViewById(id);
      if (textViewLinkAccountsDescription == null) {
        break missingId;
      }

      id = R.id.tv_link_account_error;
      TextView tvLinkAccountError = rootView.findViewById(id);
      if (tvLinkAccountError == null) {
        break missingId;
      }

      // All eight views exist at this point; the cast throws ClassCastException if the inflated
      // root is not a FrameLayout.
      return new ProfileFragmentLinkAccountBinding((FrameLayout) rootView, ilLinkAccountPasssword,
          imageView7, linkAccountActivityIndicator, linkAccountPassword, mbLinkAcount, reg,
          textViewLinkAccountsDescription, tvLinkAccountError);
    }
    // Only a break reaches here. For example, with link_account_password absent, the first three
    // lookups pass, id is R.id.link_account_password, and the message names that resource;
    // mb_link_acount and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
