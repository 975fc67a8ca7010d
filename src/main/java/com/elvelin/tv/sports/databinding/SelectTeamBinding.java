/*
 * Binds the select_team layout: a RelativeLayout root with a Button and a ListView found by the
 * IDs button_select_team and list_select_team. inflate builds the tree and hands the root to bind,
 * which checks both IDs in order. bind throws with the name of the first missing one, and
 * otherwise returns a holder whose final fields expose the two views.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class SelectTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSelectTeam;

  @NonNull
  public final ListView listSelectTeam;

  private SelectTeamBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSelectTeam,
      @NonNull ListView listSelectTeam) {
    this.rootView = rootView;
    this.buttonSelectTeam = buttonSelectTeam;
    this.listSelectTeam = listSelectTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; the add below happens only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTeamBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.button_select_team;
      // Checked first, so a layout lacking both views reports button_select_team.
      Button buttonSelectTeam = rootView.findViewById(id);
      if (buttonSelectTeam == null) {
        break missingId;
      }

      id = R.id.list_select_team;
      ListView listSelectTeam = rootView.findViewById(id);
      if (listSelectTeam == null) {
        break missingId;
      }

      // Both views exist here; the cast requires a RelativeLayout root.
      return new SelectTeamBinding((RelativeLayout) rootView, buttonSelectTeam, listSelectTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
