/*
 * Shows live football matches grouped by league: it fetches a delimited text feed and draws each
 * match as an inflated row in a vertical layout. onCreate reads the cached league list XML into
 * paired code and name vectors, then fetches the feed. It keeps only the leagues whose
 * "<code>results" entry is longer than one character and fills a dropdown whose first entry stands
 * for all leagues. parseAndPutDataInHashmap parses the match records for the chosen key, picks a
 * row layout for each match and wires clicks that open a scorecard screen. While any drawn match
 * is flagged live, RefreshRunnable refetches and redraws every 30 seconds through a Handler, and
 * onPause cancels it; the refresh reads hash_data, the dropdown vectors and the spinner selection
 * to know what to redraw.
 */
package com.pelvetec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;
import com.pelvetec.util.TimeUtil;
import com.pelvetec.value.MatchDetail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.kxml2.io.KXmlParser;

/**
 * Feed downloads and all drawing happen on the main thread. onCreate fetches directly, and
 * RefreshRunnable is posted to a Handler created with the activity, so it runs on that same thread
 * and can touch the views it rebuilds.
 */
public class LivePageActivity extends AFCActivity {
	/**
	 * Filled by convertXML in document order from LeagueCode and LeagueName elements. Index i of
	 * one vector is paired with index i of the other, and onCreate relies on this when it filters
	 * leagues.
	 */
	Vector league_names;
	Vector league_shortcodes;

	/**
	 * Filtered copies of the two league vectors, holding only leagues with live results; after
	 * filtering, index 0 of each gets the all-leagues entry. The spinner shows the names. The
	 * selection listener maps a position to the code at the same index, and the row click handlers
	 * read both vectors through captured indexes.
	 */
	Vector league_names_dropdwn;
	Vector league_shortcodes_dropdwn;

	/**
	 * Holds the last formatted kick-off text. Each parsed match rewrites it, and so does each row
	 * click, which then saves it to preferences and passes it as an extra.
	 */
	String ScoreDateTime;
	/**
	 * The "demopref" preferences supply the language choice, translated labels and the cached
	 * league XML; the editor writes BaseUrl and ScoreDateTime back with commit.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * build_version and app_language are set only on the network branch of onCreate. Without a
	 * network at start, build_version stays 0, which is below Honeycomb, and app_language stays
	 * null, so "Arabic".equalsIgnoreCase(null) in the menu code is false and the standard menu is
	 * used.
	 */
	int build_version;
	String app_language;
	/**
	 * Applied to every TextView this screen fills, including inflated rows, so a language switch
	 * changes the font everywhere.
	 */
	Typeface tf;

	SpinerBaseAdapter baseAdapter;
	LiveAdapter liveAdapter;
	HashMap<String, ArrayList<MatchDetail>> scheduledata = new HashMap<String, ArrayList<MatchDetail>>();
	ArrayList<HashMap<String, String>> scheduleList = new ArrayList<HashMap<String, String>>();
	final ArrayList<MatchDetail> tmpArrayList = new ArrayList<MatchDetail>();
	/**
	 * res holds the cached league XML read in onCreate; big_flag is a base URL prefix that each
	 * scorecard launch passes on unchanged.
	 */
	String res, big_flag;

	final ArrayList<HashMap<String, String>> ScheduleMap = new ArrayList<HashMap<String, String>>();
	LiveMatches_Adapter live_adapter;
	/**
	 * Feed URL picked by language in onCreate; RefreshRunnable reads it again on every refresh.
	 */
	String live_url;

	Spinner spinner;
	LinearLayout dropdwn_layout;
	TextView dropdwn_league;
	/**
	 * Counts onItemSelected callbacks. While it is 0 the callback is the spinner's automatic first
	 * selection, which is skipped.
	 */
	int isNotSelect = 0;
	/**
	 * Code and name of the league last picked in the dropdown. Both stay null until the user picks
	 * one, which makes RefreshRunnable redraw all leagues.
	 */
	String spinner_value;
	String spinner_league_name;
	/**
	 * Maps feed keys such as "<code>results" to their raw value string. Each successful fetch
	 * replaces it as a whole.
	 */
	Hashtable hash_data;
	/**
	 * Match records of the league being drawn, one "~"-separated record per element.
	 */
	String[] live_matches;
	LinearLayout layout;
	private LayoutInflater inflater;
	/**
	 * Set when any drawn match carries the "Live" flag, then checked after drawing to schedule the
	 * next refresh and cleared again.
	 */
	boolean refresh = false;
	String links_1 = "http://feeds.example/league/league_en_android.xml";
	ArrayList<FeedObject> objects;
	private String League_tab_title, AboutUs_tab_title;

	// on creation
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A window feature must be requested before setContentView adds content, otherwise Android
		// throws, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// MODE_PRIVATE keeps the file to this app. The editor is taken once here and reused for
		// every later write.
		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		editor = prefs.edit();

