/*
 * Binds the fragment_list layout: a RelativeLayout root, also exposed as fragLayout, holding a
 * ListView and a tv_no_match TextView. Callers inflate through either overload or call bind on an
 * existing view. bind checks list before tv_no_match and throws on the first one missing.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragLayout;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView tvNoMatch;

  private FragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragLayout, @NonNull ListView list, @NonNull TextView tvNoMatch) {
    this.rootView = rootView;
    this.fragLayout = fragLayout;
    this.list = list;
    this.tvNoMatch = tvNoMatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView needs a non-null parent when
    // attachToParent is true. The one-argument overload passes a null parent, so no attaching
    // happens there.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragLayout is the root cast to RelativeLayout, so the holder keeps two references to one
      // view.
      RelativeLayout fragLayout = (RelativeLayout) rootView;

      ListView list = rootView.findViewById(id = R.id.list);
      if (list == null) {
        break missingId;
      }

      // Reaching this line means list was found. If tv_no_match is missing, id holds its own id
      // and the message names tv_no_match.
      TextView tvNoMatch = rootView.findViewById(id = R.id.tv_no_match);
      if (tvNoMatch == null) {
        break missingId;
      }

      return new FragmentListBinding((RelativeLayout) rootView, fragLayout, list, tvNoMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
