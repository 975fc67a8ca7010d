/*
 * Wraps the defaultdateslider layout, whose root is itself a SliderContainer, so this holder does
 * no child lookups. Inflated and existing views both go through bind, which only checks for null
 * and casts.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.dateslider.SliderContainer;

public final class DefaultdatesliderBinding implements ViewBinding {
  @NonNull
  private final SliderContainer rootView;

  @NonNull
  public final SliderContainer dateSliderContainer;

  private DefaultdatesliderBinding(@NonNull SliderContainer rootView,
      @NonNull SliderContainer dateSliderContainer) {
    this.rootView = rootView;
    this.dateSliderContainer = dateSliderContainer;
  }

  @Override
  @NonNull
  public SliderContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultdatesliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultdatesliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.defaultdateslider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultdatesliderBinding bind(@NonNull View rootView) {
    // The null check is explicit because nothing below would otherwise fail on a null root. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and getRoot return the same object. A root that is not a SliderContainer
    // throws ClassCastException here.
    SliderContainer dateSliderContainer = (SliderContainer) rootView;

    return new DefaultdatesliderBinding((SliderContainer) rootView, dateSliderContainer);
  }
}
