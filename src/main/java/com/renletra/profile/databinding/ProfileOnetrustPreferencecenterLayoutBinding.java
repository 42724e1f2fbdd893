/*
 * Binds the preference-center screen's views: three buttons, a spacer view, a group list of an
 * app-defined list view class, three text views, a scroll view, a linear layout, a bottom-bar
 * constraint layout and a margin view. The inflate overloads build the tree and delegate to bind,
 * which looks up twelve children by id in a fixed order and throws naming the first that is
 * absent. The root fills two fields, so rootView and onetrustConsentCenterMainLayout are one and
 * the same view.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;
import com.renletra.profile.onetrust.NoScrollExListView;

public final class ProfileOnetrustPreferencecenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final AppCompatButton btnAllowAll;

  @NonNull
  public final AppCompatButton btnConfirmChoices;

  @NonNull
  public final AppCompatButton btnRejectPC;

  /**
   * Typed as a plain View, so any view class with this id passes; only its presence is checked.
   */
  @NonNull
  public final View btnRejectPCSpacer;

  /**
   * The layout must declare this exact app-defined class or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NoScrollExListView groupList;

  @NonNull
  public final TextView mainInfoText;

  @NonNull
  public final TextView mainText;

  /**
   * The same object as rootView: bind fills it with the cast root instead of a lookup, so a change
   * made through either handle reaches one view.
   */
  @NonNull
  public final ConstraintLayout onetrustConsentCenterMainLayout;

  /**
   * Like the spacer, a plain View whose class is not checked, only its presence.
   */
  @NonNull
  public final View onetrustConsentCenterOptionalTopMargin;

  @NonNull
  public final LinearLayout pcLayout;

  @NonNull
  public final TextView preferenceCenterPreferencesText;

  @NonNull
  public final ScrollView scrollView;

  private ProfileOnetrustPreferencecenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarLayout, @NonNull AppCompatButton btnAllowAll,
      @NonNull AppCompatButton btnConfirmChoices, @NonNull AppCompatButton btnRejectPC,
      @NonNull View btnRejectPCSpacer, @NonNull NoScrollExListView groupList,
      @NonNull TextView mainInfoText, @NonNull TextView mainText,
      @NonNull ConstraintLayout onetrustConsentCenterMainLayout,
      @NonNull View onetrustConsentCenterOptionalTopMargin, @NonNull LinearLayout pcLayout,
      @NonNull TextView preferenceCenterPreferencesText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.btnAllowAll = btnAllowAll;
    this.btnConfirmChoices = btnConfirmChoices;
    this.btnRejectPC = btnRejectPC;
    this.btnRejectPCSpacer = btnRejectPCSpacer;
    this.groupList = groupList;
    this.mainInfoText = mainInfoText;
    this.mainText = mainText;
    this.onetrustConsentCenterMainLayout = onetrustConsentCenterMainLayout;
    this.onetrustConsentCenterOptionalTopMargin = onetrustConsentCenterOptionalTopMargin;
    this.pcLayout = pcLayout;
    this.preferenceCenterPreferencesText = preferenceCenterPreferencesText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOnetrustPreferencecenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOnetrustPreferencecenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned as is; it is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_onetrust_preferencecenter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOnetrustPreferencecenterLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // Twelve views are found by lookup; any miss breaks to the throw, and the thirteenth field is
    // taken from the root itself.
    missingId: {
      id = R.id.bottomBarLayout;
      ConstraintLayout bottomBarLayout = rootView.findViewById(id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_allow_all;
      AppCompatButton btnAllowAll = rootView.findViewById(id);
      if (btnAllowAll == null) {
        break missingId;
      }

      id = R.id.btn_confirm_choices;
      AppCompatButton btnConfirmChoices = rootView.findViewById(id);
      if (btnConfirmChoices == null) {
        break missingId;
      }

      id = R.id.btn_reject_PC;
      AppCompatButton btnRejectPC = rootView.findViewById(id);
      if (btnRejectPC == null) {
        break missingId;
      }

      id = R.id.btn_reject_PC_spacer;
      View btnRejectPCSpacer = rootView.findViewById(id);
      if (btnRejectPCSpacer == null) {
        break missingId;
      }

      id = R.id.groupList;
      NoScrollExListView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.main_info_text;
      TextView mainInfoText = rootView.findViewById(id);
      if (mainInfoText == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      // Not looked up and not null-checked, so id is left unchanged here; a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout onetrustConsentCenterMainLayout = (ConstraintLayout) rootView;

      id = R.id.onetrust_consent_center_optional_top_margin;
      // Only the view's presence is checked, not its class, as with the spacer.
      View onetrustConsentCenterOptionalTopMargin = rootView.findViewById(id);
      if (onetrustConsentCenterOptionalTopMargin == null) {
        break missingId;
      }

      id = R.id.pc_layout;
      LinearLayout pcLayout = rootView.findViewById(id);
      if (pcLayout == null) {
        break missingId;
      }

      id = R.id.preference_center_preferences_text;
      TextView preferenceCenterPreferencesText = rootView.findViewById(id);
      if (preferenceCenterPreferencesText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The same root cast ran above, so by this point it has already succeeded and both root
      // fields receive the same view.
      return new ProfileOnetrustPreferencecenterLayoutBinding((ConstraintLayout) rootView,
          bottomBarLayout, btnAllowAll, btnConfirmChoices, btnRejectPC, btnRejectPCSpacer, groupList,
          mainInfoText, mainText, onetrustConsentCenterMainLayout,
          onetrustConsentCenterOptionalTopMargin, pcLayout, preferenceCenterPreferencesText,
          scrollView);
    }
    // If, say, pc_layout is absent, all lookups before it succeed, id holds that value, and the
    // message carries its full resource name; scrollView and the others after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
