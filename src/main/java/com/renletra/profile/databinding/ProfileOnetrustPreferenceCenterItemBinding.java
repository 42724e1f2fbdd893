/*
 * Gives typed access to a preference row's name, description, always-active text and switch under
 * a ConstraintLayout root. The inflate overloads build the row and delegate to bind, which
 * resolves the four children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The structure matches the group-row binding, with ids that lack the trailing
 * 1, so the two layouts are bound separately and are not interchangeable.
 */
package com.renletra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renletra.profile.R;

/**
 * Handles for a preference-center row. Its switch is a SwitchCompat, as GroupsAdapter reads it.
 */
public final class ProfileOnetrustPreferenceCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alwaysActiveText;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final SwitchCompat switchButton;

  private ProfileOnetrustPreferenceCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alwaysActiveText, @NonNull TextView groupDescription,
      @NonNull TextView groupName, @NonNull SwitchCompat switchButton) {
    this.rootView = rootView;
    this.alwaysActiveText = alwaysActiveText;
    this.groupDescription = groupDescription;
    this.groupName = groupName;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOnetrustPreferenceCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOnetrustPreferenceCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row itself is returned; adding it to parent, which
    // must then be non-null, happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_onetrust_preference_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOnetrustPreferenceCenterItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be named in the exception.
    int id;
    // A break at any step skips the constructor, so a binding is built only when all four views
    // exist.
    missingId: {
      id = R.id.alwaysActiveText;
      TextView alwaysActiveText = rootView.findViewById(id);
      if (alwaysActiveText == null) {
        break missingId;
      }

      id = R.id.group_description;
      TextView groupDescription = rootView.findViewById(id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // A view with this id of another class than SwitchCompat fails here with ClassCastException
      // rather than with the missing-view message.
      SwitchCompat switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ProfileOnetrustPreferenceCenterItemBinding((ConstraintLayout) rootView,
          alwaysActiveText, groupDescription, groupName, switchButton);
    }
    // For example, a row with no group_name leaves id at that value, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
