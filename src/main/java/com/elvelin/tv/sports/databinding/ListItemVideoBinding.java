/*
 * Keeps typed references to the views of the list_item_video layout so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the image and title by ID, throws naming the first one absent, and otherwise returns a
 * holder whose final fields never change. bind can also wrap a view inflated elsewhere, as long as
 * its root is a RelativeLayout holding both IDs.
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

public final class ListItemVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final TextView listVideoTitle;

  /**
   * Not looked up by ID: bind casts the root itself, so this field and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout textAreaListArticle;

  private ListItemVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewVideo, @NonNull TextView listVideoTitle,
      @NonNull RelativeLayout textAreaListArticle) {
    this.rootView = rootView;
    this.imageViewVideo = imageViewVideo;
    this.listVideoTitle = listVideoTitle;
    this.textAreaListArticle = textAreaListArticle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and the add happens below; this keeps the inflated view, not the parent, as the value passed
    // to bind.
    View root = inflater.inflate(R.layout.list_item_video, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.imageViewVideo;
      ImageView imageViewVideo = rootView.findViewById(id);
      if (imageViewVideo == null) {
        break missingId;
      }

      id = R.id.list_video_title;
      TextView listVideoTitle = rootView.findViewById(id);
      if (listVideoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; no ID check runs
      // for this view.
      RelativeLayout textAreaListArticle = (RelativeLayout) rootView;

      return new ListItemVideoBinding((RelativeLayout) rootView, imageViewVideo, listVideoTitle,
          textAreaListArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
