/*
 * Shows the web page whose address comes in the "link" argument, and switches to a full-screen
 * view when the page asks for one. The anonymous WebChromeClient moves the page-supplied view into
 * mCustomViewContainer and hides mContentView, and later reverses this. mCustomView and
 * mCustomViewCallback are the shared state: both are set while full-screen, and onStop and
 * onBackPressed read them too. The page is blanked on each pause and loaded again on each resume.
 */
package com.elvelin.tv.sports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.elvelin.tv.sports.R;

public class FragmentWebview extends Fragment {

    private Context mContext;
    private WebView mWebView;
    private FrameLayout mContentView;
    private FrameLayout mCustomViewContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Fills the whole container and centres the full-screen view inside it.
     */
    private FrameLayout.LayoutParams COVER_SCREEN_GRAVITY_CENTER = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser, null);
        mContext = getActivity();
        mContentView = view.findViewById(R.id.main_content);
        mWebView = view.findViewById(R.id.webView);
        mCustomViewContainer = view.findViewById(R.id.fullscreen_custom_content);
        WebChromeClient mWebChromeClient = new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // A second show request while one view is already up is refused by telling the
                // WebView at once that it is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomViewContainer.addView(view, COVER_SCREEN_GRAVITY_CENTER);
                mCustomView = view;
                mCustomViewCallback = callback;
                mContentView.setVisibility(View.GONE);
                mCustomViewContainer.setVisibility(View.VISIBLE);
                mCustomViewContainer.bringToFront();

            }

            @Override
            public void onHideCustomView() {
                if (mCustomView == null) {
                    return;
                }

                // Hide the custom view.
                mCustomView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                mCustomViewContainer.removeView(mCustomView);
                // Clearing the field returns to normal mode, so a later show request is accepted
                // and onStop and onBackPressed stop treating the fragment as full-screen.
                mCustomView = null;
                mCustomViewCallback.onCustomViewHidden();
                // Show the content view.
                mContentView.setVisibility(View.VISIBLE);
                mContentView.bringToFront();
            }

        };

        mWebView.setWebChromeClient(mWebChromeClient);
        WebSettings webSettings = mWebView.getSettings();
        // Scripts run in the page, and pages that declare no charset are decoded as UTF-8.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Loading a blank page replaces the current one, which stops its scripts and media
            // while the fragment is not visible.
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Blanking first and then loading the link means every resume starts the page afresh.
            // The arguments must be set, with a "link" string.
            mWebView.loadUrl("about:blank");
            mWebView.loadUrl(getArguments().getString("link"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Tells the WebView the custom view is gone, removes it and shows the content again.
        if (mCustomView != null) {
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
            mCustomViewContainer.removeView(mCustomView);
            mContentView.setVisibility(View.VISIBLE);
            mContentView.bringToFront();
            mCustomView = null;
        }
    }

    /**
     * While full-screen, back only notifies the WebView and leaves mCustomView set, so the layout
     * is restored only by onHideCustomView or onStop. Otherwise back finishes the whole activity.
     */
    public void onBackPressed() {
        if (mCustomView != null) {
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
        } else {
            getActivity().finish();
        }
    }
}
