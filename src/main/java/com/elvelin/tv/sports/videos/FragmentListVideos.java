/*
 * A list fragment showing cached videos from the database, refreshed from the feed once the host
 * activity exists. Synchronize downloads the feed into the database and reloads the adapter.
 * Scrolling to the end starts GetMoreVideos, which appends another page. The isAddingMore flag,
 * set by both tasks, stops a scroll from starting a load while another is running. Both tasks
 * switch the host's refresh indicator on and off. A click stores the video in
 * UpdateVideo.currentVideo and opens VideoActivity.
 */
package com.elvelin.tv.sports.videos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.ListFragment;

import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.VideoActivity;
import com.elvelin.tv.sports.model.Video;
import com.elvelin.tv.sports.service.UpdateVideo;
import com.elvelin.tv.sports.utils.AsyncTaskNetwork;

import java.util.Date;
import java.util.List;

public class FragmentListVideos extends ListFragment  implements AbsListView.OnScrollListener{

	private Context context;
	private VideoListAdapter videoListAdapter;

	private boolean isAddingMore			= false;
	public boolean lastRefreshState			= false;
	/**
	 * Time of the last load-more attempt, used to space attempts at least 4 seconds apart.
	 */
	private Date lastDateAddingMore;

	private String category;
	
	private int totalItem;

    /**
     * Fills the adapter from the database straight away, so cached videos appear before any
     * network sync completes.
     */
    public static FragmentListVideos newInstance(Context context, String category) {
    	FragmentListVideos fragment = new FragmentListVideos();
    	fragment.category 			= category;
    	if (fragment.videoListAdapter == null) {
			try {
				fragment.videoListAdapter = new VideoListAdapter(context, UpdateVideo.getFromDatabase(context));
				fragment.setListAdapter(fragment.videoListAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return fragment;
    }

    /**
     * Rebuilds the adapter from the database; getListView requires the fragment's view to exist.
     */
    public void updateList(){
    	try {
			videoListAdapter = new VideoListAdapter(context, UpdateVideo.getFromDatabase(context));
			this.setListAdapter(videoListAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
        this.getListView().setFooterDividersEnabled(false);
    }

    @Override
	public void onResume() {
		// An adapter is built here only when none exists yet.
		if (videoListAdapter == null) {
			try {
				videoListAdapter = new VideoListAdapter(context, UpdateVideo.getFromDatabase(context));
				this.setListAdapter(videoListAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
	        this.getListView().setFooterDividersEnabled(false);
		}
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The context must be assigned before sync, because both tasks and
		// setRefreshActionItemState use it.
		context 				= this.getActivity();
        this.getListView().setBackgroundColor(Color.TRANSPARENT);
        this.getListView().setCacheColorHint(Color.TRANSPARENT);
        this.getListView().setOnScrollListener(this);
        sync();
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
   		// The position indexes the adapter's list directly.
   		UpdateVideo.setCurrentVideo(videoListAdapter.getListVideos().get(position));
   		startActivity(new Intent(context, VideoActivity.class));
    	getActivity().overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
    }

    @Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Load more videos once the end of the list is reached, at most every 4 seconds
		if (!lastRefreshState) {
			if (totalItemCount > 5) {
				if (isAddingMore == false) {
					// With 20 items in total, 15 as the first visible position and 5 visible, 15 +
					// 5 >= 20 triggers a load.
					if((firstVisibleItem + visibleItemCount) >= totalItemCount){
						Date nowDate = new Date();
						if (lastDateAddingMore == null || nowDate.getTime() - lastDateAddingMore.getTime() > 4000) {
							lastDateAddingMore = nowDate;
							// Total item count recorded at the moment the load starts.
							totalItem = totalItemCount;
							Toast.makeText(context, R.string.add_more_videos, Toast.LENGTH_SHORT).show();
							try {
								new GetMoreVideos().execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Refreshes the database from the feed, then reloads the list from it.
	 */
	private class Synchronize extends AsyncTaskNetwork<Void, Void, Boolean>
	{
		private List<Video> list;
		@Override
		protected void onPreExecute()
		{
			setRefreshActionItemState(true);
			// Blocks scroll-triggered loads while the sync runs.
			isAddingMore = true;
		}
		@Override
		protected Boolean doInBackground(Void... params)
		{
			// Lowers the priority of the thread running this step.
			Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
			try {
				UpdateVideo.synchronization(context);
				// Reached only after synchronization succeeds, so list stays null on failure.
				list = UpdateVideo.getFromDatabase(context);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean result)
		{
			if (!result) {
				Toast.makeText(context, "Erreur de synchronisation", Toast.LENGTH_SHORT).show();
			}
			// The adapter keeps its current list when the reloaded one is empty.
			if (list != null) {
				videoListAdapter.updateList(list);			}
			setRefreshActionItemState(false);
			isAddingMore = false;
		}
	}
	
	public void sync() {
		new Synchronize().execute();
		
	}

	/**
	 * Fetches the next page and appends it to the adapter's own list.
	 */
	private class GetMoreVideos extends AsyncTaskNetwork<Void, Void, Boolean>
	{
		private List<Video> list;
		@Override
		protected void onPreExecute()
		{
			setRefreshActionItemState(true);
			isAddingMore = true;
		}
		@Override
		protected Boolean doInBackground(Void... params)
		{
			Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
			try {
				// getMore adds to the same list object the adapter holds.
				list = UpdateVideo.getMore(context, videoListAdapter.getListVideos());
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean result)
		{
			if (!result) {
				Toast.makeText(context, "Erreur de synchronisation", Toast.LENGTH_SHORT).show();
			}
			// On failure list is null; updateList then keeps the old list and only refreshes the
			// view.
			videoListAdapter.updateList(list);
			setRefreshActionItemState(false);
			isAddingMore = false;
		}
	}
	
	/**
	 * The cast requires the host activity to be MainActivity.
	 */
	public void setRefreshActionItemState(Boolean refreshing) {
		((MainActivity) context).setRefreshActionItemState(refreshing);
    }

}
