/*
 * Hosts a FragmentVideo under a toolbar action bar and passes user actions to it. onCreate
 * requests the progress window feature, hides the progress indicator and calls initializeUI, which
 * adds a new fragment or picks up the restored one. A quality menu sets UpdateVideo.quality and
 * restarts the video. Configuration changes pass the new orientation to the fragment. In
 * landscape, a touch toggles the action bar together with a MediaController that other code stores
 * in a static field. The home button finishes with a slide animation.
 */
package com.elvelin.tv.sports;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elvelin.tv.sports.service.UpdateVideo;
import com.elvelin.tv.sports.videos.FragmentVideo;

public class VideoActivity extends AppCompatActivity {
	/**
	 * Set in initializeUI on both the new and the restored path. The menu and orientation handlers
	 * act only when it is a FragmentVideo.
	 */
	protected Fragment fragment;
	private Toolbar toolbar;
	/**
	 * Static, so it is shared by every instance and survives activity recreation. It may be null,
	 * which the touch handler checks before each use.
	 */
	private static MediaController mMedia;
	
	/**
	 * Saved in onCreateOptionsMenu so setRefreshActionItemState can reach the items later; it
	 * stays null until the menu is created.
	 */
	private Menu menu;
	
	public void initializeUI(Bundle savedInstanceState) {	
			setContentView(R.layout.video_activity);
			
			toolbar = findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			
			ActionBar actionBar = getSupportActionBar();
			// After setSupportActionBar the support action bar is the toolbar, so it is present
			// for these calls.
			actionBar.setDisplayHomeAsUpEnabled(Boolean.TRUE);
			actionBar.setDisplayShowTitleEnabled(Boolean.TRUE);
	        actionBar.setTitle(getResources().getString(R.string.app_name));
			
			// However, if we're being restored from a previous state, then we
			// don't need to do anything and should return or else we could end
			// up with overlapping fragments.
			if (findViewById(R.id.fragment_container) != null && savedInstanceState != null) {
				// The restored fragment is kept, so the handlers below still reach it.
				fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
				// Skips the add below, which would stack a second fragment over the one the
				// fragment manager restored.
				return;
			}			
			
			// Create a new Fragment to be placed in the activity layout
			fragment = new FragmentVideo();
		
			// Add the fragment to the 'fragment_container' FrameLayout
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	      // Allows us to use the Indeterminate ProgressBar
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);   
    
        // The window feature is requested before this call and before setContentView in
        // initializeUI, because window features can only be requested before any content is set.
        super.onCreate(savedInstanceState);
        
        // Initializing
		setProgressBar(Boolean.FALSE);
        initializeUI(savedInstanceState);
	}
	
	public void setProgressBar(Boolean state) {
		// Showing the indeterminate ProgressBar
		this.setProgressBarIndeterminateVisibility(state);
		// Sets both the framework and the support versions of the indeterminate indicator, so
		// whichever one the window shows follows the state.
		this.setSupportProgressBarIndeterminateVisibility(state);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	// To finish the Activity with animation
	public void finishActivity() {
		finish();
		// Called right after finish() so the left-to-right animation replaces the default exit
		// transition.
		overridePendingTransition(R.anim.left_to_right_in, R.anim.left_to_right_out);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	public static MediaController getmMedia() {
		// Other code reads and sets the controller through these static accessors; this activity
		// itself only reads it in onTouchEvent.
		return mMedia;
	}

	public static void setmMedia(MediaController mMedia) {
		VideoActivity.mMedia = mMedia;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN acts, so each tap toggles once, not once per move or up event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

		    // In landscape each tap flips the action bar, and the media controller follows it:
		    // hidden bar means an invisible controller, shown bar a visible one.
		    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			    if (getSupportActionBar().isShowing()) {
			        getSupportActionBar().hide();
			        if (mMedia != null) {
			        	mMedia.setVisibility(View.INVISIBLE);
			        }
			    } else {			
			        getSupportActionBar().show();
			        if (mMedia != null) {
			        	mMedia.setVisibility(View.VISIBLE);			        	
			        }
			    }
		    } else {
		    	// In portrait a tap only brings back a bar hidden earlier in landscape and never
		    	// hides it.
		    	if (!getSupportActionBar().isShowing()) {
		    		getSupportActionBar().show();		        		    	
		    	}
		    }
		}
		// Returns true for every event, marking all touches that reach the activity as consumed.
		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Video quality choices
	    menu.add(0, 1, 1, "384p");
	    menu.add(0, 2, 2, "480p");
	    menu.add(0, 3, 3, "640p");
	    menu.add(0, 4, 4, "768p");
	    menu.add(0, 5, 5, "768p +");
	    menu.add(0, 6, 6, "1024p");
	    
	    // The item ids 1–6 added above are the cases matched in onOptionsItemSelected.
	    this.menu = menu;
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Ids 1–6 map directly to UpdateVideo.quality 1–6, then restart playback. For example,
	    // choosing "480p", id 2, sets quality 2 and calls startVideo.
	    switch (item.getItemId()) {
	    	case 1:
	    		UpdateVideo.quality = 1;
	    		if (fragment != null && fragment instanceof FragmentVideo) {
	    			((FragmentVideo) fragment).startVideo();
	    		}
	    		return true;
	    		
	    	case 2:
	    		UpdateVideo.quality = 2;
	    		if (fragment != null && fragment instanceof FragmentVideo) {
	    			((FragmentVideo) fragment).startVideo();
	    		}
	    		return true;
	    		
	    	case 3:
	    		UpdateVideo.quality = 3;
	    		if (fragment != null && fragment instanceof FragmentVideo) {
	    			((FragmentVideo) fragment).startVideo();
	    		}
	    		return true;
	    		
	    	case 4:
	    		UpdateVideo.quality = 4;
	    		if (fragment != null && fragment instanceof FragmentVideo) {
	    			((FragmentVideo) fragment).startVideo();
	    		}
	    		return true;
	    	case 5:
	    		UpdateVideo.quality = 5;
	    		if (fragment != null && fragment instanceof FragmentVideo) {
	    			((FragmentVideo) fragment).startVideo();
	    		}
	    		return true;
	    	case 6:
	    		UpdateVideo.quality = 6;
	    		if (fragment != null && fragment instanceof FragmentVideo) {
	    			((FragmentVideo) fragment).startVideo();
	    		}
	    		return true;
	    		
	        // The toolbar's up arrow finishes with the custom animation instead of the default
	        // navigation.
	        case android.R.id.home:
	        	finishActivity();
	            return true;
	    	    
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	// To change the state of the ActionBar item
	public void setRefreshActionItemState(Boolean state) {
		if (menu != null) {
			// findItem returns null when the menu has no item with that id, and the check covers
			// that. The item is hidden while state is true and shown when it is false.
			MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
			if (refreshItem != null) {
				refreshItem.setVisible(!state);
			}
		}
		// Hide progress bar when state = false => !state
		setProgressBar(state);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);

	    // Only portrait counts as true; landscape and undefined orientations are passed as false.
	    boolean orientationPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
	    
	    if (fragment != null && fragment instanceof FragmentVideo) {
			((FragmentVideo) fragment).changeOrientation(orientationPortrait);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
