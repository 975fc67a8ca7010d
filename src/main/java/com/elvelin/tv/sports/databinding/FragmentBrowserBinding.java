/*
 * Binds the fragment_browser layout: a FrameLayout root, a main_content FrameLayout and a WebView
 * found beneath the root. The root is also exposed as fullscreenCustomContent, so that field and
 * getRoot return the same object. bind resolves main_content and then webView, and throws on the
 * first one missing.
 */
package com.elvelin.tv.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvelin.tv.sports.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullscreenCustomContent;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final WebView webView;

  private FragmentBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullscreenCustomContent, @NonNull FrameLayout mainContent,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fullscreenCustomContent = fullscreenCustomContent;
    this.mainContent = mainContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView afterwards does, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException even
      // when both children exist.
      FrameLayout fullscreenCustomContent = (FrameLayout) rootView;

      FrameLayout mainContent = rootView.findViewById(id = R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      // If main_content is present but webView is not, id now holds R.id.webView and the thrown
      // message names webView.
      WebView webView = rootView.findViewById(id = R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBrowserBinding((FrameLayout) rootView, fullscreenCustomContent, mainContent,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
