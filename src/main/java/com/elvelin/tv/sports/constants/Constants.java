package com.elvelin.tv.sports.constants;

/**
 * Shared constants. URLs ending in "=" or "/" are prefixes: callers append a value, such as a
 * date, a reference or an image name.
 */
public class Constants {

	/**
	 * Google+
	 */
	public static String GOOGLE_PLUS = "https://plus.google.com/+ExamplePage/posts";
	
	/**
	 * TWITTER
	 */
	public static String TWITTER = "https://twitter.com/example_account";
	
	/**
	 * Le tag de LogCat
	 */
	public static final String LOG_TAG = "tvsports";
	
	/**
	 * Typage de l'alarme pour les notifications
	 */
	public static final String TYPE_NOTIFICATION = "notification";
	
	/**
	 * Le nom de l'application pour les WS
	 */
	public static final String APP_NAME_WS = "tvsports";
	
	/**
	 * Le nom de l'application
	 */
	public static final String APP_NAME = "Matchs TV";
	
	/**
	 * Le package au niveau de Google
	 */
	public static final String LINK_PLAY_STORE = "https://play.google.com/store/apps/details?id=com.matchstv";
	
	/**
	 * Lien vers l'application Top Mercato
	 */
	public static final String LINK_TM_PLAY_STORE = "market://details?id=com.topmercato.app.main";
	
	/**
	 * Lien vers l'application Infos.FR
	 */
	public static final String LINK_INFOS_FR = "market://details?id=com.elvelin.infosfr";
	
	/**
	 * Lien vers l'application Matchs.TV
	 */
	public static final String LINK_TVSPORTS_PLAY_STORE = "market://details?id=com.elvelin.tv.sports";
	
	/**
	 * Logo des clubs
	 */
	public static final String WS_LOGO_CLUB_TM = "http://images.clubs-cdn.example/images/clubs/60x60/";
	/**
	 * Same host as WS_LOGO_CLUB_TM. Only the size folder in the path differs: 40x40 here, 120x120
	 * below.
	 */
	public static final String WS_LOGO_ID_XMLSCORE_40 = "http://images.clubs-cdn.example/images/clubs/40x40/";
	public static final String WS_LOGO_ID_XMLSCORE_120 = "http://images.clubs-cdn.example/images/clubs/120x120/";
	public static final String WS_VIDEO_FOOT_FRANCAIS = "http://xml.eplayer.performgroup.com/eplayer/mrss/YOUR_FEED_ID/YOUR_CHANNEL_ID";
	
	/**
	 * Base fichier SHARED PREFERENCES
	 */
	public static final String PREFS_NAME = "tvsports";
	/**
	 * This is a separate SharedPreferences file from PREFS_NAME, so clearing one leaves the
	 * other's keys in place.
	 */
	public static final String PREFS_NAME_ALERTS = "tvsportsAlert";
	
	/**
	 * Liste des sports favoris
	 */
	public static final String PREFS_FAV_SPORTS = "MY_SPORTS";
	
	/**
	 * Liste des chaines favorites
	 */
	public static final String PREFS_FAV_CHANNELS = "MY_CHANNELS";

	/**
	 * WS PROGRAM
	 */
	public static final String WS_PROGRAM = "http://www.broadcast-guide.example/rss_sports.php";
	
	/**
	 * The request date is appended after "date=". The language stays fixed to fra.
	 */
	public static final String WS_MATCH = "https://scores-api.example/secure/rencontres?language=fra&date=";
	/**
	 * The match reference is appended after "ref=". This fetches a single match instead of a whole
	 * day.
	 */
	public static final String WS_MATCH_REF = "https://scores-api.example/secure/rencontres?language=fra&ref=";
	/**
	 * The match reference is appended after "matchRef=" to get that match's incidents.
	 */
	public static final String WS_INCIDENTS = "https://scores-api.example/secure/incidents?matchRef=";
	/**
	 * Used as it stands. Every query parameter is already fixed, so nothing is appended.
	 */
	public static final String WS_COMMUNITY_GET_NOTIFICATION = "https://community-api.example/secure/notification?club=tvsports&language=fra&version=2&appOwner=topmercato";
	
	
	/**
	 * Identification du type de program
	 */
	public static final int PROGRAM_DIRECT = 1;
	
	
	public static final int PAGE_MATCH_DETAILS = 5;
	
	/**
	 * Le nombre d'ouverture de l'appli avant l'affichage du notifier rate
	 */
	public static final int SHOW_RATE_DIALOG_NUMBER = 100;
	
	/**
	 * Le temps avant l'alarme commence RSS
	 */
	public static final int MINUTES_TO_START_ALARM_RSS = 5;
	
	/**
	 * Le nombre de minutes rajoute pour se connecter aux flux RSS
	 */
	public static final int MINUTES_ALARM_RSS = 30;
}
