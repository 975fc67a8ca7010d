/*
 * Keeps an in-memory schedule of televised sports programs grouped by day, refreshed from an XML
 * feed and cached in a content-provider table. synchronization downloads and parses the feed,
 * replaces the table through saveDatabase, then calls getFromDatabase to rebuild programsByDay.
 * getFromDatabase also fills the derived "now", "evening" and "favorite" lists and schedules or
 * cancels match alarms for favorite teams. needSynchronization compares the stored update time
 * with a two-hour window. All state is static, so every caller shares one schedule, and loadList
 * must set the favorite teams before favorites can be built.
 */
package com.elvelin.tv.sports.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.elvelin.tv.sports.AlarmMatchNotification;
import com.elvelin.tv.sports.database.DataProvider;
import com.elvelin.tv.sports.model.Program;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpdateProgram {
	
	/**
	 * Five capitalised labels, today then the next four days, in the same "EEEE dd" French format
	 * used as day keys in programsByDay.
	 */
	public static List<String> listDays;

	public static Program currentProgram;

	/**
	 * Null until read from preferences in needSynchronization or set after a successful
	 * synchronization.
	 */
	public static Date lastUpdate;
	private static SharedPreferences settings;
	
	private static AlarmMatchNotification alarm = new AlarmMatchNotification();

	private static int timeToUpdate = 7200000; // 2h

	/**
	 * Keyed by day label such as "Lundi 05", plus the fixed keys "now", "evening" and "favorite";
	 * getFromDatabase clears and refills it.
	 */
	private static HashMap<String, List<Program>> programsByDay = new
			HashMap<String, List<Program>>();
	
	/**
	 * Stays null until loadList receives a non-null string; while null, no favorite list is built
	 * and no alarms are touched.
	 */
	private static List<Integer> myTeams;

	/**
	 * Parses the feed's date_match text in the default locale and time zone.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Gives the day keys; both listDays and programsByDay keys depend on this exact pattern, so
	 * changing it changes every lookup key.
	 */
	private static SimpleDateFormat sdfDay = new SimpleDateFormat("EEEE dd", Locale.FRANCE);

	/**
	 * Reads the saved timestamp only on the first call while lastUpdate is null; a stored 0 means
	 * never saved, so the result stays true. Example: last update at 10:00 gives false until just
	 * after 12:00.
	 */
	public static boolean needSynchronization(Context context) {
		Date now = new Date();
		if(lastUpdate == null) {
			settings = context.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
			long lastUpdateSettings = settings.getLong("lastUpdate", 0);
			if(lastUpdateSettings != 0) {
				lastUpdate = new Date(lastUpdateSettings);
			}
		}
		if(lastUpdate == null || now.getTime() > lastUpdate.getTime() + timeToUpdate ) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null for a key with no programs, including a day with no matches.
	 */
	public static List<Program> getList(String day) {
		return programsByDay.get(day);
	}
	
	/**
	 * A null string keeps the previous team ids. Empty segments are skipped, so "12//34/" gives
	 * [12, 34]; a non-numeric segment makes Integer.valueOf throw before the database is read.
	 */
	public static void loadList(Context context, String myTeamsStr) throws Exception{
		if(myTeamsStr != null) {
			myTeams = new ArrayList<Integer>();
			String[] myTeamsStrTab = myTeamsStr.split("/");
			for(int i = 0; i < myTeamsStrTab.length; i++) {
				if(!myTeamsStrTab[i].equals("")) {myTeams.add(Integer.valueOf(myTeamsStrTab[i]));}
			}
		}
		getFromDatabase(context);
	}

	/**
	 * The map is cleared and rebuilt only when the query returns a cursor; otherwise the previous
	 * schedule stays in place.
	 */
	public static void getFromDatabase(Context context) throws Exception{
		Log.i("tvsports", "Get Program from DB");
		Cursor cursor = context.getContentResolver().query(DataProvider.URI_PROGRAM, DataProvider.projection_program, null, null, null);
		if(cursor != null) {
			programsByDay.clear();
			
			listDays = new ArrayList<String>();
			
			// Récup les dates
			Date now = new Date();
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setGregorianChange(now);
			String day = sdfDay.format(calendar.getTime());
			// Capitalises the first letter so the label matches the keys built from program dates
			// below.
			day = day.substring(0, 1).toUpperCase() + day.substring(1);
			listDays.add(day);
			// Four iterations after today give five labels in all.
			for (int i = 4; i > 0; i--) {
				calendar.add(Calendar.DAY_OF_YEAR, 1);
				day = sdfDay.format(calendar.getTime());
				day = day.substring(0, 1).toUpperCase() + day.substring(1);
				listDays.add(day);
			}
			
			Program program;
			while(cursor.moveToNext()) {
				String aChaine = cursor.getString(cursor.getColumnIndex("tv"));
				String aLogo_chaine = cursor.getString(cursor.getColumnIndex("image"));
				String aTitre = cursor.getString(cursor.getColumnIndex("title"));
				// Dates are stored as epoch milliseconds.
				Date aDate = new Date(cursor.getLong(cursor.getColumnIndex("date")));
				String aEquipe1 = cursor.getString(cursor.getColumnIndex("home"));
				String aEquipe2 = cursor.getString(cursor.getColumnIndex("away"));
				String aType = cursor.getString(cursor.getColumnIndex("type"));
				String aSport = cursor.getString(cursor.getColumnIndex("sport"));
				String aLogo_sport = cursor.getString(cursor.getColumnIndex("sporturl"));
				String description = cursor.getString(cursor.getColumnIndex("description"));
				String competition = cursor.getString(cursor.getColumnIndex("competition"));
				Integer aId_equipe1 = cursor.getInt(cursor.getColumnIndex("idHome"));
				Integer aId_equipe2 = cursor.getInt(cursor.getColumnIndex("idAway"));
				String aId_match = cursor.getString(cursor.getColumnIndex("idXmlScore"));
				program = new Program(aChaine, aLogo_chaine, aTitre, aDate, aEquipe1, aEquipe2, aId_equipe1, aId_equipe2, aType, aSport, aLogo_sport, description, competition, aId_match);
				
				// Each program goes under the label of its own start date, and the list is
				// re-sorted after each insert using Program's natural ordering.
				day = sdfDay.format(aDate);
				day = day.substring(0, 1).toUpperCase() + day.substring(1);
				if(programsByDay.get(day) == null) programsByDay.put(day, new ArrayList<Program>());
				programsByDay.get(day).add(program);
				Collections.sort(programsByDay.get(day));
				
				GregorianCalendar gda = new GregorianCalendar();
				GregorianCalendar gdb = new GregorianCalendar();
				gda.setTime(aDate);
				gdb.setTime(aDate);
				// A program counts as running for 110 minutes after its start. Example: a 20:45
				// start is in "now" from just after 20:45 until just before 22:35.
				gdb.add(Calendar.MINUTE, 110);
				if(now.getTime() > gda.getTime().getTime() && now.getTime() < gdb.getTime().getTime()) {
					if(programsByDay.get("now") == null) programsByDay.put("now", new ArrayList<Program>());
					programsByDay.get("now").add(program);
					Collections.sort(programsByDay.get("now"));
				}
				
				// The window is 19:00 to 23:50 on the current date, with both bounds exclusive, so
				// only today's programs can enter "evening"; a 21:00 program tomorrow or one
				// starting exactly at 19:00 is left out.
				Calendar startCal = Calendar.getInstance();
				startCal.set(Calendar.HOUR_OF_DAY, 19);
				startCal.set(Calendar.MINUTE, 0);
				startCal.set(Calendar.SECOND, 0);
				startCal.set(Calendar.MILLISECOND, 0);
				Calendar endCal = Calendar.getInstance();
				endCal.set(Calendar.HOUR_OF_DAY, 23);
				endCal.set(Calendar.MINUTE, 50);
				endCal.set(Calendar.SECOND, 0);
				endCal.set(Calendar.MILLISECOND, 0);
				Date start = startCal.getTime();
				Date end = endCal.getTime();
				if(aDate.getTime() > start.getTime() && aDate.getTime() < end.getTime()) {
					if(programsByDay.get("evening") == null) programsByDay.put("evening", new ArrayList<Program>());
					programsByDay.get("evening").add(program);
					Collections.sort(programsByDay.get("evening"));
				}
				
				// My teams list
				if(myTeams != null) {
					settings = context.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
					// A program matches when either team id equals a saved id. alreadyInList stops
					// it being added twice when both teams are favorites.
					for(Integer id : myTeams) {
						if(aId_equipe1.intValue() == id.intValue() || aId_equipe2.intValue() == id.intValue() ) {
							if(programsByDay.get("favorite") == null) programsByDay.put("favorite", new ArrayList<Program>());
							if(!alreadyInList(programsByDay.get("favorite"), program)) {
								programsByDay.get("favorite").add(program);
								Collections.sort(programsByDay.get("favorite"));

								// Notifications are on unless the preference is set to something
								// other than "1". Only "direct" programs in the future get an
								// alarm, 300000 ms (five minutes) before start. In every other
								// case the same key is cancelled, so turning notifications off
								// clears alarms already set.
								if(settings.getString("NOTIFICATION", "1").equals("1") && aType.equals("direct")) {
									if(aDate.getTime() > now.getTime()) {
										GregorianCalendar date = new GregorianCalendar();
										date.setTime(aDate);
										date.add(Calendar.MILLISECOND, -300000);
										// The alarm id comes from hashCode of the teams and
										// competition, so the same match always maps to the same
										// id and can be replaced or cancelled.
										alarm.setAlarm(context, date.getTime().getTime(), hashCode(aEquipe1, aEquipe2, competition), aEquipe1 + " - " + aEquipe2);
									}
								}
								else {
									alarm.cancelAlarm(context, hashCode(aEquipe1, aEquipe2, competition));
								}
							}
						}
					}
				}
			}
			cursor.close();
		}
	}

	/**
	 * Looks only at today's list and returns the first program starting after now in sorted order.
	 * It returns null if none remain today, even if tomorrow has matches.
	 */
	public static Program nextMatch() {
		Date now = new Date();
		String day = sdfDay.format(now);
		day = day.substring(0, 1).toUpperCase() + day.substring(1);
		List<Program> listDay = programsByDay.get(day);
		Program nextProg = null;
		if(listDay != null && !listDay.isEmpty()) {
			Collections.sort(listDay);
			for(Program p : listDay) {
				if(p.getDate().getTime() > now.getTime()) {
					nextProg = p;
					break;
				}
			}
		}
		return nextProg;
	}
	
	/**
	 * Two programs are the same when home id, away id and start time all match; the ids are
	 * compared with equals.
	 */
	private static boolean alreadyInList(List<Program> programs, Program find) {
		for(Program p : programs) {
			if(p.getHomeId().equals(find.getHomeId()) && p.getAwayId().equals(find.getAwayId()) && p.getDate().getTime() == find.getDate().getTime() ) 
				return true;
		}
		return false;
	}
	
	/**
	 * Order-dependent mix of the three strings with int overflow wrapping, so swapping home and
	 * away usually changes the result. Example with "a" (97), "b" (98), "c" (99): 17+97=114,
	 * 31*114+98=3632, 13*3632+99=47315.
	 */
	public static int hashCode(String name1, String name2, String proNamePart) {
		int result = 17;
		
		result = result + name1.hashCode(); 
		result = 31 * result + name2.hashCode();
		result = 13 * result + proNamePart.hashCode();
		
		return result;
				
	}

	/**
	 * Each text field joins the values of all child nodes of its tag, for example text split
	 * across several nodes. A missing tag or an empty element throws inside its try block and
	 * yields an empty string.
	 */
	private static ArrayList<Program> parseData(NodeList nList) throws DOMException, ParseException {
		ArrayList<Program> programs = new ArrayList<Program>();
		for (int i = 0; i < nList.getLength(); i++) {
			Node nNode = nList.item(i);
			Element eElement = (Element) nNode;
			
			StringBuilder aChaine;
			try {
				Element chaineItem = (Element) eElement.getElementsByTagName("chaine").item(0);
				aChaine = new StringBuilder(chaineItem.getFirstChild().getNodeValue());
				if(chaineItem.getChildNodes().getLength() > 1) {
					Node item = chaineItem.getFirstChild().getNextSibling();
					while (item != null)
					{
						aChaine.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}
			}
			catch (Exception e) {
				aChaine = new StringBuilder();
			}
			StringBuilder aLogo_chaine;
			try {
				Element logoChaineItem = (Element) eElement.getElementsByTagName("logo_chaine").item(0);
				aLogo_chaine = new StringBuilder(logoChaineItem.getFirstChild().getNodeValue());
				if(logoChaineItem.getChildNodes().getLength() > 1) {
					Node item = logoChaineItem.getFirstChild().getNextSibling();
					while (item != null)
					{
						aLogo_chaine.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}
			}
			catch (Exception e) {
				aLogo_chaine = new StringBuilder();
			}
			StringBuilder aTitre;
			try {
				Element titleItem = (Element) eElement.getElementsByTagName("title").item(0);
				aTitre = new StringBuilder(titleItem.getFirstChild().getNodeValue());
				if(titleItem.getChildNodes().getLength() > 1) {
					Node item = titleItem.getFirstChild().getNextSibling();
					while (item != null)
					{
						aTitre.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}	
			}
			catch (Exception e) {
				aTitre = new StringBuilder();
			}
			StringBuilder aEquipe1;
			try {
				Element equipe1 = (Element) eElement.getElementsByTagName("equipe1").item(0);
				aEquipe1 = new StringBuilder(equipe1.getFirstChild().getNodeValue());
				if(equipe1.getChildNodes().getLength() > 1) {
					Node item = equipe1.getFirstChild().getNextSibling();
					while (item != null)
					{
						aEquipe1.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}	
			}
			catch (Exception e) {
				aEquipe1 = new StringBuilder();
			}
			StringBuilder aEquipe2;
			try {
				Element equipe2 = (Element) eElement.getElementsByTagName("equipe2").item(0);
				aEquipe2 = new StringBuilder(equipe2.getFirstChild().getNodeValue());
				if(equipe2.getChildNodes().getLength() > 1) {
					Node item = equipe2.getFirstChild().getNextSibling();
					while (item != null)
					{
						aEquipe2.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}	
			}
			catch (Exception e) {
				aEquipe2 = new StringBuilder();
			}
			Date aDate;
			Element dateItem = (Element) eElement.getElementsByTagName("date_match").item(0);
			// A missing or empty date gives a null date. Text that sdf cannot parse throws
			// ParseException out of the method and stops the whole parse.
			if(dateItem != null && dateItem.getFirstChild() != null && !dateItem.getFirstChild().getNodeValue().equals("")) {
				aDate = sdf.parse(dateItem.getFirstChild().getNodeValue());
			}
			else aDate = null;
			StringBuilder aType;
			try {
				Element typeItem = (Element) eElement.getElementsByTagName("type").item(0);
				aType = new StringBuilder(typeItem.getFirstChild().getNodeValue());
				if(typeItem.getChildNodes().getLength() > 1) {
					Node item = typeItem.getFirstChild().getNextSibling();
					while (item != null)
					{
						aType.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}	
			}
			catch (Exception e) {
				aType = new StringBuilder();
			}
			StringBuilder aSport;
			try {
				Element sportItem = (Element) eElement.getElementsByTagName("sport").item(0);
				aSport = new StringBuilder(sportItem.getFirstChild().getNodeValue());
				if(sportItem.getChildNodes().getLength() > 1) {
					Node item = sportItem.getFirstChild().getNextSibling();
					while (item != null)
					{
						aSport.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}
			}
			catch (Exception e) {
				aSport = new StringBuilder();
			}
			StringBuilder aLogo_sport;
			try {
				Element logoSportItem = (Element) eElement.getElementsByTagName("logo_sport").item(0);
				aLogo_sport = new StringBuilder(logoSportItem.getFirstChild().getNodeValue());
				if(logoSportItem.getChildNodes().getLength() > 1) {
					Node item = logoSportItem.getFirstChild().getNextSibling();
					while (item != null)
					{
						aLogo_sport.append(item.getNodeValue());
						item = item.getNextSibling();
					}
				}	
			}
			catch (Exception e) {
				aLogo_sport = new StringBuilder();
			}
			StringBuilder description = new StringBuilder();
			try {
				Element descriptionItem = (Element) eElement.getElementsByTagName("description").item(0);
				// These two fields check for null first, but any exception still falls back to an
				// empty string.
				if(descriptionItem != null) {
					description = new StringBuilder(descriptionItem.getFirstChild().getNodeValue());
					if(descriptionItem.getChildNodes().getLength() > 1) {
						Node item = descriptionItem.getFirstChild().getNextSibling();
						while (item != null)
						{
							description.append(item.getNodeValue());
							item = item.getNextSibling();
						}
					}
				}	
			}
			catch (Exception e) {
				description = new StringBuilder();
			}
			StringBuilder competition = new StringBuilder();
			try {
				Element competItem = (Element) eElement.getElementsByTagName("competition").item(0);
				if(competItem != null && competItem.getFirstChild() != null) {
					competition = new StringBuilder(competItem.getFirstChild().getNodeValue());
					if(competItem.getChildNodes().getLength() > 1) {
						Node item = competItem.getFirstChild().getNextSibling();
						while (item != null)
						{
							competition.append(item.getNodeValue());
							item = item.getNextSibling();
						}
					}
				}
			}
			catch (Exception e) {
				competition = new StringBuilder();
			}
			// A missing tag or non-numeric text ends up null rather than stopping the item.
			Integer aId_equipe1 = null;
			try {
				Element idEquipe1Item = (Element) eElement.getElementsByTagName("id_equipe1").item(0);
				String output =idEquipe1Item.getFirstChild().getNodeValue();
				
				if(output != null && !output.equals("")) {
					aId_equipe1 = Integer.valueOf(output);
				}
			}
			catch (Exception e) {
				aId_equipe1 = null;
			}
			
			Integer aId_equipe2 = null;
			try {
				Element idEquipe2Item = (Element) eElement.getElementsByTagName("id_equipe2").item(0);
				String output =idEquipe2Item.getFirstChild().getNodeValue();
				
				if(output != null && !output.equals("")) {
					aId_equipe2 = Integer.valueOf(output);
				}
			}
			catch (Exception e) {
				aId_equipe2 = null;
			}
			
			StringBuilder aId_match = new StringBuilder();
			try {
				Element idMatchItem = (Element) eElement.getElementsByTagName("id_match").item(0);
				if(idMatchItem != null && idMatchItem.getFirstChild() != null) {
					aId_match = new StringBuilder(idMatchItem.getFirstChild().getNodeValue());	
					if(idMatchItem.getChildNodes().getLength() > 1) {
						Node item = idMatchItem.getFirstChild().getNextSibling();
						while (item != null)
						{
							aId_match.append(item.getNodeValue());
							item = item.getNextSibling();
						}
					}
				}
			}
			catch (Exception e) {
				aId_match = new StringBuilder();
			}

			Program program = new Program(aChaine.toString(), aLogo_chaine.toString(),
					aTitre.toString(), aDate, aEquipe1.toString(), aEquipe2.toString(), aId_equipe1, aId_equipe2,
					aType.toString(), aSport.toString(), aLogo_sport.toString(),
					description.toString(), competition.toString(), aId_match.toString());
			programs.add(program);
		}
		return programs;
	}

	/**
	 * Performs blocking network and database work on the calling thread. Anything other than HTTP
	 * 200 is only logged, and lastUpdate stays unchanged, so needSynchronization keeps returning
	 * true.
	 */
	public static void synchronization(Context context) throws Exception {

		URL url = new URL("http://feed.example/rss_sports.php");
		HttpURLConnection conn;
		conn = (HttpURLConnection ) url.openConnection();
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			ArrayList<Program> programs = new ArrayList<Program>();

			InputStream in = conn.getInputStream();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(in);

			// Every item element under the root becomes one program, whatever its nesting depth.
			NodeList nList = doc.getDocumentElement().getElementsByTagName("item");

			if(nList.getLength() > 0){
				programs = parseData(nList);
			}			
			// When the feed yields no items, neither the timestamp nor the stored schedule is
			// changed.
			if(programs != null && programs.size() > 0 ) {
				lastUpdate = new Date();
				settings = context.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putLong("lastUpdate", lastUpdate.getTime());
				// commit writes synchronously, so the timestamp is on disk before the table is
				// replaced.
				editor.commit();
				saveDatabase(context, programs);
				// Rebuilds the in-memory lists from the freshly written table, so it uses whatever
				// myTeams was last set by loadList.
				getFromDatabase(context);
			}

		}
		else {
			Log.i("tvsports", "no connexion");
		}
	}

	/**
	 * Replaces the whole table by deleting every row and then inserting each program one by one,
	 * so a read between these calls can see a partial or empty schedule.
	 */
	public static void saveDatabase(Context context, List<Program> programs) throws Exception{
		Log.i("tvsports", "Save Program in the DB");
		context.getContentResolver().delete(DataProvider.URI_PROGRAM, null, null);
		for(Program program : programs) {
			context.getContentResolver().insert(DataProvider.URI_PROGRAM, DataProvider.addProgram(program));
		}
	}
}
