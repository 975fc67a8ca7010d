/*
 * Inflates or wraps the list_item_league layout and keeps typed references to its two text views.
 * The inflate overloads hand the new root to bind, which checks list_blank and then
 * list_item_league_name and throws naming whichever is missing first.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class ListItemLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listBlank;

  @NonNull
  public final TextView listItemLeagueName;

  private ListItemLeagueBinding(@NonNull RelativeLayout rootView, @NonNull TextView listBlank,
      @NonNull TextView listItemLeagueName) {
    this.rootView = rootView;
    this.listBlank = listBlank;
    this.listItemLeagueName = listItemLeagueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so the container
    // that later adds it supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeagueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup; id then holds that view's id,
    // which getResourceName turns into a name such as com.elvelin.tv.sports:id/list_blank for the
    // message.
    missingId: {
      id = R.id.list_blank;
      TextView listBlank = rootView.findViewById(id);
      if (listBlank == null) {
        break missingId;
      }

      id = R.id.list_item_league_name;
      TextView listItemLeagueName = rootView.findViewById(id);
      if (listItemLeagueName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a RelativeLayout root.
      return new ListItemLeagueBinding((RelativeLayout) rootView, listBlank, listItemLeagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
