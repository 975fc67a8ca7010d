/*
 * Gives typed access to the views of the main layout: a LinearLayout root containing an ad banner,
 * a DrawerLayout, a fragment container, a content area and a set of TextViews for menu entries and
 * other options. inflate builds the tree and passes its root to bind, which looks up 24 IDs one
 * after another in a fixed order. It stops at the first one not found and throws with its resource
 * name. When all are present, the private constructor stores them in final public fields, so a
 * binding is either complete or never created.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;
import com.google.android.gms.ads.AdView;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The banner view from the Google Mobile Ads library, found by the ID adView; bind checks it
   * first, so a layout without it fails before any other lookup.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView calendar;

  @NonNull
  public final RelativeLayout content;

  /**
   * Found by the ID drawer_layout below the LinearLayout root, not the root itself; findViewById
   * searches the whole subtree, so nested views are reached from the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView favoriteChannel;

  @NonNull
  public final TextView favoriteSports;

  /**
   * Found by the ID fragment_container; a FrameLayout, distinct from the RelativeLayout held in
   * content.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Each menu field from here through menuWinter is a plain TextView bound to a menu_ ID of the
   * same stem, for example menuFormule1 to menu_formule1.
   */
  @NonNull
  public final TextView menuAllSport;

  @NonNull
  public final TextView menuAuto;

  @NonNull
  public final TextView menuBasket;

  @NonNull
  public final TextView menuBoxe;

  @NonNull
  public final TextView menuCycle;

  @NonNull
  public final TextView menuFoot;

  @NonNull
  public final TextView menuFormule1;

  @NonNull
  public final TextView menuGolf;

  @NonNull
  public final TextView menuHand;

  @NonNull
  public final TextView menuMoto;

  @NonNull
  public final TextView menuRugby;

  @NonNull
  public final TextView menuTennis;

  @NonNull
  public final TextView menuVolley;

  @NonNull
  public final TextView menuWinter;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView parameters;

  @NonNull
  public final TextView thisEvening;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView calendar, @NonNull RelativeLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView favoriteChannel,
      @NonNull TextView favoriteSports, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView menuAllSport, @NonNull TextView menuAuto, @NonNull TextView menuBasket,
      @NonNull TextView menuBoxe, @NonNull TextView menuCycle, @NonNull TextView menuFoot,
      @NonNull TextView menuFormule1, @NonNull TextView menuGolf, @NonNull TextView menuHand,
      @NonNull TextView menuMoto, @NonNull TextView menuRugby, @NonNull TextView menuTennis,
      @NonNull TextView menuVolley, @NonNull TextView menuWinter, @NonNull TextView now,
      @NonNull TextView parameters, @NonNull TextView thisEvening) {
    this.rootView = rootView;
    this.adView = adView;
    this.calendar = calendar;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.favoriteChannel = favoriteChannel;
    this.favoriteSports = favoriteSports;
    this.fragmentContainer = fragmentContainer;
    this.menuAllSport = menuAllSport;
    this.menuAuto = menuAuto;
    this.menuBasket = menuBasket;
    this.menuBoxe = menuBoxe;
    this.menuCycle = menuCycle;
    this.menuFoot = menuFoot;
    this.menuFormule1 = menuFormule1;
    this.menuGolf = menuGolf;
    this.menuHand = menuHand;
    this.menuMoto = menuMoto;
    this.menuRugby = menuRugby;
    this.menuTennis = menuTennis;
    this.menuVolley = menuVolley;
    this.menuWinter = menuWinter;
    this.now = now;
    this.parameters = parameters;
    this.thisEvening = thisEvening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so the
    // inflated view, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // The lookups run in the same order as the constructor parameters. If several views are
    // missing, only the first in this order is reported. For example, with menu_golf and now both
    // absent the message names menu_golf, and only after that is fixed would it name now.
    missingId: {
      id = R.id.adView;
      // The generic findViewById casts to the declared type, so a view with this ID of another
      // class throws ClassCastException here rather than reaching the null check.
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.calendar;
      TextView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.favorite_channel;
      TextView favoriteChannel = rootView.findViewById(id);
      if (favoriteChannel == null) {
        break missingId;
      }

      id = R.id.favorite_sports;
      TextView favoriteSports = rootView.findViewById(id);
      if (favoriteSports == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.menu_all_sport;
      TextView menuAllSport = rootView.findViewById(id);
      if (menuAllSport == null) {
        break missingId;
      }

      id = R.id.menu_auto;
      TextView menuAuto = rootView.findViewById(id);
      if (menuAuto == null) {
        break missingId;
      }

      id = R.id.menu_basket;
      TextView menuBasket = rootView.findViewById(id);
      if (menuBasket == null) {
        break missingId;
      }

      id = R.id.menu_boxe;
      TextView menuBoxe = rootView.findViewById(id);
      if (menuBoxe == null) {
        break missingId;
      }

      id = R.id.menu_cycle;
      TextView menuCycle = rootView.findViewById(id);
      if (menuCycle == null) {
        break missingId;
      }

      id = R.id.menu_foot;
      TextView menuFoot = rootView.findViewById(id);
      if (menuFoot == null) {
        break missingId;
      }

      id = R.id.menu_formule1;
      TextView menuFormule1 = rootView.findViewById(id);
      if (menuFormule1 == null) {
        break missingId;
      }

      id = R.id.menu_golf;
      TextView menuGolf = rootView.findViewById(id);
      if (menuGolf == null) {
        break missingId;
      }

      id = R.id.menu_hand;
      TextView menuHand = rootView.findViewById(id);
      if (menuHand == null) {
        break missingId;
      }

      id = R.id.menu_moto;
      TextView menuMoto = rootView.findViewById(id);
      if (menuMoto == null) {
        break missingId;
      }

      id = R.id.menu_rugby;
      TextView menuRugby = rootView.findViewById(id);
      if (menuRugby == null) {
        break missingId;
      }

      id = R.id.menu_tennis;
      TextView menuTennis = rootView.findViewById(id);
      if (menuTennis == null) {
        break missingId;
      }

      id = R.id.menu_volley;
      TextView menuVolley = rootView.findViewById(id);
      if (menuVolley == null) {
        break missingId;
      }

      id = R.id.menu_winter;
      TextView menuWinter = rootView.findViewById(id);
      if (menuWinter == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = rootView.findViewById(id);
      if (now == null) {
        break missingId;
      }

      id = R.id.parameters;
      TextView parameters = rootView.findViewById(id);
      if (parameters == null) {
        break missingId;
      }

      id = R.id.this_evening;
      TextView thisEvening = rootView.findViewById(id);
      if (thisEvening == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the root must also be a LinearLayout or this
      // cast throws.
      return new MainBinding((LinearLayout) rootView, adView, calendar, content, drawerLayout,
          favoriteChannel, favoriteSports, fragmentContainer, menuAllSport, menuAuto, menuBasket,
          menuBoxe, menuCycle, menuFoot, menuFormule1, menuGolf, menuHand, menuMoto, menuRugby,
          menuTennis, menuVolley, menuWinter, now, parameters, thisEvening);
    }
    // id still holds the ID whose lookup returned null, since each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
