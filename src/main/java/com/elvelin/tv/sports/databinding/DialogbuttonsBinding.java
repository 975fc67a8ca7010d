/*
 * Binds the dialogbuttons layout: a LinearLayout root that also serves as the button bar and holds
 * a cancel button and an OK button. Callers get a holder from either inflate overload, or from
 * bind on an existing view. bind throws if either button is absent.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class DialogbuttonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateSliderButLayout;

  @NonNull
  public final Button dateSliderCancelButton;

  @NonNull
  public final Button dateSliderOkButton;

  private DialogbuttonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateSliderButLayout, @NonNull Button dateSliderCancelButton,
      @NonNull Button dateSliderOkButton) {
    this.rootView = rootView;
    this.dateSliderButLayout = dateSliderButLayout;
    this.dateSliderCancelButton = dateSliderCancelButton;
    this.dateSliderOkButton = dateSliderOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogbuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogbuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters. The manual addView means
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogbuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogbuttonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button-bar field is the root itself, so a root of another type throws
      // ClassCastException here, before any lookup.
      LinearLayout dateSliderButLayout = (LinearLayout) rootView;

      // id is set before each lookup. If the cancel button is found but the OK button is not, id
      // already holds R.id.dateSliderOkButton at the break, so the message names the OK button.
      Button dateSliderCancelButton = rootView.findViewById(id = R.id.dateSliderCancelButton);
      if (dateSliderCancelButton == null) {
        break missingId;
      }

      Button dateSliderOkButton = rootView.findViewById(id = R.id.dateSliderOkButton);
      if (dateSliderOkButton == null) {
        break missingId;
      }

      return new DialogbuttonsBinding((LinearLayout) rootView, dateSliderButLayout,
          dateSliderCancelButton, dateSliderOkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
