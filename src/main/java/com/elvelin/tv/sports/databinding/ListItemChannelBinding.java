/*
 * Inflates or wraps the list_item_channel layout and keeps typed references to its check box,
 * image and text view. Both inflate overloads end in bind, which looks up each child id in turn
 * and either builds the holder or throws with the name of the first id it could not find.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class ListItemChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbxChannel;

  @NonNull
  public final ImageView imageChannel;

  @NonNull
  public final TextView txtChannel;

  /**
   * Private, so the only way in is bind, which has already checked every reference it passes here
   * for null.
   */
  private ListItemChannelBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbxChannel,
      @NonNull ImageView imageChannel, @NonNull TextView txtChannel) {
    this.rootView = rootView;
    this.cbxChannel = cbxChannel;
    this.imageChannel = imageChannel;
    this.txtChannel = txtChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it; a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChannelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing child; a row
    // lacking txt_channel reports that id even though the other two were found.
    missingId: {
      id = R.id.cbx_channel;
      CheckBox cbxChannel = rootView.findViewById(id);
      if (cbxChannel == null) {
        break missingId;
      }

      id = R.id.image_channel;
      ImageView imageChannel = rootView.findViewById(id);
      if (imageChannel == null) {
        break missingId;
      }

      id = R.id.txt_channel;
      TextView txtChannel = rootView.findViewById(id);
      if (txtChannel == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; another view type passed to bind throws
      // ClassCastException here.
      return new ListItemChannelBinding((RelativeLayout) rootView, cbxChannel, imageChannel,
          txtChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
