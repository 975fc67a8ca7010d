/*
 * Keeps a cached list of football videos in sync with a remote MRSS feed and exposes the result
 * through static state. synchronization downloads the feed, turns each item into a Video with
 * parseData, and replaces the database contents through saveDatabase. getFromDatabase reads those
 * rows back as a sorted list. getMore appends a further page of feed items to a list the caller
 * already holds. needSynchronization uses lastUpdate to throttle refreshes, and currentVideo and
 * quality pass the chosen video and link index from the list screen to the player.
 */
package com.elvelin.tv.sports.service;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.elvelin.tv.sports.database.DataProvider;
import com.elvelin.tv.sports.model.Video;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpdateVideo {

	/**
	 * Set only after a sync that parsed at least one item; while it is null, needSynchronization
	 * returns true.
	 */
	public static Date lastUpdate;
    /**
     * Holds the list most recently built by getFromDatabase.
     */
    private static List<Video>  listVideo;
	private static int timeToUpdate 		= 1000 * 60 * 5; // 5 minutes
	
	/**
	 * Matches RSS-style pubDate text with a numeric zone offset; Locale.ENGLISH lets English day
	 * and month names parse whatever the device language is.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
	/**
	 * The video chosen on the list screen, read later by the player fragment.
	 */
	public static Video currentVideo;
	/**
	 * Index passed to Video.getHtmlLink to choose which link the player loads.
	 */
	public static int quality = 1;

	/**
	 * The comparison is strict: with lastUpdate at t, a call at t+300000 ms returns false and a
	 * call at t+300001 ms returns true.
	 */
	public static boolean needSynchronization(){
		Date dateNow = new Date();
		if (lastUpdate == null || dateNow.getTime() > lastUpdate.getTime() + timeToUpdate) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Reads only rows whose category is "Football", builds one Video per row, sorts the list in
	 * place and also stores it in listVideo.
	 */
	public static List<Video>  getFromDatabase(Context context) throws Exception{
		Log.i("tvsports", "Get Video from DB");
		String args[] = {"Football"};
		Cursor cursorVideo 	= context.getContentResolver().query(DataProvider.URI_VIDEO, DataProvider.projection_video, "category=?", args, null);
		listVideo	= new ArrayList<Video>();
		while(cursorVideo.moveToNext()){
			String title 	 = cursorVideo.getString(cursorVideo.getColumnIndex("title"));
			String description = cursorVideo.getString(cursorVideo.getColumnIndex("description"));
			// Dates are stored as epoch milliseconds, so the long is wrapped straight back into a
			// Date.
			Date date 		= new Date(cursorVideo.getLong(cursorVideo.getColumnIndex("date")));
			String thumbnail 	= cursorVideo.getString(cursorVideo.getColumnIndex("thumbnail"));

			String category 	= cursorVideo.getString(cursorVideo.getColumnIndex("category"));
			String link1 	= cursorVideo.getString(cursorVideo.getColumnIndex("link1"));
            String link2 	= cursorVideo.getString(cursorVideo.getColumnIndex("link2"));
            String link3 	= cursorVideo.getString(cursorVideo.getColumnIndex("link3"));
            String link4 	= cursorVideo.getString(cursorVideo.getColumnIndex("link4"));
            String link5 	= cursorVideo.getString(cursorVideo.getColumnIndex("link5"));
            String link6 	= cursorVideo.getString(cursorVideo.getColumnIndex("link6"));

			Video video = new Video(title, description, date, thumbnail, category, link1,link2, link3, link4, link5, link6);
			listVideo.add(video);
		}
		cursorVideo.close();

		// Uses Video's own compareTo, so the row order from the provider does not matter.
		Collections.sort(listVideo);
		return listVideo;
	}

	/**
	 * Converts each feed item element into a Video; a malformed pubDate raises ParseException and
	 * aborts the whole batch.
	 */
	private static ArrayList<Video> parseData(NodeList nodeElement) throws DOMException, ParseException{
		ArrayList<Video> list = new ArrayList<Video>();

		for (int i = 0; i < nodeElement.getLength(); i++) {
			Element element = (Element) nodeElement.item(i);

			Element titleElement = (Element) element.getElementsByTagName("title").item(0);
			String title = titleElement.getFirstChild().getNodeValue();
			// When the parser splits the text into several child nodes, their values are appended
			// in order so the full title is kept.
			if (titleElement.getChildNodes().getLength() > 1) {
				Node node = titleElement.getFirstChild().getNextSibling();
				while (node != null) {
					title += node.getNodeValue();
					node = node.getNextSibling();
				}
			}

			Element descriptionElement = (Element) element.getElementsByTagName("description").item(0);
			String description = descriptionElement.getFirstChild().getNodeValue();
			// Same joining of split text nodes as for the title.
			if (descriptionElement.getChildNodes().getLength() > 1) {
				Node node = descriptionElement.getFirstChild().getNextSibling();
				while (node != null) {
					description += node.getNodeValue();					
					node = node.getNextSibling();
				}
			}

			Element dateElement = (Element) element.getElementsByTagName("pubDate").item(0);
			Date date = null;
			// The date stays null when pubDate is absent, has no child node, or is empty.
			if (dateElement != null 
					&& dateElement.getFirstChild() != null) {
				if (!dateElement.getFirstChild().getNodeValue().equals("")) {
					// The Z pattern accepts only numeric offsets, so the zone name is rewritten
					// first; "... 20:00:00 BST" becomes "... 20:00:00 +0100".
					String dateToParse = dateElement.getFirstChild().getNodeValue().replaceAll("BST","+0100");
					date = sdf.parse(dateToParse);
				}
			}

			// Takes the second media:thumbnail element (index 1), not the first.
			Element imageElement = (Element) element.getElementsByTagName("media:thumbnail").item(1);
			String thumbnail = imageElement.getAttribute("url");

			// Links are filled by position among the media:content elements; an item with three of
			// them gives link4 to link6 as null.
			Element videoLink1 = (Element) element.getElementsByTagName("media:content").item(0);
			String link1 = videoLink1 != null ? videoLink1.getAttribute("url") : null;
			Element videoLink2 = (Element) element.getElementsByTagName("media:content").item(1);
			String link2 = videoLink2 != null ? videoLink2.getAttribute("url") : null;
			Element videoLink3 = (Element) element.getElementsByTagName("media:content").item(2);
			String link3 = videoLink3 != null ? videoLink3.getAttribute("url") : null;
			Element videoLink4 = (Element) element.getElementsByTagName("media:content").item(3);
			String link4 = videoLink4 != null ? videoLink4.getAttribute("url") : null;
			Element videoLink5 = (Element) element.getElementsByTagName("media:content").item(4);
			String link5 = videoLink5 != null ? videoLink5.getAttribute("url") : null;
			Element videoLink6 = (Element) element.getElementsByTagName("media:content").item(5);
			String link6 = null;
			if (videoLink6 != null) {
				link6 = videoLink6.getAttribute("url");
			}

			// Category is fixed so the rows match the filter used in getFromDatabase.
			Video video = new Video(title, description, date, thumbnail, "Football", link1, link2, link3, link4, link5, link6);
			list.add(video);
		}

		return list;
	}



	public static void synchronization(Context context) throws Exception{
		ArrayList<Video> data 	    = new ArrayList<Video>();

		URL url = new URL("http://xml.eplayer.performgroup.com/eplayer/mrss/YOUR_PARTNER_KEY/YOUR_FEED_ID");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // On any other status nothing is parsed, data stays empty, and both the database and
        // lastUpdate are left unchanged.
        if(connection.getResponseCode() == 200){
            InputStream responseStream = connection.getInputStream();
    		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(responseStream);
    		Element root = document.getDocumentElement();
    		NodeList nodeElement = root.getElementsByTagName("item");

    		if (nodeElement.getLength() > 0) {
    			data.addAll(parseData(nodeElement));
    		}
        }else{
    		Log.i("tvsports", "No connexion");
        }
        // An empty result never wipes the cache, because saveDatabase deletes every row before
        // inserting.
        if (data.size() > 0) {
			lastUpdate = new Date();
			saveDatabase(context, data);
		}
	}

	/**
	 * Adds the parsed items to the caller's list in place and returns that same list; they are
	 * neither saved to the database nor sorted.
	 */
	public static List<Video> getMore(Context context,  List<Video> list) throws Exception {
		// The path suffix is built from the current size, so a list of 20 videos requests
		// ".../27-200".
		String url = "http://xml.eplayer.performgroup.com/eplayer/mrss/YOUR_PARTNER_KEY/YOUR_FEED_ID/" + (list.size() + 7) + "-200";
		URL urlObj = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
		if (connection.getResponseCode() == 200) {
			InputStream responseStream = connection.getInputStream();
    		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(responseStream);
    		Element root = document.getDocumentElement();
    		NodeList nodeElement = root.getElementsByTagName("item");

    		if (nodeElement.getLength() > 0) {
    			list.addAll(parseData(nodeElement));
    		}
		}else{
			Log.i("tvsports", "No connexion");
		}
		return list;
	}
	
    /**
     * Deletes every video row, then inserts one row per video in list order, so the table ends up
     * holding only this list.
     */
    public static void saveDatabase(Context context, List<Video> list) throws Exception{
		Log.i("tvsports", "Save Video in the DB");
    	context.getContentResolver().delete(DataProvider.URI_VIDEO, null, null);
    	for (Video video : list) {
    		context.getContentResolver().insert(DataProvider.URI_VIDEO, DataProvider.addVideo(video));
    	}
    }

	public static void setCurrentVideo(Video currentVideo) {
		UpdateVideo.currentVideo = currentVideo;
	}

}
