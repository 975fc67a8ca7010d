/*
 * Binds the header_matchdetails layout, a RelativeLayout root holding home and away club names and
 * logos, a score text, a layout_score RelativeLayout, and the minutes, blank and red_line text
 * views. bind looks up all nine children by id in a fixed order, setting id before each lookup,
 * and stops at the first one missing with an exception that names it. Both inflate overloads end
 * in bind, and the root is reachable only through getRoot.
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

public final class HeaderMatchdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blank;

  @NonNull
  public final TextView itemClubAway;

  @NonNull
  public final TextView itemClubHome;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final RelativeLayout layoutScore;

  @NonNull
  public final ImageView logoClubAway;

  @NonNull
  public final ImageView logoClubHome;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView redLine;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null
   * views.
   */
  private HeaderMatchdetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView blank,
      @NonNull TextView itemClubAway, @NonNull TextView itemClubHome, @NonNull TextView itemScore,
      @NonNull RelativeLayout layoutScore, @NonNull ImageView logoClubAway,
      @NonNull ImageView logoClubHome, @NonNull TextView minutes, @NonNull TextView redLine) {
    this.rootView = rootView;
    this.blank = blank;
    this.itemClubAway = itemClubAway;
    this.itemClubHome = itemClubHome;
    this.itemScore = itemScore;
    this.layoutScore = layoutScore;
    this.logoClubAway = logoClubAway;
    this.logoClubHome = logoClubHome;
    this.minutes = minutes;
    this.redLine = redLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMatchdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMatchdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets parent supply layout
    // parameters. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.header_matchdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMatchdetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView blank = rootView.findViewById(id = R.id.blank);
      if (blank == null) {
        break missingId;
      }

      TextView itemClubAway = rootView.findViewById(id = R.id.item_clubAway);
      if (itemClubAway == null) {
        break missingId;
      }

      TextView itemClubHome = rootView.findViewById(id = R.id.item_clubHome);
      if (itemClubHome == null) {
        break missingId;
      }

      TextView itemScore = rootView.findViewById(id = R.id.item_score);
      if (itemScore == null) {
        break missingId;
      }

      // layout_score is a separate descendant found by its own id, not the root, so the layout
      // must carry that id for binding to succeed.
      RelativeLayout layoutScore = rootView.findViewById(id = R.id.layout_score);
      if (layoutScore == null) {
        break missingId;
      }

      ImageView logoClubAway = rootView.findViewById(id = R.id.logo_clubAway);
      if (logoClubAway == null) {
        break missingId;
      }

      ImageView logoClubHome = rootView.findViewById(id = R.id.logo_clubHome);
      if (logoClubHome == null) {
        break missingId;
      }

      TextView minutes = rootView.findViewById(id = R.id.minutes);
      if (minutes == null) {
        break missingId;
      }

      // red_line is checked last. If only it is missing, all eight earlier lookups succeed, id
      // ends as R.id.red_line and the exception names red_line.
      TextView redLine = rootView.findViewById(id = R.id.red_line);
      if (redLine == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-view error.
      return new HeaderMatchdetailsBinding((RelativeLayout) rootView, blank, itemClubAway,
          itemClubHome, itemScore, layoutScore, logoClubAway, logoClubHome, minutes, redLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
