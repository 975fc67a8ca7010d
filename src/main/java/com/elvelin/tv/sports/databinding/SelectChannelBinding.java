/*
 * Binds the select_channel layout, a RelativeLayout root with a Button and a ListView. inflate
 * builds the tree and passes it to bind, which looks up button_select_channel and then
 * list_select_channel. bind throws naming the first missing ID, and otherwise returns a holder of
 * final references.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class SelectChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSelectChannel;

  @NonNull
  public final ListView listSelectChannel;

  private SelectChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSelectChannel, @NonNull ListView listSelectChannel) {
    this.rootView = rootView;
    this.buttonSelectChannel = buttonSelectChannel;
    this.listSelectChannel = listSelectChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the RelativeLayout comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectChannelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.button_select_channel;
      // Checked before the list, so a layout missing both views reports button_select_channel.
      Button buttonSelectChannel = rootView.findViewById(id);
      if (buttonSelectChannel == null) {
        break missingId;
      }

      id = R.id.list_select_channel;
      ListView listSelectChannel = rootView.findViewById(id);
      if (listSelectChannel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SelectChannelBinding((RelativeLayout) rootView, buttonSelectChannel,
          listSelectChannel);
    }
    // getResourceName converts the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
