/*
 * Binds the fragment_pager_video layout: a LinearLayout root holding a TitlePageIndicator and a
 * ViewPager. Either inflate overload ends in bind, which finds indicator and then pager by id and
 * returns the holder only when both exist.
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
import com.viewpagerindicator.TitlePageIndicator;

public final class FragmentPagerVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitlePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private FragmentPagerVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TitlePageIndicator indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, so setting attachToParent to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TitlePageIndicator indicator = rootView.findViewById(id = R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      // If indicator was found but pager was not, id holds R.id.pager and the message names pager.
      ViewPager pager = rootView.findViewById(id = R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A wrong root type therefore shows up
      // here as a ClassCastException, not as a missing-view error.
      return new FragmentPagerVideoBinding((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
