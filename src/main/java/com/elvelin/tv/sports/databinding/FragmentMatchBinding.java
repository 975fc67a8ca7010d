/*
 * Binds the fragment_match layout, a LinearLayout root holding a date bar RelativeLayout, a match
 * ListView, a date Button and next and previous ImageButtons. The root is also exposed as layout.
 * bind looks up five children in a fixed order, storing each id before its lookup, and throws
 * naming the first one not found. The holder is built only when all five are present.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateBar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView listMatch;

  @NonNull
  public final Button matchDate;

  @NonNull
  public final ImageButton matchNext;

  @NonNull
  public final ImageButton matchPrev;

  private FragmentMatchBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dateBar,
      @NonNull LinearLayout layout, @NonNull ListView listMatch, @NonNull Button matchDate,
      @NonNull ImageButton matchNext, @NonNull ImageButton matchPrev) {
    this.rootView = rootView;
    this.dateBar = dateBar;
    this.layout = layout;
    this.listMatch = listMatch;
    this.matchDate = matchDate;
    this.matchNext = matchNext;
    this.matchPrev = matchPrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // date_bar is looked up before the root is cast. A root missing date_bar therefore throws
      // the missing-view exception even if it is not a LinearLayout.
      RelativeLayout dateBar = rootView.findViewById(id = R.id.date_bar);
      if (dateBar == null) {
        break missingId;
      }

      // If the root is of another type but contains date_bar, this cast throws ClassCastException
      // before the remaining lookups run.
      LinearLayout layout = (LinearLayout) rootView;

      ListView listMatch = rootView.findViewById(id = R.id.list_match);
      if (listMatch == null) {
        break missingId;
      }

      Button matchDate = rootView.findViewById(id = R.id.match_date);
      if (matchDate == null) {
        break missingId;
      }

      ImageButton matchNext = rootView.findViewById(id = R.id.match_next);
      if (matchNext == null) {
        break missingId;
      }

      // If every child except match_prev is present, id is R.id.match_prev at the break and the
      // exception names match_prev.
      ImageButton matchPrev = rootView.findViewById(id = R.id.match_prev);
      if (matchPrev == null) {
        break missingId;
      }

      return new FragmentMatchBinding((LinearLayout) rootView, dateBar, layout, listMatch, matchDate,
          matchNext, matchPrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
