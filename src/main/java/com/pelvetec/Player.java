/*
 * Shows one squad player: the profile text comes only from the launching intent's extras, while
 * the stats are fetched again each time Stats is pressed. The profile and the stats list share one
 * screen area, and the two buttons switch which is visible. showStats hides the profile only after
 * its adapter is set, so a failed fetch leaves the profile showing under dialog 1.
 */
package com.pelvetec;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A squad player: Profile shows the name, number and position the team page sent; Stats lists the
 * player's figures from BaseUrl + league_short_code + "_player_" + squad_player_code + ".txt".
 */
public class Player extends AFCActivity {

	SharedPreferences prefs;
	Typeface tf;
	Bundle bundle;
	View profile_view;
	ListView stats_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.player_profile_ar);
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		} else {
			setContentView(R.layout.player_profile);
			tf = Typeface.SANS_SERIF;
		}
		bundle = getIntent().getExtras();
		setText(R.id.Title, bundle.getString("league_name"));
		setText(R.id.player_name, bundle.getString("player_name"));
		setText(R.id.player_num, bundle.getString("player_no"));
		setText(R.id.player_skill, bundle.getString("player_skill"));
		setText(R.id.Profile, prefs.getString("Player_Profile", "Player_Profile"));
		setText(R.id.Stats, prefs.getString("Player_Stats", "Player_Stats"));
		profile_view = findViewById(R.id.playersprofiles);
		stats_view = (ListView) findViewById(R.id.playersstats);
		// Stats start hidden, so the profile is what shows first.
		stats_view.setVisibility(View.GONE);
		// Initialised here because the fetch happens later, inside showStats.
		HttpUtil.init(this);

		((Button) findViewById(R.id.Profile)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stats_view.setVisibility(View.GONE);
				profile_view.setVisibility(View.VISIBLE);
			}
		});
		((Button) findViewById(R.id.Stats)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showStats();
			}
		});
	}

	void showStats() {
		// For example, league_short_code "epl" and squad_player_code "123" give BaseUrl +
		// "epl_player_123.txt".
		String data = HttpUtil.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl")
				+ bundle.getString("league_short_code") + "_player_"
				+ bundle.getString("squad_player_code") + ".txt");
		if (data == null || "NO NETWORK".equals(data)) {
			showDialog(1);
			return;
		}
		int width = getWindowManager().getDefaultDisplay().getWidth();
		ArrayList<HashMap<String, Object>> stats = new ArrayList<HashMap<String, Object>>();
		// Only the feed's "stats" key is used, and each "label~home~away" entry becomes one row;
		// an empty or absent key gives an empty list.
		for (String[] f : ScoreCardActivity.entries(
				LivePageActivity.getcommentary_data(data.trim()), "stats")) {
			// Unlike the scorecard's rows, these rows carry no team colours.
			stats.add(ScoreCardActivity.statsRow(f[0], f[1], f[2], width));
		}
		stats_view.setAdapter(new Player_Stats_Adapter(this, stats, R.layout.match_row_stats, width));
		profile_view.setVisibility(View.GONE);
		stats_view.setVisibility(View.VISIBLE);
	}

	/**
	 * Every text on this screen goes through here, so it gets tf and Arabic shaping.
	 */
	void setText(int id, String text) {
		TextView view = (TextView) findViewById(id);
		view.setTypeface(tf);
		view.setText(Farsi.Convert(text));
	}
}