		// The language defaults to Arabic when no preference is stored. Arabic selects the _ar
		// layout, the asset font and the ar feed URL; any other value selects the plain layout,
		// the system sans-serif font and the en feed.
		if (prefs.getString("app_language", "Arabic")
				.equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.live_page_ar);
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
			live_url = "http://feeds.example/data.asp?file=ar/today.txt";
			links_1 = "http://feeds.example/league/league_ar_android.xml";

		} else {
			setContentView(R.layout.live_page);
			tf = Typeface.SANS_SERIF;
			live_url = "http://feeds.example/data.asp?file=en/today.txt";
			links_1 = "http://feeds.example/league/league_en_android.xml";

		}

		((TextView) findViewById(R.id.title_sub)).setTypeface(tf);

		((TextView) findViewById(R.id.title_sub)).setText(Farsi.Convert(prefs
				.getString("LiveMatches_Title", "")));

		// HttpUtil is initialised with this activity before the first getDataFromURL call further
		// down.
		HttpUtil.init(this);
		dropdwn_league = (TextView) findViewById(R.id.date_text);
		dropdwn_league.setTypeface(tf);
		spinner = (Spinner) findViewById(R.id.Spinner01);
		dropdwn_layout = (LinearLayout) findViewById(R.id.dropdwn_layout);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Container that parseAndPutDataInHashmap clears and refills on every draw.
		layout = (LinearLayout) findViewById(R.id.resultstable);

		big_flag = "http://badges.example/badges/logos-91x91/";
		// Created here but never attached to a view by the drawing code below, which inflates rows
		// straight into layout.
		live_adapter = new LiveMatches_Adapter(this);

		// code for checking Network Connectivity
		ConnectivityManager connectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so the null check must come
		// before isConnectedOrConnecting.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

		if (activeNetInfo != null
				&& activeNetInfo.isConnectedOrConnecting() == true) {
			// The vectors are created only here, just before convertXML appends to them. Without a
			// network they stay null, and the later methods are not reached through this path.
			league_names = new Vector();
			league_shortcodes = new Vector();
			league_names_dropdwn = new Vector();
			league_shortcodes_dropdwn = new Vector();
			// The league list comes from a cached preference rather than the network; an empty
			// string is passed to the parser when nothing is cached.
			res = prefs.getString("LeagueList", "");
			// The return value is ignored, because the parse fills league_names and
			// league_shortcodes as a side effect.
			convertXML(res);

			Log.d("league_names", league_names + "");
			Log.d("league_shortcodes", league_shortcodes + "");

			build_version = Build.VERSION.SDK_INT;
			app_language = prefs.getString("app_language", "Arabic");
			AboutUs_tab_title = prefs
					.getString("AboutUs_tab_title", "AboutUs_tab");
			League_tab_title = prefs.getString("League_tab_title", "Leagues");

			// Any exception from fetching or parsing lands in the catch below. It is only printed,
			// so the screen may be left partly built.
			try {
				// settings button opens the refresh settings
				Button btn_settings = (Button) findViewById(R.id.settings);
				// The settings listener is attached before the no-live check, so the button still
				// works after the early return.
				btn_settings.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(LivePageActivity.this,
								RefreshActivity.class);
						startActivity(intent);

					}
				});
				// The fetch is synchronous. A null result or the text "NO NETWORK" skips all
				// drawing, which leaves the dropdown without an adapter and hash_data null.
				String live_data = HttpUtil.getDataFromURL(live_url);

				if (live_data != null && !"NO NETWORK".equals(live_data)) {
					hash_data = getcommentary_data(live_data);

					// keep only the leagues that have live results
					for (int i = 0; i < league_shortcodes.size(); i++) {

						// Leagues are looked up by code plus the suffix "results". A league with
						// no such key is left out of the dropdown.
						if (hash_data.containsKey(league_shortcodes
								.elementAt(i) + "results")) {
							System.out.println("YES:::");
							Log.d("Value", hash_data.get(
									league_shortcodes.elementAt(i) + "results")
									.toString().length()
									+ "");
							// A value only one character long counts as no matches; for example a
							// value of length 2 is kept, and one of length 1 is dropped.
							if (hash_data.get(
									league_shortcodes.elementAt(i) + "results")
									.toString().length() > 1) {
								league_names_dropdwn.addElement(league_names
										.elementAt(i));
								league_shortcodes_dropdwn
										.addElement(league_shortcodes
												.elementAt(i));

							}
						}
					}
					Log.d("league_names_dropdwn>>SIze", "Size"
							+ league_names_dropdwn.size());
					// When no league survives the filter, the alert is shown and onCreate returns,
					// so no adapter, spinner listener or header click is installed.
					if (league_names_dropdwn.size() == 0) {
						// Don't allow to go further as no live match available
						NoLiveMatchAlert();

						return;
					}
					// The header text is set to the all-leagues label before that label is
					// inserted into the vectors, matching the all-leagues view drawn at the end of
					// onCreate.
					dropdwn_league
							.setText(Farsi.Convert(prefs.getString(
									"All_Leagues_Live", "")));

					// The all-leagues entry is inserted at index 0 only after filtering, so the
					// filter loop saw real leagues alone. Its code "All Leagues" plus "results"
					// forms the key that the parser treats as all leagues.
					league_names_dropdwn.add(0, prefs.getString(
							"All_Leagues_Live", ""));
					league_shortcodes_dropdwn.add(0, "All Leagues");

					// dropdwn click
					dropdwn_layout.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							System.out.println("CLICK");
							spinner.performClick();
						}
					});

					// The adapter is given the filtered names vector, so spinner positions line up
					// with both dropdown vectors.
					baseAdapter = new SpinerBaseAdapter(
							league_names_dropdwn, this);
					spinner.setAdapter(baseAdapter);
					baseAdapter.notifyDataSetChanged();
					// The spinner still reports an initial selection after the adapter is set;
					// isNotSelect lets league_name_click skip that one callback.
					spinner.setOnItemSelectedListener(league_name_click);
					// Draws every kept league as the first view, before the user has picked
					// anything.
					parseAndPutDataInHashmap("All Leaguesresults");
				}

			} catch (final Exception e) {
				e.printStackTrace();

			}
		} else {
			// there is no Network
			System.out.println("NO nETWORK");
			// Without a network only managed dialog 1 is shown; layout, spinner and vectors are
			// left unset.
			showDialog(1);

		}
	}

	/**
	 * Created with the activity on the main thread. A single RefreshRunnable instance is reused so
	 * that removeCallbacks can find and drop a pending post.
	 */
	Handler handler_liveMatches = new Handler();
	RefreshRunnable displayRunnable = new RefreshRunnable();

	// shows the results of the league picked in the dropdown; the first
	// (initial) selection is ignored
	public AdapterView.OnItemSelectedListener league_name_click = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent, View v,
				int position, long id) {

			// Picking position 0 gives spinner_value "All Leagues" and the key "All
			// Leaguesresults", which sends the parser down its all-leagues branch.
			if (isNotSelect != 0) {
				// position indexes the names and codes vectors alike, because both were filtered
				// and prefixed in step.
				spinner_league_name = league_names_dropdwn.elementAt(position)
						.toString();
				spinner_value = league_shortcodes_dropdwn.elementAt(position)
						.toString();
				Log.d("spinner_value", spinner_value);
				Log.d("spinner_league_name", spinner_league_name);

				dropdwn_league
						.setText(Farsi.Convert(spinner_league_name));
				// The chosen league is drawn right away, and spinner_value remains set, so later
				// refreshes redraw the same league.
				parseAndPutDataInHashmap(spinner_value + "results");

			} else {
				System.out.println("ELSE>>>>>>>>>>>>");
			}
			// The counter is incremented after every callback, so only the very first one is
			// skipped; all later selections redraw.
			isNotSelect++;

		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};

	/**
	 * Pull-parses the league XML held in src. It appends each LeagueCode and LeagueName text to
	 * the field vectors and saves every BaseUrl element to preferences. The caller must create the
	 * vectors first.
	 */
	private ArrayList<FeedObject> convertXML(final String src) {
		objects = new ArrayList<FeedObject>();
		FeedObject temp = null;
		HashMap amap = new HashMap();

		try {
			KXmlParser parser = new KXmlParser();
			// The text is encoded as UTF-8 bytes and read back through an InputStreamReader with
			// the platform default charset, which on Android is UTF-8, so the two match.
			InputStreamReader isr = new InputStreamReader(
					new ByteArrayInputStream(src.getBytes("UTF-8")));
			parser.setInput(isr);

			// next() is called before the first check, so START_DOCUMENT is never examined; the
			// loop ends at END_DOCUMENT.
			while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {

				if (parser.getEventType() == org.xmlpull.v1.XmlPullParser.START_TAG) {
					String name = parser.getName();

					// League is matched by exact, case-sensitive tag name, as are the other three
					// tags below.
					if (name.equals("League")) {
						temp = new FeedObject();
					} else if (name.equals("LeagueCode")) {
						// nextText reads the element's text and leaves the parser on that
						// element's END_TAG, so the END_TAG check further down sees it in the same
						// iteration.
						league_shortcodes.add(parser.nextText());
					} else if (name.equals("LeagueName")) {
						league_names.add(parser.nextText());
					} else if (name.equals("BaseUrl")) {
						// Each BaseUrl found is committed at once; when the XML has several, the
						// last one read stays in preferences.
						editor.putString("BaseUrl", parser.nextText());
						editor.commit();

					}
				}
				// Runs after the START_TAG branch has possibly advanced the parser through
				// nextText.
				if (parser.getEventType() == org.xmlpull.v1.XmlPullParser.END_TAG) {
					if (parser.getName().equals("LeagueCode")) {
						objects.add(temp);
					}

					amap.put("val", objects);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
		return objects;
	}

	/*
	 * Parses the live match entries stored in hash_data under the given key
	 * (or all leagues), builds a result row for each match and adds the match
	 * data to ScheduleMap.
	 */
	public void parseAndPutDataInHashmap(String response) {

		// The whole body sits in one try. A record with too few "~" fields, a time without "HRS"
		// or a bad number throws, which stops drawing partway and also skips the refresh post at
		// the end, so rows already added stay and polling stops.
		try {
			Log.d("LIVEPAGE", "parseAndPutDataInHashmap:   " + response);

			ConnectivityManager connectivityManager = (ConnectivityManager) getBaseContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();

			// code for checking Network Connectivity
			if (activeNetInfo != null
					&& activeNetInfo.isConnectedOrConnecting() == true) {
				// All rows are removed first, so each refresh replaces the list instead of adding
				// to it.
				layout.removeAllViews();
				String val = response.replace("results", "");

				Log.d("val", val.length() + "");

				/**************** generate titles here ****************/
				Vector titlename = new Vector();
				// Holds only the selected league's name, which is null before any selection; only
				// the single-league branch reads it.
				titlename.addElement(spinner_league_name);

				Log.d("titlename", titlename + "");

				// response is "All Leaguesresults" for the initial draw and for dropdown position
				// 0.
				if (response.equalsIgnoreCase("All Leaguesresults")) {

					System.out.println("All Leaguesresults");
					Log.d("league_names_dropdwn.size()", ""
							+ league_names_dropdwn.size());
					Log.d("league_shortcodes_dropdwn.size()", ""
							+ league_shortcodes_dropdwn.size());

					// index 0 is the "All Leagues" entry, so start at 1
					for (int i = 1, j = 1; j < league_names_dropdwn.size()
							|| i < league_shortcodes_dropdwn.size(); j++, i++) {
						// Both dropdown vectors are built together and have the same size, so i
						// and j always hold the same value. Each league gets a header row before
						// its matches.
						if (j < league_names_dropdwn.size()) {
							MatchDetail tmpMatch = new MatchDetail();
							tmpMatch.live_league = league_names_dropdwn
									.elementAt(j).toString();
							Log.d("league_names_dropdwn.elementAt(j).toString();",
									league_names_dropdwn.elementAt(j)
											.toString());

							Log.d("tmpMatch.live_league", tmpMatch.live_league);
							tmpMatch.hash.put("live_league",
									tmpMatch.live_league);
							tmpArrayList.add(tmpMatch);

							View view = inflater.inflate(
									R.layout.scorecard_row_header, null);
							((TextView) view.findViewById(R.id.row_header))
									.setTypeface(tf);
							((TextView) view.findViewById(R.id.row_header))
									.setText(Farsi
											.Convert(league_names_dropdwn
													.elementAt(j).toString()));

							layout.addView(view);
						}

						// The key check comes first because Hashtable.get returns null for a
						// missing key, and calling toString on that would throw.
						if (i < league_shortcodes_dropdwn.size()
								&& hash_data
										.containsKey(league_shortcodes_dropdwn
												.elementAt(i) + "results")) {
							System.out.println("yes key");
							// The league's value is cut on "|" into one string per match, with
							// empty pieces kept by split.
							live_matches = split(
									hash_data.get(
											league_shortcodes_dropdwn
													.elementAt(i) + "results")
											.toString(), "|");

							Log.d("live_matches.len",
									"Length" + live_matches.length);

						} else {
							// a league gone from the refreshed feed has no rows now
							live_matches = new String[0];
						}

						Log.d("live_matches.len", "Length" + live_matches.length);
						// For each match record: parse its fields into ScheduleData, pick and fill
						// a row layout, attach a click handler, and note whether it is live.
						for (int k = 0; k < live_matches.length; k++) {

							// final so the click handler created below can read this match's data
							// after the loop has moved on.
							final HashMap<String, String> ScheduleData = new HashMap<String, String>();
							String data = live_matches[k];

							// Fields of a record, split on "~": 0 home "name^id", 1 away
							// "name^id", 2 status, 3 score "home^away", 4 penalties "home^away", 5
							// time ending in "HRS", 8 match code, 9 live flag, 10 scoreboard flag,
							// 11 coverage level, 12 commentary flag, 13 date, and an optional 14
							// aggregate.
							String[] tmp3 = data.split("[\\~]");

							// Team fields are "name^id", so index 0 is the shown name and index 1
							// the id.
							String[] tmp4 = tmp3[0].split("[\\^]");

							String[] tmp5 = tmp3[1].split("[\\^]");

							// When the name is "Por det." the id part is not read, so a field with
							// no "^" does not throw; the id is then set to the same text.
							if ("Por det."
									.equalsIgnoreCase(tmp4[0])) {
								ScheduleData.put("homeTeamName", tmp4[0]);
								ScheduleData.put("homeTeamId", "Por det.");

							} else {
								ScheduleData.put("homeTeamName", tmp4[0]);
								ScheduleData.put("homeTeamId", tmp4[1]);

							}

							if ("Por det."
									.equalsIgnoreCase(tmp5[0])) {
								ScheduleData.put("awayTeamName", tmp5[0]);
								ScheduleData.put("awayTeamId", "Por det.");
							} else {
								ScheduleData.put("awayTeamName", tmp5[0]);
								ScheduleData.put("awayTeamId", tmp5[1]);

							}

							// parsing MatchStatus
							ScheduleData.put("MatchStatus", tmp3[2]);

							// Known statuses are replaced by short forms, for example "full time"
							// becomes "FT". Other statuses stay as they came, so "PRE MATCH" keeps
							// its raw text for the row choice below.
							if ("half time".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "HT");

							} else if ("Suspended".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "Suspnd");
							} else if ("full time".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "FT");
							} else if ("Postponed".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "Postp");
							} else if ("Suspended".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "Suspnd");
							}

							// A score field of a single character, "^" included, shows "-" for
							// both sides; otherwise "2^1" gives home 2 and away 1.
							if (tmp3[3].length() == 1
									|| tmp3[3].equalsIgnoreCase("^")) {

								System.out.println("tmp3[3]::::::data");

								ScheduleData.put("HomeTeamScore", "-");
								ScheduleData.put("AwayTeamScore", "-");
							} else {
								String[] tmp6 = tmp3[3].split("[\\^]");
								ScheduleData.put("HomeTeamScore", tmp6[0]);
								ScheduleData.put("AwayTeamScore", tmp6[1]);
							}

							// A penalty field of a single character is stored as the text "No
							// Penalty", which later picks a row layout without a penalty line.
							if (tmp3[4].length() == 1) {
								ScheduleData
										.put("HomeTeamPenaltyScore", "No Penalty");
								ScheduleData
										.put("AwayTeamPenaltyScore", "No Penalty");

							} else {
								String[] tmp7 = tmp3[4].split("[\\^]");
								ScheduleData.put("HomeTeamPenaltyScore", tmp7[0]);
								ScheduleData.put("AwayTeamPenaltyScore", tmp7[1]);
							}

							// Copies the scoreboard, commentary, coverage, match code and live
							// flags. The click handlers read these to decide whether to open the
							// scorecard and what to pass to it.
							ScheduleData.put("is_scoreboard_dataavailabale",
									tmp3[10]);
							ScheduleData.put("is_commentary_available",
									tmp3[12]);
							ScheduleData
									.put("level_of_coverage", tmp3[11]);
							ScheduleData.put("MatchCode", tmp3[8]);
							ScheduleData.put("is_match_live", tmp3[9]);

							// Exactly 14 fields means there is no aggregate, and the "No
							// Aggregate" text then hides or skips the aggregate views; with 15 or
							// more fields, field 14 is the aggregate.
							if (tmp3.length == 14) {
								ScheduleData.put("AggregateScore_1",
										"No Aggregate");
							} else {
								ScheduleData
										.put("AggregateScore_1", tmp3[14]);
							}

							// The date is converted by TimeUtil. The code below splits it on "-"
							// as day, month and year, so that conversion must produce that order.
							String date = TimeUtil.getDateInFormatForMatch(tmp3[13]);

							// The time field is cut at "HRS", so "18:30HRS" gives "18:30" and r
							// becomes the date, a space, then "18:30". A time with no "HRS" makes
							// indexOf return -1, and substring throws.
							String r = date
									+ " "
									+ tmp3[5].substring(0,
											tmp3[5].indexOf("HRS"));

							// Local date and time of kick-off; the click handlers pass it on as
							// match_date_time, and its second space-separated token is read below
							// as the local date.
							String time_as_per_country = TimeUtil
									.convertGMTtoLocalTime1(r,
											"EE, d-MM-yyyy HH:mm");

							// Only the local hour and minute. Pre-match rows show it, and it is
							// passed on as tempmatchtime.
							String date_time_for_pre_match = TimeUtil
									.convertGMTtoLocalTime1(r, "HH:mm");

							ScheduleData.put("date_time_for_pre_match",
									date_time_for_pre_match);

							// Only the date is converted here, which gives the day name, a comma,
							// and the day-month-year that ScoreDateTime is built from.
							String dateformated = TimeUtil
									.convertGMTtoLocalTime_New(date,
											"EE, dd-MM-yyyy");

							// Splitting on "," leaves the day name in element 0 and " dd-MM-yyyy"
							// with a leading space in element 1. That space stays on the day
							// number and separates it from the translated day name when they are
							// joined.
							String curr_date_array[] = dateformated.split(",");
							String curr_month_array[] = curr_date_array[1]
									.split("-");

							// Built as translated day name, day number, translated month, year and
							// local time, for example "Sat 05 nov <year> 18:30" with the default
							// English names.
							ScoreDateTime = Farsi.Convert(getDay(curr_date_array[0])
									+ curr_month_array[0]
									+ " "
									+ getDigit_Month(curr_month_array[1])
									+ " "
									+ curr_month_array[2]
									+ " "
									+ date_time_for_pre_match);
							
							Log.d("Score_Date!!", ScoreDateTime);
							ScheduleData.put("ScoreDateTime", ScoreDateTime);

							String Date = date + ", " + tmp3[5];

							// GMT date of the match
							String[] ressplitt = r.split(" ");

							// r starts with the GMT date, so index 0 is the day, 1 the month and 2
							// the year, as the parseInt calls below read them.
							String[] firstpartt = ressplitt[0].split("-");

							// for converted date

							String[] ressplit = time_as_per_country.split(" ");
							// The pattern "EE, d-MM-yyyy HH:mm" splits on spaces into the day name
							// with its comma, the date and the time, so index 1 is the local date.
							String[] firstpart = ressplit[1].split("-");

							int cal1_yr = Integer
									.parseInt(firstpartt[2]);
							int cal1_mnth = Integer
									.parseInt(firstpartt[1]);
							int cal1_day = Integer
									.parseInt(firstpartt[0]);

							int cal2_yr = Integer
									.parseInt(firstpart[2]);
							int cal2_mnth = Integer
									.parseInt(firstpart[1]);
							int cal2_day = Integer
									.parseInt(firstpart[0]);

							// day offset between the GMT date and the local date
							Calendar calendar11 = Calendar.getInstance();
							Calendar calendar22 = Calendar.getInstance();
							// Calendar months are zero-based, so 1 is taken off each month.
							// Both calendars keep the current time of day from getInstance, so
							// only the date parts differ, and the division rounds to whole days,
							// as a day across a daylight-saving change is an hour off. For
							// example, a 23:30 GMT kick-off shown at 01:30 local on the next day
							// gives 86,400,000 ms, so diffDays is 1.
							calendar11.set(cal1_yr, cal1_mnth - 1, cal1_day);
							calendar22.set(cal2_yr, cal2_mnth - 1, cal2_day);
							long milliseconds1 = calendar11.getTimeInMillis();
							long milliseconds22 = calendar22.getTimeInMillis();
							long diffDays = Math.round((milliseconds22 - milliseconds1)
									/ (24 * 60 * 60 * 1000.0));

							String diffdays_str = Long.toString(diffDays);

							Log.d("diffDays", "diffDays " + diffDays);

							// The offset is stored as text; the pre-match row and the click
							// handlers parse it back with Integer.parseInt.
							ScheduleData.put("diff_dates", diffdays_str);

							int diffdays_intent = Integer.parseInt(diffdays_str);

							// Each parsed match is appended to the shared list, on every draw and
							// every refresh.
							ScheduleMap.add(ScheduleData);

							// ScoreDateTime was put into ScheduleData before this suffix is added,
							// so the stored copy has no "(+n)". The click handlers add the suffix
							// again from the stored copy.
							if (diffdays_intent > 0) {

								ScoreDateTime = ScoreDateTime + " " + "(+"
										+ diffdays_intent + ")";

							}

							Log.d("MatchData",
									"" + ScheduleData.get("MatchStatus"));
							// A row counts as pre-match when the status is "PRE MATCH", or when it
							// is "Pre-Partido" and the live flag is "NoLive"; the && binds inside
							// the parentheses. A "Pre-Partido" match flagged "Live" therefore
							// falls through to the score layouts.
							if (ScheduleData.get("MatchStatus").equalsIgnoreCase(
									"PRE MATCH")
									|| (ScheduleData.get("MatchStatus")
											.equalsIgnoreCase("Pre-Partido") && ScheduleData
											.get("is_match_live")
											.equalsIgnoreCase("NoLive"))) {

								// The pre-match layout shows kick-off time and team names, with no
								// goals.
								View view = inflater.inflate(
										R.layout.schedule_row_1, null);

								// The aggregate view is removed from layout with GONE when the
								// record had only 14 fields.
								if (ScheduleData.get("AggregateScore_1")
										.equalsIgnoreCase("No Aggregate")) {
									((TextView) view.findViewById(R.id.agg))
											.setVisibility(View.GONE);
								} else {

									((TextView) view.findViewById(R.id.agg))
											.setTypeface(tf);
									((TextView) view.findViewById(R.id.agg))
											.setText(Farsi.Convert(ScheduleData
													.get("AggregateScore_1")));

								}

								((TextView) view
										.findViewById(R.id.match_time))
										.setTypeface(tf);
								// The time shown is local; a positive day offset adds a marker,
								// for example "18:30 (+1)" when the local date is one day after
								// the GMT date.
								String tm = ScheduleData.get("date_time_for_pre_match");
								int diffNo = Integer.parseInt(ScheduleData
										.get("diff_dates"));
								if (diffNo > 0) {
									((TextView) view
											.findViewById(R.id.match_time))
											.setText(Farsi.Convert(tm)
													+ " " + "(+" + diffNo
													+ ")");

								} else {

									((TextView) view
											.findViewById(R.id.match_time))
											.setText(Farsi.Convert(tm));
								}

								((TextView) view
										.findViewById(R.id.home_team_name))
										.setTypeface(tf);
								((TextView) view
										.findViewById(R.id.home_team_name))
										.setText(Farsi.Convert(ScheduleData
												.get("homeTeamName")));
								((TextView) view
										.findViewById(R.id.away_team_name))
										.setTypeface(tf);
								((TextView) view
										.findViewById(R.id.away_team_name))
										.setText(Farsi.Convert(ScheduleData
												.get("awayTeamName")));

								// The row is added before its listener is attached; each row owns
								// its own listener and ScheduleData.
								layout.addView(view);

								// Copies of the loop indexes fixed at this point. The anonymous
								// listener cannot read the changing loop variables, so these final
								// copies keep this league's position for the click.
								final int j2 = j;
								final int i2 = i;

								view.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Only a scoreboard flag equal to "cast", in any case,
										// opens the scorecard; any other value shows the no-data
										// alert.
										if ("cast"
												.equalsIgnoreCase(ScheduleData
														.get("is_scoreboard_dataavailabale"))) {
											Intent intent;
											// Arabic on a device below Honeycomb opens the
											// _belowthree scorecard activity; every other
											// combination opens ScoreCardActivity.
											if (build_version < Build.VERSION_CODES.HONEYCOMB
													&& app_language
															.equalsIgnoreCase("Arabic")) {

												intent = new Intent(
														LivePageActivity.this,
														ScoreCardActivity_belowthree.class);
											} else {

												intent = new Intent(
														LivePageActivity.this,
														ScoreCardActivity.class);
											}

											intent.putExtra("match_code",
													ScheduleData
															.get("MatchCode"));
											intent.putExtra("match_date_time",
													time_as_per_country);

											// i2 indexes the codes vector and j2 the names vector.
											// They are equal, so the code and name always belong
											// to the same league.
											intent.putExtra(
													"match_shortcode",
													league_shortcodes_dropdwn.elementAt(
															i2).toString());
											intent.putExtra(
													"league_name_score",
													league_names_dropdwn
															.elementAt(j2)
															.toString());

											intent.putExtra(
													"level_of_coverage",
													ScheduleData
															.get("level_of_coverage"));
											intent.putExtra(
													"is_commentary_available",
													ScheduleData
															.get("is_commentary_available"));
											intent.putExtra("big_flag",
													big_flag);
											intent.putExtra(
													"tempmatchtime",
													ScheduleData.get("date_time_for_pre_match"));

											// diff_dates was stored as text when the record was
											// parsed, so it is turned back into a number here to
											// decide on the suffix.
											int diffdays_key = Integer
													.parseInt(ScheduleData.get("diff_dates"));

											// The stored ScoreDateTime has no day marker, so a
											// positive offset appends " (+n)" here before saving
											// and sending.
											if (diffdays_key > 0) {

												ScoreDateTime = ScheduleData
														.get("ScoreDateTime")
														+ " "
														+ "(+"
														+ diffdays_key + ")";

											} else {

												ScoreDateTime = ScheduleData
														.get("ScoreDateTime");

											}

											// commit writes synchronously, so the value is already
											// in preferences when startActivity is called just
											// after.
											editor.putString("ScoreDateTime",
													ScoreDateTime);
											editor.commit();

											intent.putExtra(
													"ScoreDateTime",
													ScoreDateTime);
											Log.d("ScoreDateTime>>",
													"ScoreDateTime>> "
															+ ScoreDateTime);

											startActivity(intent);

										} else {
											displayAlert();
										}

									}
								});
							} else {
								// Rows that are not pre-match pick a layout: no penalties with an
								// aggregate uses row_4, no penalties and no aggregate uses row_2,
								// and penalties use row_3.
								if (ScheduleData.get("HomeTeamPenaltyScore")
										.equalsIgnoreCase("No Penalty")) {
									if (!(ScheduleData.get("AggregateScore_1")
											.equalsIgnoreCase("No Aggregate"))) {
										System.out.println("Aggregate");
										// The aggregate layout shows both scores and the status,
										// plus the aggregate text from field 14.
										View view = inflater.inflate(
												R.layout.schedule_row_4, null);

										((TextView) view
												.findViewById(R.id.home_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("homeTeamName")));

										((TextView) view
												.findViewById(R.id.away_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("awayTeamName")));

										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("HomeTeamScore")));

										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("AwayTeamScore")));

										((TextView) view
												.findViewById(R.id.group_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.group_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("MatchStatus")));

										((TextView) view
												.findViewById(R.id.aggregate_score))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.aggregate_score))
												.setText(Farsi
														.Convert(ScheduleData
																.get("AggregateScore_1")
																+ ""));

										layout.addView(view);
										// Final copies of the loop indexes for this row's click
										// handler, as in the pre-match row.
										final int j2 = j, i2 = i;
										view.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												if ("cast"
														.equalsIgnoreCase(ScheduleData
																.get("is_scoreboard_dataavailabale"))) {
													Intent intent;
													if (build_version < Build.VERSION_CODES.HONEYCOMB
															&& app_language
																	.equalsIgnoreCase("Arabic")) {

														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity_belowthree.class);
													} else {
														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity.class);
													}

													intent.putExtra(
															"match_code",
															ScheduleData
																	.get("MatchCode"));
													intent.putExtra(
															"match_date_time",
															time_as_per_country);

													intent.putExtra(
															"match_shortcode",
															league_shortcodes_dropdwn.elementAt(
																	i2)
																	.toString());

													intent.putExtra(
															"league_name_score",
															league_names_dropdwn
																	.elementAt(
																			j2)
																	.toString());

													intent.putExtra(
															"level_of_coverage",
															ScheduleData
																	.get("level_of_coverage"));
													intent.putExtra(
															"is_commentary_available",
															ScheduleData
																	.get("is_commentary_available"));
													intent.putExtra(
															"big_flag",
															big_flag);
													intent.putExtra(
															"tempmatchtime",
															ScheduleData.get("date_time_for_pre_match"));

													int diffdays_key = Integer
															.parseInt(ScheduleData.get("diff_dates"));

													if (diffdays_key > 0) {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime")
																+ " "
																+ "(+"
																+ diffdays_key
																+ ")";

													} else {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime");

													}

													editor.putString(
															"ScoreDateTime",
															ScoreDateTime);
													editor.commit();

													intent.putExtra(
															"ScoreDateTime",
															ScoreDateTime);
													Log.d("ScoreDateTime>>",
															"ScoreDateTime>> "
																	+ ScoreDateTime);

													startActivity(intent);

												} else {
													displayAlert();
												}

											}
										});

									} else {
										// The plain result layout shows names, goals and status
										// only.
										View view = inflater.inflate(
												R.layout.schedule_row_2, null);

										((TextView) view
												.findViewById(R.id.home_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("homeTeamName")));

										((TextView) view
												.findViewById(R.id.away_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("awayTeamName")));

										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("HomeTeamScore")));

										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("AwayTeamScore")));

										((TextView) view
												.findViewById(R.id.group_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.group_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("MatchStatus")));

										layout.addView(view);

										final int j2 = j, i2 = i;
										view.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												if ("cast"
														.equalsIgnoreCase(ScheduleData
																.get("is_scoreboard_dataavailabale"))) {
													Intent intent;
													if (build_version < Build.VERSION_CODES.HONEYCOMB
															&& app_language
																	.equalsIgnoreCase("Arabic")) {

														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity_belowthree.class);
													} else {
														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity.class);
													}

													intent.putExtra(
															"match_code",
															ScheduleData
																	.get("MatchCode"));
													intent.putExtra(
															"match_date_time",
															time_as_per_country);

													intent.putExtra(
															"match_shortcode",
															league_shortcodes_dropdwn.elementAt(
																	i2)
																	.toString());
													intent.putExtra(
															"league_name_score",
															league_names_dropdwn
																	.elementAt(
																			j2)
																	.toString());

													intent.putExtra(
															"level_of_coverage",
															ScheduleData
																	.get("level_of_coverage"));
													intent.putExtra(
															"is_commentary_available",
															ScheduleData
																	.get("is_commentary_available"));
													intent.putExtra(
															"big_flag",
															big_flag);
													intent.putExtra(
															"tempmatchtime",
															ScheduleData.get("date_time_for_pre_match"));

													int diffdays_key = Integer
															.parseInt(ScheduleData.get("diff_dates"));

													if (diffdays_key > 0) {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime")
																+ " "
																+ "(+"
																+ diffdays_key
																+ ")";

													} else {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime");

													}

													editor.putString(
															"ScoreDateTime",
															ScoreDateTime);
													editor.commit();

													intent.putExtra(
															"ScoreDateTime",
															ScoreDateTime);
													Log.d("ScoreDateTime>>",
															"ScoreDateTime>> "
																	+ ScoreDateTime);

													startActivity(intent);

												} else {
													displayAlert();
												}

											}
										});

									}

								} else {

									// The penalty layout reuses the aggregate_score view to show
									// the shoot-out, for example "Penaltis  4 - 3".
									View view = inflater.inflate(
											R.layout.schedule_row_3, null);

									((TextView) view
											.findViewById(R.id.home_team_name))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.home_team_name))
											.setText(Farsi.Convert(ScheduleData
													.get("homeTeamName")));

									((TextView) view
											.findViewById(R.id.away_team_name))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.away_team_name))
											.setText(Farsi.Convert(ScheduleData
													.get("awayTeamName")));

									((TextView) view
											.findViewById(R.id.home_team_goals))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.home_team_goals))
											.setText(Farsi
													.Convert(ScheduleData
															.get("HomeTeamScore")));

									((TextView) view
											.findViewById(R.id.away_team_goals))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.away_team_goals))
											.setText(Farsi
													.Convert(ScheduleData
															.get("AwayTeamScore")));

									((TextView) view
											.findViewById(R.id.group_name))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.group_name))
											.setText(Farsi
													.Convert(ScheduleData
															.get("MatchStatus")));

									((TextView) view
											.findViewById(R.id.aggregate_score))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.aggregate_score))
											.setText(Farsi
													.Convert("Penaltis  "
															+ ScheduleData
																	.get("HomeTeamPenaltyScore")
															+ " - "
															+ ScheduleData
																	.get("AwayTeamPenaltyScore")));

									layout.addView(view);

									// Final copies of the loop indexes for the penalty row's click
									// handler.
									final int j2 = j, i2 = i;
									view.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											if ("cast"
													.equalsIgnoreCase(ScheduleData
															.get("is_scoreboard_dataavailabale"))) {
												Intent intent;
												if (build_version < Build.VERSION_CODES.HONEYCOMB
														&& app_language
																.equalsIgnoreCase("Arabic")) {

													intent = new Intent(
															LivePageActivity.this,
															ScoreCardActivity_belowthree.class);
												} else {
													intent = new Intent(
															LivePageActivity.this,
															ScoreCardActivity.class);
												}

												intent.putExtra(
														"match_code",
														ScheduleData
																.get("MatchCode"));
												intent.putExtra(
														"match_date_time",
														time_as_per_country);

												intent.putExtra(
														"match_shortcode",
														league_shortcodes_dropdwn
																.elementAt(i2)
																.toString());
												intent.putExtra(
														"league_name_score",
														league_names_dropdwn
																.elementAt(j2)
																.toString());

												intent.putExtra(
														"level_of_coverage",
														ScheduleData
																.get("level_of_coverage"));
												intent.putExtra(
														"is_commentary_available",
														ScheduleData
																.get("is_commentary_available"));
												intent.putExtra("big_flag",
														big_flag);
												intent.putExtra(
														"tempmatchtime",
														ScheduleData.get("date_time_for_pre_match"));

												int diffdays_key = Integer
														.parseInt(ScheduleData.get("diff_dates"));

												if (diffdays_key > 0) {

													ScoreDateTime = ScheduleData
															.get("ScoreDateTime")
															+ " "
															+ "(+"
															+ diffdays_key
															+ ")";

												} else {

													ScoreDateTime = ScheduleData
															.get("ScoreDateTime");

												}

												editor.putString(
														"ScoreDateTime",
														ScoreDateTime);
												editor.commit();

												intent.putExtra(
														"ScoreDateTime",
														ScoreDateTime);
												Log.d("ScoreDateTime>>",
														"ScoreDateTime>> "
																+ ScoreDateTime);

												startActivity(intent);

											} else {
												displayAlert();
											}

										}
									});

								}
							}

							// One match flagged "Live" is enough to schedule the next refresh for
							// the whole screen.
							if ("Live".equalsIgnoreCase(ScheduleData
									.get("is_match_live"))) {
								refresh = true;

							}

						}
					}
					// Checked after every league has been drawn, so the refresh is scheduled at
					// most once per draw.
					if (refresh) {

						Log.d("REFRESH",
								"============= HANDLER POST DELAY ===============");
						// 30000 ms is 30 s. Each refresh redraws and posts again only while some
						// match is still live, so polling stops once none is. A pending refresh is
						// dropped first, so only one chain runs.
						handler_liveMatches.removeCallbacks(displayRunnable);
						handler_liveMatches.postDelayed(displayRunnable, 30000);// Calling
																				// the
																				// Runnable
																				// class

						refresh = false;
					}

				} else {
					// Single-league branch: response is the selected code plus "results", and a
					// missing key draws no rows.
					if (hash_data.containsKey(response)) {
						Log.d("hash_data", "hash_data " + hash_data);
						System.out.println("yes key");
						live_matches = split(hash_data.get(response).toString(),
								"|");
					} else {
						live_matches = new String[0];
					}

					// titlename has exactly one element, so this loop runs once. No header row is
					// inflated here, because the dropdown header already shows the league.
					for (int i = 0; i < titlename.size(); i++) {
						MatchDetail tmpMatch = new MatchDetail();
						tmpMatch.live_league = titlename.elementAt(i)
								.toString();

						tmpMatch.hash.put("live_league", tmpMatch.live_league);
						tmpArrayList.add(tmpMatch);

						for (int j = 0; j < live_matches.length; j++) {

							final HashMap<String, String> ScheduleData = new HashMap<String, String>();
							String data = live_matches[j];

							// Records are parsed with the same field layout as in the all-leagues
							// branch.
							String[] tmp3 = data.split("[\\~]");

							String[] tmp4 = tmp3[0].split("[\\^]");

							String[] tmp5 = tmp3[1].split("[\\^]");

							if ("Por det."
									.equalsIgnoreCase(tmp4[0])) {
								ScheduleData.put("homeTeamName", tmp4[0]);
								ScheduleData.put("homeTeamId", "Por det.");

							} else {
								ScheduleData.put("homeTeamName", tmp4[0]);
								ScheduleData.put("homeTeamId", tmp4[1]);

							}

							if ("Por det."
									.equalsIgnoreCase(tmp5[0])) {
								ScheduleData.put("awayTeamName", tmp5[0]);
								ScheduleData.put("awayTeamId", "Por det.");
							} else {
								ScheduleData.put("awayTeamName", tmp5[0]);
								ScheduleData.put("awayTeamId", tmp5[1]);

							}

							// parsing MatchStatus
							ScheduleData.put("MatchStatus", tmp3[2]);

							if ("half time".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "HT");

							} else if ("Suspended".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "Suspnd");
							} else if ("full time".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "FT");
							} else if ("Postponed".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "Postp");
							} else if ("Suspended".equalsIgnoreCase(tmp3[2])) {

								ScheduleData.put("MatchStatus", "Suspnd");
							}

							if (tmp3[3].length() == 1
									|| tmp3[3].equalsIgnoreCase("^")) {

								System.out.println("tmp3[3]::::::data");

								ScheduleData.put("HomeTeamScore", "-");
								ScheduleData.put("AwayTeamScore", "-");
							} else {
								String[] tmp6 = tmp3[3].split("[\\^]");
								ScheduleData.put("HomeTeamScore", tmp6[0]);
								ScheduleData.put("AwayTeamScore", tmp6[1]);
							}

							if (tmp3[4].length() == 1) {
								ScheduleData
										.put("HomeTeamPenaltyScore", "No Penalty");
								ScheduleData
										.put("AwayTeamPenaltyScore", "No Penalty");

							} else {
								String[] tmp7 = tmp3[4].split("[\\^]");
								ScheduleData.put("HomeTeamPenaltyScore", tmp7[0]);
								ScheduleData.put("AwayTeamPenaltyScore", tmp7[1]);
							}

							ScheduleData.put("is_scoreboard_dataavailabale",
									tmp3[10]);
							ScheduleData.put("is_commentary_available",
									tmp3[12]);
							ScheduleData
									.put("level_of_coverage", tmp3[11]);
							ScheduleData.put("MatchCode", tmp3[8]);
							ScheduleData.put("is_match_live", tmp3[9]);

							if (tmp3.length == 14) {
								ScheduleData.put("AggregateScore_1",
										"No Aggregate");
							} else {
								ScheduleData
										.put("AggregateScore_1", tmp3[14]);
							}

							String date = TimeUtil.getDateInFormatForMatch(tmp3[13]);

							String r = date
									+ " "
									+ tmp3[5].substring(0,
											tmp3[5].indexOf("HRS"));

							String time_as_per_country = TimeUtil
									.convertGMTtoLocalTime1(r,
											"EE, d-MM-yyyy HH:mm");

							String date_time_for_pre_match = TimeUtil
									.convertGMTtoLocalTime1(r, "HH:mm");

							ScheduleData.put("date_time_for_pre_match",
									date_time_for_pre_match);

							String dateformated = TimeUtil
									.convertGMTtoLocalTime_New(date,
											"EE, dd-MM-yyyy");

							String curr_date_array[] = dateformated.split(",");
							String curr_month_array[] = curr_date_array[1]
									.split("-");

							ScoreDateTime = Farsi.Convert(getDay(curr_date_array[0])
									+ curr_month_array[0]
									+ " "
									+ getDigit_Month(curr_month_array[1])
									+ " "
									+ curr_month_array[2]
									+ " "
									+ date_time_for_pre_match);

							Log.d("Score_Date!!", ScoreDateTime);
							ScheduleData.put("ScoreDateTime", ScoreDateTime);

							String Date = date + ", " + tmp3[5];

							// GMT date of the match
							String[] ressplitt = r.split(" ");

							String[] firstpartt = ressplitt[0].split("-");

							// for converted date

							String[] ressplit = time_as_per_country.split(" ");
							String[] firstpart = ressplit[1].split("-");

							int cal1_yr = Integer
									.parseInt(firstpartt[2]);
							int cal1_mnth = Integer
									.parseInt(firstpartt[1]);
							int cal1_day = Integer
									.parseInt(firstpartt[0]);

							int cal2_yr = Integer
									.parseInt(firstpart[2]);
							int cal2_mnth = Integer
									.parseInt(firstpart[1]);
							int cal2_day = Integer
									.parseInt(firstpart[0]);

							// day offset between the GMT date and the local date
							Calendar calendar11 = Calendar.getInstance();
							Calendar calendar22 = Calendar.getInstance();
							// Calendar months are zero-based, so 1 is taken off, as in the
							// all-leagues branch.
							calendar11.set(cal1_yr, cal1_mnth - 1, cal1_day);
							calendar22.set(cal2_yr, cal2_mnth - 1, cal2_day);
							long milliseconds1 = calendar11.getTimeInMillis();
							long milliseconds22 = calendar22.getTimeInMillis();
							long diffDays = Math.round((milliseconds22 - milliseconds1)
									/ (24 * 60 * 60 * 1000.0));

							String diffdays_str = Long.toString(diffDays);

							Log.d("diffDays", "diffDays " + diffDays);

							ScheduleData.put("diff_dates", diffdays_str);

							int diffdays_intent = Integer.parseInt(diffdays_str);

							ScheduleMap.add(ScheduleData);

							if (diffdays_intent > 0) {

								ScoreDateTime = ScoreDateTime + " " + "(+"
										+ diffdays_intent + ")";

							}

							Log.d("MatchData",
									"" + ScheduleData.get("MatchStatus"));
							// The same pre-match test as in the all-leagues branch decides between
							// the time row and the score rows.
							if (ScheduleData.get("MatchStatus").equalsIgnoreCase(
									"PRE MATCH")
									|| (ScheduleData.get("MatchStatus")
											.equalsIgnoreCase("Pre-Partido") && ScheduleData
											.get("is_match_live")
											.equalsIgnoreCase("NoLive"))) {

								View view = inflater.inflate(
										R.layout.schedule_row_1, null);

								if (ScheduleData.get("AggregateScore_1")
										.equalsIgnoreCase("No Aggregate")) {
									((TextView) view.findViewById(R.id.agg))
											.setVisibility(View.GONE);
								} else {

									((TextView) view.findViewById(R.id.agg))
											.setTypeface(tf);
									((TextView) view.findViewById(R.id.agg))
											.setText(Farsi.Convert(ScheduleData
													.get("AggregateScore_1")));

								}

								((TextView) view
										.findViewById(R.id.match_time))
										.setTypeface(tf);
								String tm = ScheduleData.get("date_time_for_pre_match");
								int diffNo = Integer.parseInt(ScheduleData
										.get("diff_dates"));
								if (diffNo > 0) {
									((TextView) view
											.findViewById(R.id.match_time))
											.setText(Farsi.Convert(tm)
													+ " " + "(+" + diffNo
													+ ")");

								} else {

									((TextView) view
											.findViewById(R.id.match_time))
											.setText(Farsi.Convert(tm));
								}

								((TextView) view
										.findViewById(R.id.home_team_name))
										.setTypeface(tf);
								((TextView) view
										.findViewById(R.id.home_team_name))
										.setText(Farsi.Convert(ScheduleData
												.get("homeTeamName")));
								((TextView) view
										.findViewById(R.id.away_team_name))
										.setTypeface(tf);
								((TextView) view
										.findViewById(R.id.away_team_name))
										.setText(Farsi.Convert(ScheduleData
												.get("awayTeamName")));

								// Added to the same container; there are no league headers in this
								// branch.
								layout.addView(view);

								view.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if ("cast"
												.equalsIgnoreCase(ScheduleData
														.get("is_scoreboard_dataavailabale"))) {
											Intent intent;
											if (build_version < Build.VERSION_CODES.HONEYCOMB
													&& app_language
															.equalsIgnoreCase("Arabic")) {

												intent = new Intent(
														LivePageActivity.this,
														ScoreCardActivity_belowthree.class);
											} else {

												intent = new Intent(
														LivePageActivity.this,
														ScoreCardActivity.class);
											}

											intent.putExtra("match_code",
													ScheduleData
															.get("MatchCode"));
											intent.putExtra("match_date_time",
													time_as_per_country);

											// Unlike the all-leagues rows, these handlers read
											// spinner_value and spinner_league_name when clicked.
											// A later selection changes them, but it also redraws,
											// which replaces these rows.
											intent.putExtra(
													"match_shortcode",
													spinner_value);
											intent.putExtra(
													"league_name_score",
													spinner_league_name);

											intent.putExtra(
													"level_of_coverage",
													ScheduleData
															.get("level_of_coverage"));
											intent.putExtra(
													"is_commentary_available",
													ScheduleData
															.get("is_commentary_available"));
											intent.putExtra("big_flag",
													big_flag);
											intent.putExtra(
													"tempmatchtime",
													ScheduleData.get("date_time_for_pre_match"));

											int diffdays_key = Integer
													.parseInt(ScheduleData.get("diff_dates"));

											if (diffdays_key > 0) {

												ScoreDateTime = ScheduleData
														.get("ScoreDateTime")
														+ " "
														+ "(+"
														+ diffdays_key + ")";

											} else {

												ScoreDateTime = ScheduleData
														.get("ScoreDateTime");

											}

											editor.putString("ScoreDateTime",
													ScoreDateTime);
											editor.commit();

											intent.putExtra(
													"ScoreDateTime",
													ScoreDateTime);
											Log.d("ScoreDateTime>>",
													"ScoreDateTime>> "
															+ ScoreDateTime);

											startActivity(intent);

										} else {
											displayAlert();
										}

									}
								});
							} else {
								// The same three-way choice of score layout as in the all-leagues
								// branch.
								if (ScheduleData.get("HomeTeamPenaltyScore")
										.equalsIgnoreCase("No Penalty")) {
									if (!(ScheduleData.get("AggregateScore_1")
											.equalsIgnoreCase("No Aggregate"))) {
										System.out.println("Aggregate");
										View view = inflater.inflate(
												R.layout.schedule_row_4, null);

										((TextView) view
												.findViewById(R.id.home_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("homeTeamName")));

										((TextView) view
												.findViewById(R.id.away_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("awayTeamName")));

										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("HomeTeamScore")));

										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("AwayTeamScore")));

										((TextView) view
												.findViewById(R.id.group_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.group_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("MatchStatus")));

										((TextView) view
												.findViewById(R.id.aggregate_score))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.aggregate_score))
												.setText(Farsi
														.Convert(ScheduleData
																.get("AggregateScore_1")
																+ ""));

										layout.addView(view);
										view.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												if ("cast"
														.equalsIgnoreCase(ScheduleData
																.get("is_scoreboard_dataavailabale"))) {
													Intent intent;
													if (build_version < Build.VERSION_CODES.HONEYCOMB
															&& app_language
																	.equalsIgnoreCase("Arabic")) {

														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity_belowthree.class);
													} else {
														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity.class);
													}

													intent.putExtra(
															"match_code",
															ScheduleData
																	.get("MatchCode"));
													intent.putExtra(
															"match_date_time",
															time_as_per_country);

													intent.putExtra(
															"match_shortcode",
															spinner_value);
													intent.putExtra(
															"league_name_score",
															spinner_league_name);

													intent.putExtra(
															"level_of_coverage",
															ScheduleData
																	.get("level_of_coverage"));
													intent.putExtra(
															"is_commentary_available",
															ScheduleData
																	.get("is_commentary_available"));
													intent.putExtra(
															"big_flag",
															big_flag);
													intent.putExtra(
															"tempmatchtime",
															ScheduleData.get("date_time_for_pre_match"));

													int diffdays_key = Integer
															.parseInt(ScheduleData.get("diff_dates"));

													if (diffdays_key > 0) {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime")
																+ " "
																+ "(+"
																+ diffdays_key
																+ ")";

													} else {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime");

													}

													editor.putString(
															"ScoreDateTime",
															ScoreDateTime);
													editor.commit();

													intent.putExtra(
															"ScoreDateTime",
															ScoreDateTime);
													Log.d("ScoreDateTime>>",
															"ScoreDateTime>> "
																	+ ScoreDateTime);

													startActivity(intent);

												} else {
													displayAlert();
												}

											}
										});

									} else {
										View view = inflater.inflate(
												R.layout.schedule_row_2, null);

										((TextView) view
												.findViewById(R.id.home_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("homeTeamName")));

										((TextView) view
												.findViewById(R.id.away_team_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("awayTeamName")));

										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.home_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("HomeTeamScore")));

										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.away_team_goals))
												.setText(Farsi
														.Convert(ScheduleData
																.get("AwayTeamScore")));

										((TextView) view
												.findViewById(R.id.group_name))
												.setTypeface(tf);
										((TextView) view
												.findViewById(R.id.group_name))
												.setText(Farsi
														.Convert(ScheduleData
																.get("MatchStatus")));

										layout.addView(view);

										view.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												if ("cast"
														.equalsIgnoreCase(ScheduleData
																.get("is_scoreboard_dataavailabale"))) {
													Intent intent;
													if (build_version < Build.VERSION_CODES.HONEYCOMB
															&& app_language
																	.equalsIgnoreCase("Arabic")) {

														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity_belowthree.class);
													} else {
														intent = new Intent(
																LivePageActivity.this,
																ScoreCardActivity.class);
													}

													intent.putExtra(
															"match_code",
															ScheduleData
																	.get("MatchCode"));
													intent.putExtra(
															"match_date_time",
															time_as_per_country);

													intent.putExtra(
															"match_shortcode",
															spinner_value);
													intent.putExtra(
															"league_name_score",
															spinner_league_name);

													intent.putExtra(
															"level_of_coverage",
															ScheduleData
																	.get("level_of_coverage"));
													intent.putExtra(
															"is_commentary_available",
															ScheduleData
																	.get("is_commentary_available"));
													intent.putExtra(
															"big_flag",
															big_flag);
													intent.putExtra(
															"tempmatchtime",
															ScheduleData.get("date_time_for_pre_match"));

													int diffdays_key = Integer
															.parseInt(ScheduleData.get("diff_dates"));

													if (diffdays_key > 0) {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime")
																+ " "
																+ "(+"
																+ diffdays_key
																+ ")";

													} else {

														ScoreDateTime = ScheduleData
																.get("ScoreDateTime");

													}

													editor.putString(
															"ScoreDateTime",
															ScoreDateTime);
													editor.commit();

													intent.putExtra(
															"ScoreDateTime",
															ScoreDateTime);
													Log.d("ScoreDateTime>>",
															"ScoreDateTime>> "
																	+ ScoreDateTime);

													startActivity(intent);

												} else {
													displayAlert();
												}

											}
										});

									}

								} else {

									View view = inflater.inflate(
											R.layout.schedule_row_3, null);

									((TextView) view
											.findViewById(R.id.home_team_name))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.home_team_name))
											.setText(Farsi.Convert(ScheduleData
													.get("homeTeamName")));

									((TextView) view
											.findViewById(R.id.away_team_name))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.away_team_name))
											.setText(Farsi.Convert(ScheduleData
													.get("awayTeamName")));

									((TextView) view
											.findViewById(R.id.home_team_goals))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.home_team_goals))
											.setText(Farsi
													.Convert(ScheduleData
															.get("HomeTeamScore")));

									((TextView) view
											.findViewById(R.id.away_team_goals))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.away_team_goals))
											.setText(Farsi
													.Convert(ScheduleData
															.get("AwayTeamScore")));

									((TextView) view
											.findViewById(R.id.group_name))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.group_name))
											.setText(Farsi
													.Convert(ScheduleData
															.get("MatchStatus")));

									((TextView) view
											.findViewById(R.id.aggregate_score))
											.setTypeface(tf);
									((TextView) view
											.findViewById(R.id.aggregate_score))
											.setText(Farsi
													.Convert("Penaltis  "
															+ ScheduleData
																	.get("HomeTeamPenaltyScore")
															+ " - "
															+ ScheduleData
																	.get("AwayTeamPenaltyScore")));

									layout.addView(view);

									view.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											if ("cast"
													.equalsIgnoreCase(ScheduleData
															.get("is_scoreboard_dataavailabale"))) {
												Intent intent;
												if (build_version < Build.VERSION_CODES.HONEYCOMB
														&& app_language
																.equalsIgnoreCase("Arabic")) {

													intent = new Intent(
															LivePageActivity.this,
															ScoreCardActivity_belowthree.class);
												} else {
													intent = new Intent(
															LivePageActivity.this,
															ScoreCardActivity.class);
												}

												intent.putExtra(
														"match_code",
														ScheduleData
																.get("MatchCode"));
												intent.putExtra(
														"match_date_time",
														time_as_per_country);

												intent.putExtra(
														"match_shortcode",
														spinner_value);
												intent.putExtra(
														"league_name_score",
														spinner_league_name);

												intent.putExtra(
														"level_of_coverage",
														ScheduleData
																.get("level_of_coverage"));
												intent.putExtra(
														"is_commentary_available",
														ScheduleData
																.get("is_commentary_available"));
												intent.putExtra("big_flag",
														big_flag);
												intent.putExtra(
														"tempmatchtime",
														ScheduleData.get("date_time_for_pre_match"));

												int diffdays_key = Integer
														.parseInt(ScheduleData.get("diff_dates"));

												if (diffdays_key > 0) {

													ScoreDateTime = ScheduleData
															.get("ScoreDateTime")
															+ " "
															+ "(+"
															+ diffdays_key
															+ ")";

												} else {

													ScoreDateTime = ScheduleData
															.get("ScoreDateTime");

												}

												editor.putString(
														"ScoreDateTime",
														ScoreDateTime);
												editor.commit();

												intent.putExtra(
														"ScoreDateTime",
														ScoreDateTime);
												Log.d("ScoreDateTime>>",
														"ScoreDateTime>> "
																+ ScoreDateTime);

												startActivity(intent);

											} else {
												displayAlert();
											}

										}
									});

								}
							}

							if ("Live".equalsIgnoreCase(ScheduleData
									.get("is_match_live"))) {
								refresh = true;

							}

						}
					}
					// Mirrors the all-leagues branch: if any drawn match is live, one pending
					// refresh is replaced by a new one 30 seconds out.
					if (refresh) {

						Log.d("REFRESH",
								"============= HANDLER POST DELAY ===============");
						// Dropping a pending post first keeps a single chain, even when onResume
						// has queued another run.
						handler_liveMatches.removeCallbacks(displayRunnable);
						handler_liveMatches.postDelayed(displayRunnable, 30000);// Calling
																				// the
																				// Runnable
																				// class

						refresh = false;
					}

				}

			} else {
				// there is no Network
				System.out.println("NO nETWORK");
				// Without a network the previous rows are already cleared, because removeAllViews
				// runs only on the connected path; here the layout is left untouched.
				showDialog(1);
			}

		} catch (Exception e) {
			// Parsing errors end up here, after any rows drawn before the failure were added.
			e.printStackTrace();
		}

	}

	// alert when no data from server
	private void displayAlert() {
		// The message comes from the "data_nt_avlb" preference, and the key itself is the fallback
		// text. The dialog cannot be dismissed by back or an outside tap, only by Ok.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				prefs.getString("data_nt_avlb", "data_nt_avlb"))
				.setCancelable(false)
				.setNegativeButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								dialog.cancel();
							}
						});
		final AlertDialog alert = builder.create();
		alert.show();

	}

	// alert when none of the league has live
		private void NoLiveMatchAlert() {
			// Message from "LiveMatches_Alert", falling back to a fixed English text; like
			// displayAlert it closes only through Ok.
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					prefs.getString("LiveMatches_Alert", "No Live Match Available"))
					.setCancelable(false)
					.setNegativeButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog,
										final int id) {
									dialog.cancel();
								}
							});
			final AlertDialog alert = builder.create();
			alert.show();

		}
	
	
	// calling the activity on pause
	@Override
	protected void onPause() {
		// Leaving the screen cancels any pending refresh, so no fetch or redraw runs while the
		// screen is hidden; onResume starts it again.
		super.onPause();
		removeDialog(0);
		refresh = false;
		// With the pending run removed, the chain stops, because only a completed redraw posts the
		// next one.
		handler_liveMatches.removeCallbacks(displayRunnable);

	}

	// calling the activity on resume
	@Override
	protected void onResume() {
		// Runs after onCreate as well, so the first screen is fetched and drawn again about half a
		// second after opening.
		super.onResume();

		removeDialog(0);

		// code for checking Network Connectivity
		ConnectivityManager connectivityManager = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

		if (activeNetInfo != null
				&& activeNetInfo.isConnectedOrConnecting() == true) {

			// The post does not depend on the flag, and the flag is false again afterwards.
			refresh = true;
			// A 30-second post left by onCreate's first draw may still be pending. The redraw this
			// run triggers removes it before posting a new one, so only one chain survives.
			handler_liveMatches.postDelayed(displayRunnable, 500);// Calling the
																	// Runnable
																	// class
			refresh = false;
		} else {
			// there is no Network
			System.out.println("NO nETWORK");
			showDialog(1);

		}
	}

	// reloads the live data and redraws the currently selected league
	class RefreshRunnable implements Runnable {

		/**
		 * Uses the same null and "NO NETWORK" check as onCreate. When the fetch fails, nothing is
		 * redrawn or re-posted, so polling pauses until the next onResume.
		 */
		public void run() {
			String live_data = HttpUtil.getDataFromURL(live_url);
			if (live_data != null && !"NO NETWORK".equals(live_data)) {
				hash_data = getcommentary_data(live_data);
				// With no user selection yet, spinner_value is null and the all-leagues key is
				// used; after a selection, that league's key is used.
				String matcode;
				if (spinner_value != null && !spinner_value.equals(null)
						&& !spinner_value.equals(" "))
					matcode = spinner_value + "results";
				else
					matcode = "All Leaguesresults";
				// Runs on the main thread through the Handler, so redrawing the views here is
				// allowed.
				parseAndPutDataInHashmap(matcode);
			}
		}
	}

	/**
	 * Turns the feed text into a table: pairs are separated by "&", and key and value by "=". For
	 * example "a=1&b=2" gives a to 1 and b to 2. A later duplicate key overwrites the earlier one.
	 */
	public static Hashtable getcommentary_data(String result) {
		String comment_value_ar[][];
		String array[] = split(result, "&");
		comment_value_ar = new String[array.length][2];

		for (int y = 0; y < array.length; y++) {

			// split cuts at every "=", so temp[1] is only the text up to the next "="; "b=2=3"
			// stores b as "2".
			String temp[] = split(array[y], "=");
			if (temp.length > 1) {
				comment_value_ar[y][0] = temp[0];
				comment_value_ar[y][1] = temp[1];

			}

		}

		/*
		 * Hashtable for key value pairing
		 */
		Hashtable hash = new Hashtable();
		// Values are joined with "" so that every stored entry is a String, which callers read
		// back through toString.
		for (int x = 0; x < comment_value_ar.length; x++) {
			if (comment_value_ar[x].length > 1)
				hash.put("" + comment_value_ar[x][0], ""
						+ comment_value_ar[x][1]);
		}
		return hash;
	}

	/**
	 * Replaces each replace[i][1] with replace[i][0], in array order, and then turns every "+"
	 * into a space. For example {{"&","&amp;"}} changes "a&amp;b+c" into "a&b c".
	 */
	public static String replace(String text, String[][] replace) {
		// deal with each sub replacement
		for (int i = 0; i < replace.length; i++)
			text = replace(text, replace[i][1], replace[i][0]);
		// The "+" step runs after the array replacements, so a replacement that produces "+" also
		// becomes a space.
		return replace(text, "+", " ");
	} // replace (String, String [][])

	/*
	 * The replace method takes a String, and two substrings and replaces all
	 * occurrences of the second substring in the text with the third substring.
	 */
	public static String replace(String text, String repl, String with) {
		// Each pass searches again from the start of the already changed text, so "a+b+c" with "+"
		// to " " takes two replacements and gives "a b c".
		int posFound;

		posFound = text.indexOf(repl);
		if (posFound != -1)
			text = text.substring(0, posFound) + with
					+ text.substring(posFound + repl.length(), text.length());

		// repeat until no more found
		while (posFound != -1) {
			// The loop ends only when indexOf finds no further occurrence.
			posFound = text.indexOf(repl);
			if (posFound != -1)
				text = text.substring(0, posFound) + with
						+ text.substring(posFound + repl.length(), text.length());
		} // while

		return text;
	}

	/**
	 * Splits on a literal separator, not a regex, and keeps empty pieces, so "a||b" gives ["a",
	 * "", "b"]. Text with no separator gives one element, and an empty string gives [""].
	 */
	public static String[] split(String original, String separator) {
		// stack
		Vector nodes = new Vector();
		// Parse nodes into vector

		String r1 = original;

		int index = r1.indexOf(separator);
		while (index >= 0) {
			nodes.addElement(r1.substring(0, index));
			r1 = r1.substring(index + separator.length());
			index = r1.indexOf(separator);
		}

		// The text after the last separator is always added, even when it is empty, so "a|" gives
		// ["a", ""].
		nodes.addElement(r1);

		// Create stringsplit array
		String[] result = new String[nodes.size()];
		if (nodes.size() > 0) {

			for (int loop = 0; loop < nodes.size(); loop++) {
				result[loop] = (String) nodes.elementAt(loop);
			}

			return result;
		}
		return result;
	}

	private String download(String str) {
		InputStream in = null;
		URLConnection conn = null;
		String result = null;
		try {
			final URL url = new URL(str);
			conn = url.openConnection();
			if (conn instanceof HttpURLConnection) {
				final HttpURLConnection httpConn = (HttpURLConnection) conn;
				httpConn.setAllowUserInteraction(false);
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				final int response = httpConn.getResponseCode();
				if (response == HttpURLConnection.HTTP_OK) {
					in = httpConn.getInputStream();
					final ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int c;
					while ((c = in.read()) > -1) {
						baos.write(c);
					}
					final byte[] data = baos.toByteArray();
					baos.close();
					in.close();
					final String str1 = new String(data);
					Log.d("str", str1);
					result = str1;
				} else {
					result = "Error reading data";
				}
			} else {
				result = null;
			}
		} catch (final Exception e) {
			result = "Error in connection";
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (final IOException ioe) {
				result = "Error: " + ioe.getMessage();
			}
		}
		return result;
	}

	/************ localized day and month names **********/

	public String getDay(String Day) {
		// Maps a short English day name, or a day number where Sunday is 1 (with or without a
		// leading zero for 1 to 7), to the translated name stored in preferences. Any other input
		// is returned unchanged.
		String Dayformatted = new String();
		Log.d("Month", Day);

		// "Mon", "02" and "2" all give the "mon" preference; matching ignores case.
		if (Day.equalsIgnoreCase("Mon") || Day.equalsIgnoreCase("02")
				|| Day.equalsIgnoreCase("2")) {

			Dayformatted = prefs.getString("mon", "Mon");
		} else if (Day.equalsIgnoreCase("Tue") || Day.equalsIgnoreCase("03")
				|| Day.equalsIgnoreCase("3")) {

			Dayformatted = prefs.getString("tue", "Tue");
		} else if (Day.equalsIgnoreCase("Wed") || Day.equalsIgnoreCase("04")
				|| Day.equalsIgnoreCase("4")) {

			Dayformatted = prefs.getString("wed", "Wed");
		} else if (Day.equalsIgnoreCase("Thu") || Day.equalsIgnoreCase("05")
				|| Day.equalsIgnoreCase("5")) {

			Dayformatted = prefs.getString("thur", "Thu");
		} else if (Day.equalsIgnoreCase("Fri") || Day.equalsIgnoreCase("06")
				|| Day.equalsIgnoreCase("6")) {

			Dayformatted = prefs.getString("fri", "Fri");
		} else if (Day.equalsIgnoreCase("Sat") || Day.equalsIgnoreCase("07")
				|| Day.equalsIgnoreCase("7")) {

			Dayformatted = prefs.getString("sat", "Sat");
		} else if (Day.equalsIgnoreCase("Sun") || Day.equalsIgnoreCase("01")
				|| Day.equalsIgnoreCase("1")) {

			Dayformatted = prefs.getString("sun", "Sun");
		} else {
			Dayformatted = Day;
		}

		return Dayformatted;

	}

	/**
	 * Maps a month number 1 to 12, with or without a leading zero, to the translated short name
	 * stored in preferences, with lowercase English defaults.
	 */
	public String getDigit_Month(String Month) {
		String Monthformatted = new String();
		Log.d("Month", Month);
		// "01" and "1" both give the "jan" preference; from 10 on only the two-digit forms exist.
		if (Month.equalsIgnoreCase("01") || Month.equalsIgnoreCase("1")) {

			Monthformatted = prefs.getString("jan", "jan");
		} else if (Month.equalsIgnoreCase("02") || Month.equalsIgnoreCase("2")) {

			Monthformatted = prefs.getString("feb", "feb");

		} else if (Month.equalsIgnoreCase("03") || Month.equalsIgnoreCase("3")) {

			Monthformatted = prefs.getString("mar", "mar");

		} else if (Month.equalsIgnoreCase("04") || Month.equalsIgnoreCase("4")) {

			Monthformatted = prefs.getString("apr", "apr");

		} else if (Month.equalsIgnoreCase("05") || Month.equalsIgnoreCase("5")) {

			Monthformatted = prefs.getString("may", "may");

		} else if (Month.equalsIgnoreCase("06") || Month.equalsIgnoreCase("6")) {

			Monthformatted = prefs.getString("jun", "jun");

		} else if (Month.equalsIgnoreCase("07") || Month.equalsIgnoreCase("7")) {

			Monthformatted = prefs.getString("jul", "jul");

		} else if (Month.equalsIgnoreCase("08") || Month.equalsIgnoreCase("8")) {

			Monthformatted = prefs.getString("aug", "aug");

		} else if (Month.equalsIgnoreCase("09") || Month.equalsIgnoreCase("9")) {

			Monthformatted = prefs.getString("sep", "sep");

		} else if (Month.equalsIgnoreCase("10")) {

			Monthformatted = prefs.getString("oct", "oct");

		} else if (Month.equalsIgnoreCase("11")) {

			Monthformatted = prefs.getString("nov", "nov");

		} else if (Month.equalsIgnoreCase("12")) {

			Monthformatted = prefs.getString("dec", "dec");

		} else {
			String upperString = Month.substring(1, 2).toUpperCase()
					+ Month.substring(2);
			Log.d("upperString", upperString);

			Monthformatted = upperString;
		}

		return Monthformatted;

	}

	/*************** create menu **************/

	@Override
	public boolean onCreateOptionsMenu(final Menu argMenu) {

		MenuInflater inflater = getMenuInflater();
		// Arabic below Honeycomb uses its own menu and keeps the inflated titles; every other case
		// relabels the three items from preferences.
		if (build_version < Build.VERSION_CODES.HONEYCOMB && "Arabic".equalsIgnoreCase(app_language)) {
			inflater.inflate(R.menu.landing_menu_belowthree, argMenu);
			// The item at index 1 is the live entry, as its LiveTab title shows in the other menu,
			// so it is disabled on this screen.
			argMenu.getItem(1).setEnabled(false);
		} else {
			inflater.inflate(R.menu.landing_menu, argMenu);
			argMenu.getItem(1).setEnabled(false);
			argMenu.getItem(0).setTitle(League_tab_title);
			argMenu.getItem(1).setTitle(
					prefs.getString("LiveTab_Title", "Live Matches"));
			argMenu.getItem(2).setTitle(AboutUs_tab_title);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem argItem) {
		Intent intent;
		// Each menu id opens its screen. Only the leagues choice clears the stack above it and
		// finishes this activity.
		switch (argItem.getItemId()) {
		case R.id.leagues:
			intent = new Intent(this, New_LeaguePage.class);
			// FLAG_ACTIVITY_CLEAR_TOP reuses an existing league screen in the back stack and drops
			// the activities above it, and finish closes this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.live:
			intent = new Intent(this, LivePageActivity.class);
			startActivity(intent);
			break;

		case R.id.aboutus:
			intent = new Intent(this, AboutUs.class);
			startActivity(intent);
			break;
		}
		// false is returned for every item, handled or not.
		return false;
	}

}
