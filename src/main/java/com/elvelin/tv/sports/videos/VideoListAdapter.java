/*
 * Adapter showing each video as a row with its title and its thumbnail, which Picasso loads.
 */
package com.elvelin.tv.sports.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.model.Video;
import com.elvelin.tv.sports.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private Context context;
    private List<Video> listVideos;

	public VideoListAdapter(Context context, List<Video> listVideos)
	{
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
        this.listVideos = listVideos;
	}

	/**
	 * A null or empty list keeps the current one, but the view is still refreshed.
	 */
	public void updateList(List<Video> listVideos)
	{
		if (listVideos != null && !listVideos.isEmpty()) {
			this.listVideos = listVideos;
		}
		notifyDataSetChanged();
	}

	public List<Video> getListVideos() {
		return listVideos;
	}

	public int getCount()
	{
		if (listVideos== null) {
			return 0;
		}
		return listVideos.size();
	}

	public Object getItem(int position)
	{
		return listVideos.get(position);
	}

	public long getItemId(int position)
	{
		// Row ids are simply positions.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row view is inflated on every call.
		final View itemView = mInflater.inflate(R.layout.list_item_video, null);
		final ViewHolder holder = new ViewHolder();
		holder.title 			= itemView.findViewById(R.id.list_video_title);
		holder.imageView 		= itemView.findViewById(R.id.imageViewVideo);
        itemView.setTag(holder);
		if (listVideos.size() >= position) {
			// Titles can contain HTML and are rendered through Utils.setTextMaybeHtml.
			Utils.setTextMaybeHtml(holder.title,  listVideos.get(position).getTitle());

			// The thumbnail is requested only when a URL is present.
			if (listVideos.get(position).getThumbnail() != null) {
				Picasso.get().load(listVideos.get(position).getThumbnail()).into(holder.imageView);
			}
		}
		return itemView;
	}

	static class ViewHolder{
		TextView title;
		ImageView imageView;
	}	
}
