/*
 * Binds the profile_fragment_onetrust_banner layout, whose root is a ConstraintLayout, to typed
 * fields: three TextView fields, one plain View and two AppCompatButton fields. Either inflate
 * method ends in bind, which looks up these six children by id and throws, naming the first one
 * not found. The seventh field, bannerLayout, is not looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;

public final class ProfileFragmentOnetrustBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertNoticeText;

  /**
   * Same object as rootView, taken from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View bannerLogo;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final AppCompatButton btnAcceptCookies;

  @NonNull
  public final AppCompatButton btnRejectCookies;

  @NonNull
  public final TextView cookiesSetting;

  private ProfileFragmentOnetrustBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertNoticeText, @NonNull ConstraintLayout bannerLayout,
      @NonNull View bannerLogo, @NonNull TextView bannerTitle,
      @NonNull AppCompatButton btnAcceptCookies, @NonNull AppCompatButton btnRejectCookies,
      @NonNull TextView cookiesSetting) {
    this.rootView = rootView;
    this.alertNoticeText = alertNoticeText;
    this.bannerLayout = bannerLayout;
    this.bannerLogo = bannerLogo;
    this.bannerTitle = bannerTitle;
    this.btnAcceptCookies = btnAcceptCookies;
    this.btnRejectCookies = btnRejectCookies;
    this.cookiesSetting = cookiesSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentOnetrustBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentOnetrustBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the ConstraintLayout root, not the parent.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_fragment_onetrust_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentOnetrustBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id for the message after
    // the block.
    missingId: {
      id = R.id.alert_notice_text;
      TextView alertNoticeText = rootView.findViewById(id);
      if (alertNoticeText == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, which throws ClassCastException
      // for a non-ConstraintLayout root. It runs after alert_notice_text is found, so a missing
      // alert_notice_text is reported before any cast.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      id = R.id.banner_logo;
      View bannerLogo = rootView.findViewById(id);
      if (bannerLogo == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.btn_accept_cookies;
      AppCompatButton btnAcceptCookies = rootView.findViewById(id);
      if (btnAcceptCookies == null) {
        break missingId;
      }

      id = R.id.btn_reject_cookies;
      AppCompatButton btnRejectCookies = rootView.findViewById(id);
      if (btnRejectCookies == null) {
        break missingId;
      }

      id = R.id.cookies_setting;
      TextView cookiesSetting = rootView.findViewById(id);
      if (cookiesSetting == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bannerLayout.
      return new ProfileFragmentOnetrustBannerBinding((ConstraintLayout) rootView, alertNoticeText,
          bannerLayout, bannerLogo, bannerTitle, btnAcceptCookies, btnRejectCookies,
          cookiesSetting);
    }
    // Example: if only btn_reject_cookies is absent, the first four lookups succeed, id is
    // R.id.btn_reject_cookies at the break, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
