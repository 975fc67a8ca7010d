/*
 * Binds the dialogtitle layout, a LinearLayout root holding a single title TextView. Both inflate
 * overloads go through bind, which looks the text view up by id and throws if it is absent.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class DialogtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateSliderTitleText;

  private DialogtitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateSliderTitleText) {
    this.rootView = rootView;
    this.dateSliderTitleText = dateSliderTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. The addView that follows does it instead
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView dateSliderTitleText = rootView.findViewById(id = R.id.dateSliderTitleText);
      if (dateSliderTitleText == null) {
        break missingId;
      }

      return new DialogtitleBinding((LinearLayout) rootView, dateSliderTitleText);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // reads "Missing required view with ID: <package>:id/dateSliderTitleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
