/*
 * Binds a row layout holding a name, a description, a switch and an always-active label under a
 * ConstraintLayout root. inflate creates the row, optionally adds it to a parent, and hands it to
 * bind, which finds the four children by id and throws on the first one missing. The fields are
 * final, so each binding keeps pointing at the views of the one row it was made for.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;

public final class ProfileOnetrustGroupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alwaysActiveGroupTxt;

  @NonNull
  public final TextView groupDescription1;

  @NonNull
  public final TextView groupName1;

  @NonNull
  public final SwitchCompat switchButton1;

  private ProfileOnetrustGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alwaysActiveGroupTxt, @NonNull TextView groupDescription1,
      @NonNull TextView groupName1, @NonNull SwitchCompat switchButton1) {
    this.rootView = rootView;
    this.alwaysActiveGroupTxt = alwaysActiveGroupTxt;
    this.groupDescription1 = groupDescription1;
    this.groupName1 = groupName1;
    this.switchButton1 = switchButton1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOnetrustGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOnetrustGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.profile_onetrust_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOnetrustGroupListItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, label, description, name, switch; a layout lacking both the
    // name and the switch reports only group_name1.
    missingId: {
      id = R.id.alwaysActiveGroupTxt;
      TextView alwaysActiveGroupTxt = rootView.findViewById(id);
      if (alwaysActiveGroupTxt == null) {
        break missingId;
      }

      id = R.id.group_description1;
      TextView groupDescription1 = rootView.findViewById(id);
      if (groupDescription1 == null) {
        break missingId;
      }

      id = R.id.group_name1;
      TextView groupName1 = rootView.findViewById(id);
      if (groupName1 == null) {
        break missingId;
      }

      id = R.id.switchButton1;
      // The view with this id must be a SwitchCompat or a subclass; any other class fails here
      // with ClassCastException instead of the missing-view message.
      SwitchCompat switchButton1 = rootView.findViewById(id);
      if (switchButton1 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ProfileOnetrustGroupListItemBinding((ConstraintLayout) rootView,
          alwaysActiveGroupTxt, groupDescription1, groupName1, switchButton1);
    }
    // id holds whichever lookup broke out of the block, and its resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
