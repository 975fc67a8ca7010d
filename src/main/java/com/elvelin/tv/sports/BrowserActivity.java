/*
 * Displays the web page named by the "link" extra in a WebView, keeps followed links inside it and
 * shows an indeterminate progress indicator while pages load. The page reloads from the current
 * intent on each resume, and onNewIntent swaps in the new intent first, so a reused activity shows
 * the latest link. Leaving through back or the up button finishes normally unless "article_type"
 * was "notification", in which case MainActivity is started with CLEAR_TOP before finishing.
 */
package com.elvelin.tv.sports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BrowserActivity extends AppCompatActivity {
	
	private WebView webView;
	private Toolbar toolbar;
	private Boolean fromNotification = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState); 		
		setContentView(R.layout.browser);
		
		toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(Boolean.TRUE);
        actionBar.setDisplayShowTitleEnabled(Boolean.TRUE);
        actionBar.setTitle(getResources().getString(R.string.app_name));
      		
		webView = this.findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        
		// This assumes the launching intent carries extras with "link", because getExtras returns
		// null when there are none.
		webView.loadUrl(getIntent().getExtras().getString("link"));
		webView.setWebViewClient(new MyWebViewClient());
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		
		String isFromActivity = getIntent().getExtras().getString("article_type");
		if (isFromActivity != null && isFromActivity.equals("notification")) {
			fromNotification = true;
		}
		
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        setIntent(intent);
    }
	
	@Override
	protected void onResume() {
		super.onResume();		
		
		if (webView != null) {
			webView.clearView();
			webView.loadUrl(getIntent().getExtras().getString("link"));
		}
	}
	    
	public void setProgressBar(Boolean value) {
		setProgressBarIndeterminateVisibility(value);
        setSupportProgressBarIndeterminateVisibility(value);	
	}
	
    public void onBackPressed() {
    	// The default back handling runs first, then finishActivity applies the
    	// notification-specific return to MainActivity.
    	super.onBackPressed();  
    	back();
    }
	
    private void back() {    	
    	finishActivity();
    }
    
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	// Returning true stops the WebView from loading the url itself, so it is loaded here
        	// in the same view, with the indicator on until onPageFinished.
        	setProgressBar(Boolean.TRUE);
            view.loadUrl(url);
            return true;
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            setProgressBar(Boolean.FALSE);
        }
    }
    
	public void finishActivity() {
		if (!fromNotification) {
			finish();
			overridePendingTransition (R.anim.left_to_right_in, R.anim.left_to_right_out);
		}
		else {
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP closes any activities above an existing MainActivity in the task, so the
			// back stack does not grow.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition (R.anim.left_to_right_in, R.anim.left_to_right_out);
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	finishActivity();
	    }
	    // Every item is reported as handled, not only home.
	    return true;
	}
	
}
