/*
 * Inflates or wraps the list_item_program layout, whose root is a LinearLayout, and keeps typed
 * references to two RelativeLayout containers, two images, four text views and one plain view.
 * Both inflate overloads load the layout and pass the root to bind, which looks up ten child ids
 * one after another and throws with the name of the first one it cannot find. It mirrors
 * ListItemProgram2Binding field for field; only the layout resource it inflates differs, so a
 * change to the ids in either layout has to keep both holders' lookups satisfied.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class ListItemProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout listLayoutTv;

  @NonNull
  public final ImageView listLogoSport;

  @NonNull
  public final TextView listProgramCompetition;

  @NonNull
  public final TextView listProgramHour;

  @NonNull
  public final TextView listProgramTitle;

  @NonNull
  public final TextView listSection;

  @NonNull
  public final TextView listSectionBlank;

  /**
   * Typed only as View, so any view class in the layout under logo_grey satisfies the lookup.
   */
  @NonNull
  public final View logoGrey;

  @NonNull
  public final ImageView logoTv;

  @NonNull
  public final RelativeLayout programLayout;

  /**
   * Private, so callers obtain instances only from bind, which passes references it has already
   * null-checked.
   */
  private ListItemProgramBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout listLayoutTv, @NonNull ImageView listLogoSport,
      @NonNull TextView listProgramCompetition, @NonNull TextView listProgramHour,
      @NonNull TextView listProgramTitle, @NonNull TextView listSection,
      @NonNull TextView listSectionBlank, @NonNull View logoGrey, @NonNull ImageView logoTv,
      @NonNull RelativeLayout programLayout) {
    this.rootView = rootView;
    this.listLayoutTv = listLayoutTv;
    this.listLogoSport = listLogoSport;
    this.listProgramCompetition = listProgramCompetition;
    this.listProgramHour = listProgramHour;
    this.listProgramTitle = listProgramTitle;
    this.listSection = listSection;
    this.listSectionBlank = listSectionBlank;
    this.logoGrey = logoGrey;
    this.logoTv = logoTv;
    this.programLayout = programLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the row's
    // layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached at inflate time, so the returned view is the row root that bind
    // expects; attaching follows only when attachToParent is true, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup; breaking on a null leaves id on the first
    // missing view and skips the constructor call.
    missingId: {
      id = R.id.list_layout_tv;
      RelativeLayout listLayoutTv = rootView.findViewById(id);
      if (listLayoutTv == null) {
        break missingId;
      }

      id = R.id.list_logo_sport;
      ImageView listLogoSport = rootView.findViewById(id);
      if (listLogoSport == null) {
        break missingId;
      }

      id = R.id.list_program_competition;
      TextView listProgramCompetition = rootView.findViewById(id);
      if (listProgramCompetition == null) {
        break missingId;
      }

      id = R.id.list_program_hour;
      TextView listProgramHour = rootView.findViewById(id);
      if (listProgramHour == null) {
        break missingId;
      }

      id = R.id.list_program_title;
      TextView listProgramTitle = rootView.findViewById(id);
      if (listProgramTitle == null) {
        break missingId;
      }

      id = R.id.list_section;
      TextView listSection = rootView.findViewById(id);
      if (listSection == null) {
        break missingId;
      }

      id = R.id.list_section_blank;
      TextView listSectionBlank = rootView.findViewById(id);
      if (listSectionBlank == null) {
        break missingId;
      }

      id = R.id.logo_grey;
      // findViewById with a View target accepts whatever type sits under logo_grey, so this step
      // fails only when the id is absent.
      View logoGrey = rootView.findViewById(id);
      if (logoGrey == null) {
        break missingId;
      }

      id = R.id.logo_tv;
      ImageView logoTv = rootView.findViewById(id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.program_layout;
      RelativeLayout programLayout = rootView.findViewById(id);
      if (programLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ListItemProgramBinding((LinearLayout) rootView, listLayoutTv, listLogoSport,
          listProgramCompetition, listProgramHour, listProgramTitle, listSection, listSectionBlank,
          logoGrey, logoTv, programLayout);
    }
    // getResourceName turns the numeric id into a package:type/name string, e.g.
    // com.elvelin.tv.sports:id/logo_tv when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
