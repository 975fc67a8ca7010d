/*
 * Inflates or wraps the list_item_team layout and keeps typed references to its check box, image
 * and text view. Both inflate overloads end in bind, which resolves list_item_club_check,
 * list_item_club_logo and list_item_club_name in that order and throws with the first missing id's
 * name.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class ListItemTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox listItemClubCheck;

  @NonNull
  public final ImageView listItemClubLogo;

  @NonNull
  public final TextView listItemClubName;

  /**
   * Private, so every instance passes through bind, which null-checks each child before calling
   * it.
   */
  private ListItemTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox listItemClubCheck, @NonNull ImageView listItemClubLogo,
      @NonNull TextView listItemClubName) {
    this.rootView = rootView;
    this.listItemClubCheck = listItemClubCheck;
    this.listItemClubLogo = listItemClubLogo;
    this.listItemClubName = listItemClubName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout parameters to the row without
    // attaching it; the addView below attaches only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.list_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first absent child; with only
    // list_item_club_logo missing, the message ends in id/list_item_club_logo.
    missingId: {
      id = R.id.list_item_club_check;
      CheckBox listItemClubCheck = rootView.findViewById(id);
      if (listItemClubCheck == null) {
        break missingId;
      }

      id = R.id.list_item_club_logo;
      ImageView listItemClubLogo = rootView.findViewById(id);
      if (listItemClubLogo == null) {
        break missingId;
      }

      id = R.id.list_item_club_name;
      TextView listItemClubName = rootView.findViewById(id);
      if (listItemClubName == null) {
        break missingId;
      }

      // All three children were found; the cast requires a RelativeLayout root, otherwise
      // ClassCastException is thrown.
      return new ListItemTeamBinding((RelativeLayout) rootView, listItemClubCheck, listItemClubLogo,
          listItemClubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
