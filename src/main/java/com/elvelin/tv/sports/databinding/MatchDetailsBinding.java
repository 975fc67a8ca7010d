/*
 * Binds the match_details layout, whose root is a ScrollView holding two Buttons, four TextViews,
 * a RelativeLayout and an ImageView. Either inflate overload builds the tree and calls bind, which
 * searches the eight IDs in order and throws with the resource name of the first one absent.
 * Otherwise bind creates a holder whose final fields expose each view. bind can also be applied to
 * a view inflated elsewhere if it has the same root type and IDs.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class MatchDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView; every other field is a descendant of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addToCalendar;

  @NonNull
  public final TextView competition;

  @NonNull
  public final TextView description;

  /**
   * Found by the ID list_layout_tv; a RelativeLayout container looked up by ID rather than taken
   * from the root.
   */
  @NonNull
  public final RelativeLayout listLayoutTv;

  @NonNull
  public final TextView listProgramHour;

  @NonNull
  public final TextView listProgramSport;

  @NonNull
  public final ImageView logoTv;

  @NonNull
  public final Button seeMatch;

  private MatchDetailsBinding(@NonNull ScrollView rootView, @NonNull Button addToCalendar,
      @NonNull TextView competition, @NonNull TextView description,
      @NonNull RelativeLayout listLayoutTv, @NonNull TextView listProgramHour,
      @NonNull TextView listProgramSport, @NonNull ImageView logoTv, @NonNull Button seeMatch) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.competition = competition;
    this.description = description;
    this.listLayoutTv = listLayoutTv;
    this.listProgramHour = listProgramHour;
    this.listProgramSport = listProgramSport;
    this.logoTv = logoTv;
    this.seeMatch = seeMatch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the ScrollView comes back without parent layout params
    // and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the attach step follows, so bind receives the inflated
    // ScrollView in both cases.
    View root = inflater.inflate(R.layout.match_details, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.add_to_calendar;
      // Typed as Button, so a view with the ID add_to_calendar of another class fails with
      // ClassCastException from the generic findViewById cast.
      Button addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.competition;
      TextView competition = rootView.findViewById(id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_layout_tv;
      RelativeLayout listLayoutTv = rootView.findViewById(id);
      if (listLayoutTv == null) {
        break missingId;
      }

      id = R.id.list_program_hour;
      TextView listProgramHour = rootView.findViewById(id);
      if (listProgramHour == null) {
        break missingId;
      }

      id = R.id.list_program_sport;
      TextView listProgramSport = rootView.findViewById(id);
      if (listProgramSport == null) {
        break missingId;
      }

      id = R.id.logo_tv;
      ImageView logoTv = rootView.findViewById(id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.see_match;
      Button seeMatch = rootView.findViewById(id);
      if (seeMatch == null) {
        break missingId;
      }

      // All eight views exist at this point; the root cast still throws if the layout root is not
      // a ScrollView.
      return new MatchDetailsBinding((ScrollView) rootView, addToCalendar, competition, description,
          listLayoutTv, listProgramHour, listProgramSport, logoTv, seeMatch);
    }
    // getResourceName maps the stored ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
