/*
 * Binds the fragment_video layout: a RelativeLayout root, also exposed as LinearLayout01, holding
 * description and title TextViews and a VideoView. Either inflate overload ends in bind. bind
 * looks up videoDescription, videoTitle and videoView in that order and throws naming the first
 * one missing.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, typed as RelativeLayout; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout LinearLayout01;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final VideoView videoView;

  private FragmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LinearLayout01, @NonNull TextView videoDescription,
      @NonNull TextView videoTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.videoDescription = videoDescription;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException first.
      RelativeLayout LinearLayout01 = (RelativeLayout) rootView;

      TextView videoDescription = rootView.findViewById(id = R.id.videoDescription);
      if (videoDescription == null) {
        break missingId;
      }

      TextView videoTitle = rootView.findViewById(id = R.id.videoTitle);
      if (videoTitle == null) {
        break missingId;
      }

      // Reaching this lookup means both text views were found. If videoView is absent, id holds
      // R.id.videoView and the message names it.
      VideoView videoView = rootView.findViewById(id = R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoBinding((RelativeLayout) rootView, LinearLayout01, videoDescription,
          videoTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
