/*
 * Inflates or wraps the list_item_matchdetails_team1 layout and keeps typed references to its
 * image and three text views. The inflate overloads end in bind, which resolves img_details,
 * minute, player and playerOut in that order and throws with the name of the first one missing.
 * The child ids are the same ones ListItemMatchdetailsTeam2Binding looks up; only the layout each
 * inflate loads differs.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class ListItemMatchdetailsTeam1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView playerOut;

  private ListItemMatchdetailsTeam1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDetails, @NonNull TextView minute, @NonNull TextView player,
      @NonNull TextView playerOut) {
    this.rootView = rootView;
    this.imgDetails = imgDetails;
    this.minute = minute;
    this.player = player;
    this.playerOut = playerOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchdetailsTeam1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchdetailsTeam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind works on the row itself; when attachToParent is true
    // it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_matchdetails_team1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchdetailsTeam1Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the message: if both minute and player were absent, the exception
    // names minute because it is checked first.
    missingId: {
      id = R.id.img_details;
      ImageView imgDetails = rootView.findViewById(id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerOut;
      TextView playerOut = rootView.findViewById(id);
      if (playerOut == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new ListItemMatchdetailsTeam1Binding((RelativeLayout) rootView, imgDetails, minute,
          player, playerOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException at bind time rather than later, when the
    // field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
