/*
 * Plays UpdateVideo.currentVideo in a VideoView with media controls, loading the link chosen by
 * UpdateVideo.quality. Below the player it shows the title, with the date as a weekday
 * abbreviation and 24-hour time, and the description. Both text views are hidden in landscape.
 * VideoActivity's refresh indicator stays on from the start of loading until the player reports it
 * is prepared. Without a current video the host activity is finished.
 */
package com.elvelin.tv.sports.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.VideoActivity;
import com.elvelin.tv.sports.service.UpdateVideo;

import java.text.SimpleDateFormat;

public class FragmentVideo extends Fragment {

	private Context context;
	private View mContentView;
	private VideoView mVideoView;
	private TextView tvTitle;
	private TextView tvDescription;

	/**
	 * Pattern "EE HH:mm" gives a weekday abbreviation followed by the hour and minutes.
	 */
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE HH:mm");
	ProgressDialog progDailog;


	@Override
	public void onResume()
	{
		super.onResume();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fragment_video, null);
		
		tvTitle 						= mContentView.findViewById(R.id.videoTitle);
		tvDescription 					= mContentView.findViewById(R.id.videoDescription);
		mVideoView 						= mContentView.findViewById(R.id.videoView);
		context = getActivity();
		// Finishing here returns early, so nothing below runs without a video.
		if (UpdateVideo.currentVideo == null) {
			getActivity().finish();
			return mContentView;
		}
		
		mVideoView.setVideoPath(UpdateVideo.currentVideo.getHtmlLink(UpdateVideo.quality));
		MediaController mMediaController = new MediaController(getActivity());
		mMediaController.setMediaPlayer(mVideoView);
		mMediaController.setAnchorView(mVideoView);
		mVideoView.setMediaController(mMediaController);
		if (getActivity() instanceof VideoActivity) {
			// Hands the controller to VideoActivity only when that is the host.
			VideoActivity.setmMedia(mMediaController);
		}
		
		mVideoView.requestFocus();
		mVideoView.start();

		if (tvTitle != null) {
			tvTitle.setText(UpdateVideo.currentVideo.getTitle() + " (" + simpleDateFormat.format(UpdateVideo.currentVideo.getDate()) +")");
			tvDescription.setText(UpdateVideo.currentVideo.getDescription());
		}
		// Turned off in onPrepared once the stream is ready to play.
		setRefreshActionItemState(true);
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				setRefreshActionItemState(false);
			}
		});
		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Uses the context and text views set in onCreateView, which runs before this callback.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			tvTitle.setVisibility(View.GONE);
			tvDescription.setVisibility(View.GONE);
		}
	}

	/**
	 * The cast requires the host activity to be VideoActivity.
	 */
	public void setRefreshActionItemState(Boolean refreshing) {
		((VideoActivity) context).setRefreshActionItemState(refreshing);
    }
	
    @Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Reloads the player from the start with the link for the current quality; it does nothing
	 * before onCreateView has run.
	 */
	public void startVideo() {
		if (mVideoView != null) {
			mVideoView.setVideoPath(UpdateVideo.currentVideo.getHtmlLink(UpdateVideo.quality));
			mVideoView.requestFocus();
			mVideoView.start();
		}
	}

	/**
	 * Shows the title and description in portrait and hides them otherwise.
	 */
	public void changeOrientation(boolean portrait) {
		if (portrait) {
			tvTitle.setVisibility(View.VISIBLE);
			tvDescription.setVisibility(View.VISIBLE);
		}else{
			tvTitle.setVisibility(View.GONE);
			tvDescription.setVisibility(View.GONE);
		}
	}

}
