/*
 * Binds the fragment_program layout: a LinearLayout root holding a ViewPager and a Material
 * TabLayout. bind finds pager and then tab_layout by id, throws on the first one absent, and
 * builds the holder only when both exist. Both inflate overloads go through bind.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvelin.tv.sports.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentProgramBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ViewPager pager = rootView.findViewById(id = R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // If pager is found and tab_layout is absent, id is R.id.tab_layout at the break, so the
      // message names tab_layout.
      TabLayout tabLayout = rootView.findViewById(id = R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // both children are found.
      return new FragmentProgramBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
