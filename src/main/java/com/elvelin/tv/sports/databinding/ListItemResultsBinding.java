/*
 * Inflates or wraps the list_item_results layout, whose root is a LinearLayout, and keeps typed
 * references to eight text views and two images. The inflate overloads load the layout and pass
 * the root to bind, which resolves ten ids in a fixed order and either builds the holder or throws
 * naming the first id absent. Several ids mix underscores with camel case, such as item_clubAway
 * and logo_clubHome; a lookup matches only the exact name in the layout, so renaming one side
 * breaks bind at run time with that name in the message.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class ListItemResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemClubAway;

  @NonNull
  public final TextView itemClubHome;

  @NonNull
  public final TextView itemResultsDate;

  @NonNull
  public final TextView itemResultsDay;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final TextView listBlankMatch;

  @NonNull
  public final TextView listSectionMatch;

  @NonNull
  public final TextView listSectionUnderlineMatch;

  @NonNull
  public final ImageView logoClubAway;

  @NonNull
  public final ImageView logoClubHome;

  /**
   * Private, so instances come only from bind after every reference passed here has been checked
   * for null.
   */
  private ListItemResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemClubAway,
      @NonNull TextView itemClubHome, @NonNull TextView itemResultsDate,
      @NonNull TextView itemResultsDay, @NonNull TextView itemScore,
      @NonNull TextView listBlankMatch, @NonNull TextView listSectionMatch,
      @NonNull TextView listSectionUnderlineMatch, @NonNull ImageView logoClubAway,
      @NonNull ImageView logoClubHome) {
    this.rootView = rootView;
    this.itemClubAway = itemClubAway;
    this.itemClubHome = itemClubHome;
    this.itemResultsDate = itemResultsDate;
    this.itemResultsDay = itemResultsDay;
    this.itemScore = itemScore;
    this.listBlankMatch = listBlankMatch;
    this.listSectionMatch = listSectionMatch;
    this.listSectionUnderlineMatch = listSectionUnderlineMatch;
    this.logoClubAway = logoClubAway;
    this.logoClubHome = logoClubHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row gets no layout parameters from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the row root; when attachToParent is true the
    // row is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups; a break at a null leaves id on that view,
    // and the code after the block turns it into the exception message.
    missingId: {
      // The home and away pairs are looked up away first; if item_clubAway and item_clubHome were
      // both missing, the message names item_clubAway.
      id = R.id.item_clubAway;
      TextView itemClubAway = rootView.findViewById(id);
      if (itemClubAway == null) {
        break missingId;
      }

      id = R.id.item_clubHome;
      TextView itemClubHome = rootView.findViewById(id);
      if (itemClubHome == null) {
        break missingId;
      }

      id = R.id.item_results_date;
      TextView itemResultsDate = rootView.findViewById(id);
      if (itemResultsDate == null) {
        break missingId;
      }

      id = R.id.item_results_day;
      TextView itemResultsDay = rootView.findViewById(id);
      if (itemResultsDay == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = rootView.findViewById(id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.list_blank_match;
      TextView listBlankMatch = rootView.findViewById(id);
      if (listBlankMatch == null) {
        break missingId;
      }

      id = R.id.list_section_match;
      TextView listSectionMatch = rootView.findViewById(id);
      if (listSectionMatch == null) {
        break missingId;
      }

      // Every view in this sequence, including this one, must be a TextView in the layout; a
      // lookup returns null only when the id is absent.
      id = R.id.list_section_underline_match;
      TextView listSectionUnderlineMatch = rootView.findViewById(id);
      if (listSectionUnderlineMatch == null) {
        break missingId;
      }

      id = R.id.logo_clubAway;
      ImageView logoClubAway = rootView.findViewById(id);
      if (logoClubAway == null) {
        break missingId;
      }

      id = R.id.logo_clubHome;
      ImageView logoClubHome = rootView.findViewById(id);
      if (logoClubHome == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast needs a LinearLayout root, otherwise
      // ClassCastException is thrown.
      return new ListItemResultsBinding((LinearLayout) rootView, itemClubAway, itemClubHome,
          itemResultsDate, itemResultsDay, itemScore, listBlankMatch, listSectionMatch,
          listSectionUnderlineMatch, logoClubAway, logoClubHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing child surfaces as NullPointerException here, at bind time, rather than later
    // when its field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
