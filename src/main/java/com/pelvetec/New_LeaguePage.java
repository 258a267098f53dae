/*
 * onCreate fetches the league XML for the chosen language and passes it to storeLeagueList. That
 * method commits the text strings to "demopref" and fills two parallel vectors, which the list
 * then shows. The title is read after storing because the fetched list supplies it. A tap sends
 * the code and name at the tapped position to ScheduleActivity. The settings button opens
 * RefreshActivity, and the menu opens the live and about screens.
 */
package com.pelvetec;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;

import java.io.StringReader;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Landing screen: fetches the league list of the chosen language, keeps it and its strings in
 * "demopref", and lists the leagues; a tap opens that league's schedule.
 */
public class New_LeaguePage extends AFCActivity {

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Typeface tf;
	int build_version;
	String app_language;
	String links_1;
	/**
	 * Passed unchanged to ScheduleActivity as the big_flag extra.
	 */
	String big_flag = "http://badges.example/badges/logos-91x91/";
	/**
	 * Parallel to league_names: index i of both must describe the same league, which holds while
	 * every League carries exactly one code and one name.
	 */
	Vector<String> league_names = new Vector<String>();
	Vector<String> league_shortcodes = new Vector<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		editor = prefs.edit();
		build_version = Build.VERSION.SDK_INT;
		app_language = prefs.getString("app_language", "Arabic");
		final int row_layout;
		// The language also chooses the feed URL, so the stored strings match the screen's
		// language.
		if (app_language.equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.news_landing_ar);
			row_layout = R.layout.items_ar;
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
			links_1 = "http://feeds.example/league/league_ar_android.xml";
		} else {
			setContentView(R.layout.news_landing);
			row_layout = R.layout.items;
			tf = Typeface.SANS_SERIF;
			links_1 = "http://feeds.example/league/league_en_android.xml";
		}

		((Button) findViewById(R.id.settings)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(New_LeaguePage.this, RefreshActivity.class));
			}
		});

		HttpUtil.init(this);
		String league_list = HttpUtil.getDataFromURL(links_1);
		// Three failures show dialog 1, which finishes this screen: no data, the "NO NETWORK"
		// text, or a list with no league. Short-circuiting means storeLeagueList runs only on real
		// text.
		if (league_list == null || "NO NETWORK".equals(league_list)
				|| !storeLeagueList(league_list)) {
			showDialog(1);
			return;
		}

		TextView title = (TextView) findViewById(R.id.title_league);
		title.setTypeface(tf);
		title.setText(Farsi.Convert(prefs.getString("League_title", "Leagues")));

		ListView list = (ListView) findViewById(R.id.list_page);
		list.setAdapter(namesAdapter(this, row_layout, R.id.league_name, league_names, tf));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(New_LeaguePage.this, ScheduleActivity.class);
				intent.putExtra("results", league_shortcodes.elementAt(position));
				intent.putExtra("league_name", league_names.elementAt(position));
				intent.putExtra("big_flag", big_flag);
				startActivity(intent);
			}
		});
	}

	/** A list of names, each shaped by Farsi.Convert in the screen's typeface. */
	static ArrayAdapter<String> namesAdapter(Context context, int row_layout, final int name_id,
			Vector<String> names, final Typeface tf) {
		// The base getView inflates or reuses the row and sets the raw item; this override then
		// replaces that text with the shaped text in tf.
		return new ArrayAdapter<String>(context, row_layout, name_id, names) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				TextView name = (TextView) row.findViewById(name_id);
				name.setTypeface(tf);
				name.setText(Farsi.Convert(getItem(position)));
				return row;
			}
		};
	}

	/**
	 * Keeps the whole list under "LeagueList", every element outside League under its own name,
	 * and collects the leagues' codes and names. False when the text holds no league.
	 */
	boolean storeLeagueList(String league_list) {
		try {
			// Example: for
			// <Root><League_title>Leagues</League_title><League><LeagueCode>x</LeagueCode><LeagueName>y</LeagueName></League></Root>,
			// "Leagues" is stored under League_title, and x and y join the vectors.
			KXmlParser parser = new KXmlParser();
			parser.setInput(new StringReader(league_list));
			boolean in_league = false;
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// in_league stays true until League's end tag, so only elements outside a
					// League become stored strings.
					if (name.equals("League")) {
						in_league = true;
					} else if (name.equals("LeagueCode")) {
						league_shortcodes.add(parser.nextText());
					} else if (name.equals("LeagueName")) {
						league_names.add(parser.nextText());
					} else if (!in_league && parser.getDepth() > 1) {
						editor.putString(name, parser.nextText());
					}
				} else if (parser.getEventType() == XmlPullParser.END_TAG
						&& parser.getName().equals("League")) {
					in_league = false;
				}
			}
		} catch (Exception e) {
			Log.e("New_LeaguePage", "league list", e);
			// Returning here skips the commit, so LeagueList is not replaced.
			return false;
		}
		// The raw XML is kept whole. commit writes it and the strings synchronously before the
		// title is read.
		editor.putString("LeagueList", league_list);
		editor.commit();
		// A well-formed list without any LeagueName also counts as failure.
		return !league_names.isEmpty();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu argMenu) {
		MenuInflater inflater = getMenuInflater();
		// Item 0 is this screen's own entry, so it is disabled.
		if (build_version < Build.VERSION_CODES.HONEYCOMB && "Arabic".equalsIgnoreCase(app_language)) {
			inflater.inflate(R.menu.landing_menu_belowthree, argMenu);
			argMenu.getItem(0).setEnabled(false);
		} else {
			inflater.inflate(R.menu.landing_menu, argMenu);
			argMenu.getItem(0).setEnabled(false);
			argMenu.getItem(0).setTitle(prefs.getString("League_tab_title", "Leagues"));
			argMenu.getItem(1).setTitle(prefs.getString("LiveTab_Title", "Live Matches"));
			argMenu.getItem(2).setTitle(prefs.getString("AboutUs_tab_title", "AboutUs_tab"));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem argItem) {
		switch (argItem.getItemId()) {
		case R.id.live:
			startActivity(new Intent(this, LivePageActivity.class));
			break;
		case R.id.aboutus:
			startActivity(new Intent(this, AboutUs.class));
			break;
		}
		// Any other item, including the disabled item 0, does nothing here.
		return false;
	}
}
