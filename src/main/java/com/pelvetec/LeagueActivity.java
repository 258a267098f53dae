/*
 * Downloads the statistics for the match_short_code extra and adds them as views under
 * resultstable: a header for each category, then one row for each entry. The language fixes the
 * layouts and font once, and every text passes through Farsi.Convert. A failed download shows
 * dialog 1 from AFCActivity and returns before any row is added.
 */
package com.pelvetec;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;

/**
 * League statistics from BaseUrl + code + "_leaguestats.txt": one
 * "CATEGORY=player~team~value|..." pair a category, shown as a header and then its rows.
 */
public class LeagueActivity extends AFCActivity {

	SharedPreferences prefs;
	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		final int header_layout, row_layout;
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.league_stats_ar);
			header_layout = R.layout.scorecard_row_header_ar;
			row_layout = R.layout.league_stats_row_ar;
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		} else {
			setContentView(R.layout.league_stats);
			header_layout = R.layout.scorecard_row_header;
			row_layout = R.layout.league_stats_row;
			tf = Typeface.SANS_SERIF;
		}
		Bundle bundle = getIntent().getExtras();

		((TextView) findViewById(R.id.title)).setTypeface(tf);
		((TextView) findViewById(R.id.title)).setText(Farsi.Convert(bundle
				.getString("league_name")));
		((TextView) findViewById(R.id.title_sub)).setTypeface(tf);
		((TextView) findViewById(R.id.title_sub)).setText(Farsi.Convert(prefs.getString(
				"LeagueStats_title", "LeagueStats_title")));
		LinearLayout layout = (LinearLayout) findViewById(R.id.resultstable);

		HttpUtil.init(this);
		// The URL is the stored BaseUrl, then the code, then the suffix; for example, code "epl"
		// gives BaseUrl + "epl_leaguestats.txt".
		String data = HttpUtil.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl")
				+ bundle.getString("match_short_code") + "_leaguestats.txt");
		if (data == null || "NO NETWORK".equals(data)) {
			showDialog(1);
			return;
		}
		int[] cells = { R.id.name, R.id.team, R.id.score };
		// Categories keep the file's order.
		for (String category : LivePageActivity.split(data.trim(), "&")) {
			// Each category needs an "=" followed by its rows: name_rows[0] is the header text and
			// name_rows[1] holds the entries.
			String[] name_rows = LivePageActivity.split(category, "=");
			View header = getLayoutInflater().inflate(header_layout, layout, false);
			((TextView) header.findViewById(R.id.row_header)).setTypeface(tf);
			((TextView) header.findViewById(R.id.row_header)).setText(Farsi.Convert(name_rows[0]));
			layout.addView(header);
			for (String entry : LivePageActivity.split(name_rows[1], "|")) {
				String[] fields = LivePageActivity.split(entry, "~");
				View row = getLayoutInflater().inflate(row_layout, layout, false);
				// Each entry needs at least three "~" fields, taken in cells order: field 0 is the
				// name, field 1 the team and field 2 the score.
				for (int i = 0; i < cells.length; i++) {
					((TextView) row.findViewById(cells[i])).setTypeface(tf);
					((TextView) row.findViewById(cells[i])).setText(Farsi.Convert(fields[i]));
				}
				layout.addView(row);
			}
		}
	}
}
