/*
 * Holds the views of the parameters layout: three TextViews, two RelativeLayout rows, two
 * CheckBoxes, and the LinearLayout root, which is also exposed as parametersLayout. inflate
 * creates the tree and calls bind, which looks up seven IDs in sequence. bind throws with the name
 * of the first one missing, and otherwise stores every view in a final field. The IDs notifOnOff
 * and rebroadcastOnOff are camel case while the others use underscores, so their R.id names differ
 * in style.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class ParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favChannels;

  @NonNull
  public final TextView favConfidentialityRules;

  @NonNull
  public final TextView favSports;

  @NonNull
  public final RelativeLayout layoutNotifs;

  @NonNull
  public final RelativeLayout layoutRebroadcast;

  @NonNull
  public final CheckBox notifOnOff;

  /**
   * Not an ID lookup: bind casts the root, so this is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout parametersLayout;

  @NonNull
  public final CheckBox rebroadcastOnOff;

  private ParametersBinding(@NonNull LinearLayout rootView, @NonNull TextView favChannels,
      @NonNull TextView favConfidentialityRules, @NonNull TextView favSports,
      @NonNull RelativeLayout layoutNotifs, @NonNull RelativeLayout layoutRebroadcast,
      @NonNull CheckBox notifOnOff, @NonNull LinearLayout parametersLayout,
      @NonNull CheckBox rebroadcastOnOff) {
    this.rootView = rootView;
    this.favChannels = favChannels;
    this.favConfidentialityRules = favConfidentialityRules;
    this.favSports = favSports;
    this.layoutNotifs = layoutNotifs;
    this.layoutRebroadcast = layoutRebroadcast;
    this.notifOnOff = notifOnOff;
    this.parametersLayout = parametersLayout;
    this.rebroadcastOnOff = rebroadcastOnOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; when attachToParent is true, the parent, which then must
    // be non-null, receives the view through addView.
    View root = inflater.inflate(R.layout.parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.fav_channels;
      TextView favChannels = rootView.findViewById(id);
      if (favChannels == null) {
        break missingId;
      }

      id = R.id.fav_confidentiality_rules;
      TextView favConfidentialityRules = rootView.findViewById(id);
      if (favConfidentialityRules == null) {
        break missingId;
      }

      id = R.id.fav_sports;
      TextView favSports = rootView.findViewById(id);
      if (favSports == null) {
        break missingId;
      }

      id = R.id.layout_notifs;
      RelativeLayout layoutNotifs = rootView.findViewById(id);
      if (layoutNotifs == null) {
        break missingId;
      }

      id = R.id.layout_rebroadcast;
      RelativeLayout layoutRebroadcast = rootView.findViewById(id);
      if (layoutRebroadcast == null) {
        break missingId;
      }

      // Typed as CheckBox; a view with this ID of another class throws ClassCastException instead
      // of reaching the null check.
      id = R.id.notifOnOff;
      CheckBox notifOnOff = rootView.findViewById(id);
      if (notifOnOff == null) {
        break missingId;
      }

      // This cast runs before the rebroadcastOnOff lookup and leaves id untouched. A root that is
      // not a LinearLayout therefore throws ClassCastException even if rebroadcastOnOff is also
      // missing. A LinearLayout root without that view still reports rebroadcastOnOff.
      LinearLayout parametersLayout = (LinearLayout) rootView;

      id = R.id.rebroadcastOnOff;
      CheckBox rebroadcastOnOff = rootView.findViewById(id);
      if (rebroadcastOnOff == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside parametersLayout, giving the constructor
      // two references to one view.
      return new ParametersBinding((LinearLayout) rootView, favChannels, favConfidentialityRules,
          favSports, layoutNotifs, layoutRebroadcast, notifOnOff, parametersLayout, rebroadcastOnOff);
    }
    // id names the lookup that returned null; getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
