/*
 * Binds a consent block: a MaterialCheckBox, a consent text, a mandatory marker, and an error row
 * with its text, all under a ConstraintLayout root. The inflate overloads build the tree and hand
 * it to bind, which looks up the children in order, fills the root-layout field from the root
 * itself, and throws naming the first missing id. Once built, the binding's fields never change.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.renletra.profile.R;

public final class ProfileViewTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbConsent;

  /**
   * Holds the same view as rootView, since bind fills it with the cast root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout clConsentRoot;

  @NonNull
  public final LinearLayout llConsentError;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvConsentError;

  @NonNull
  public final TextView tvConsentMandatory;

  private ProfileViewTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbConsent, @NonNull ConstraintLayout clConsentRoot,
      @NonNull LinearLayout llConsentError, @NonNull TextView tvConsent,
      @NonNull TextView tvConsentError, @NonNull TextView tvConsentMandatory) {
    this.rootView = rootView;
    this.cbConsent = cbConsent;
    this.clConsentRoot = clConsentRoot;
    this.llConsentError = llConsentError;
    this.tvConsent = tvConsent;
    this.tvConsentError = tvConsentError;
    this.tvConsentMandatory = tvConsentMandatory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true it is added by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_view_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewTermsBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // Four children are found by lookup and one field comes from the root, so reaching the return
    // means all five are set.
    missingId: {
      id = R.id.cb_consent;
      MaterialCheckBox cbConsent = rootView.findViewById(id);
      if (cbConsent == null) {
        break missingId;
      }

      // No lookup and no null check here, so id still holds cb_consent; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout clConsentRoot = (ConstraintLayout) rootView;

      id = R.id.ll_consent_error;
      LinearLayout llConsentError = rootView.findViewById(id);
      if (llConsentError == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      TextView tvConsent = rootView.findViewById(id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_consent_error;
      TextView tvConsentError = rootView.findViewById(id);
      if (tvConsentError == null) {
        break missingId;
      }

      id = R.id.tv_consent_mandatory;
      TextView tvConsentMandatory = rootView.findViewById(id);
      if (tvConsentMandatory == null) {
        break missingId;
      }

      // The root cast was already done above, so it succeeds here and rootView and clConsentRoot
      // receive the same object.
      return new ProfileViewTermsBinding((ConstraintLayout) rootView, cbConsent, clConsentRoot,
          llConsentError, tvConsent, tvConsentError, tvConsentMandatory);
    }
    // For example, a layout with the checkbox but no ll_consent_error leaves id at that value, and
    // the message names it while the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
