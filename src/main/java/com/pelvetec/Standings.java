/*
 * Fetches the standings for the league code that arrives as the "results" extra and lays out each
 * group in file order: its name, a heading row, then one row per team. COLUMNS, HEADINGS and the
 * "~" fields of a team entry share one index order, and addRow fills cells by that index.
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
 * League table from BaseUrl + code + "_standings.txt": one "GROUP=team~gp~w~d~l~gf~ga~gd~pts|..."
 * pair a group, each shown as its name, a header row and a row a team.
 */
public class Standings extends AFCActivity {

	static final int[] COLUMNS = { R.id.team, R.id.gp, R.id.w, R.id.d, R.id.l, R.id.gf, R.id.ga,
			R.id.gd, R.id.pts };
	/**
	 * Looked up exactly as spelled here; a key that has not been stored shows its own name as the
	 * heading.
	 */
	static final String[] HEADINGS = { "Staningds_Teams", "Staningds_GP", "Staningds_W",
			"Staningds_D", "Staningds_L", "Staningds_GF", "Staningds_GA", "Staningds_GD",
			"Staningds_PTS" };

	SharedPreferences prefs;
	Typeface tf;
	LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		final int group_layout;
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.stand_main_ar);
			group_layout = R.layout.tables_group_ar;
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		} else {
			setContentView(R.layout.stand_main);
			group_layout = R.layout.tables_group;
			tf = Typeface.SANS_SERIF;
		}
		Bundle bundle = getIntent().getExtras();
		String code = bundle.getString("results");

		((TextView) findViewById(R.id.title)).setTypeface(tf);
		((TextView) findViewById(R.id.title)).setText(Farsi.Convert(bundle
				.getString("league_name")));
		((TextView) findViewById(R.id.title_sub)).setTypeface(tf);
		((TextView) findViewById(R.id.title_sub)).setText(Farsi.Convert(prefs.getString(
				"Standings_title", "Standings_title")));
		layout = (LinearLayout) findViewById(R.id.resultstable);

		HttpUtil.init(this);
		String data = HttpUtil.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl") + code
				+ "_standings.txt");
		if (data == null || "NO NETWORK".equals(data)) {
			showDialog(1);
			return;
		}
		// Resolved once before the loop, because every group repeats the same heading row.
		String[] headings = new String[HEADINGS.length];
		for (int i = 0; i < HEADINGS.length; i++) {
			headings[i] = prefs.getString(HEADINGS[i], HEADINGS[i]);
		}
		// Groups keep the file's order.
		for (String group : LivePageActivity.split(data.trim(), "&")) {
			String[] name_rows = LivePageActivity.split(group, "=");
			View header = getLayoutInflater().inflate(group_layout, layout, false);
			((TextView) header.findViewById(R.id.row_header)).setTypeface(tf);
			((TextView) header.findViewById(R.id.row_header)).setText(Farsi.Convert(name_rows[0]));
			layout.addView(header);
			addRow(headings);
			for (String team : LivePageActivity.split(name_rows[1], "|")) {
				addRow(LivePageActivity.split(team, "~"));
			}
		}
	}

	/** One table row, its cells in COLUMNS order. */
	void addRow(String[] cells) {
		// cells needs at least nine entries; cells[i] goes into COLUMNS[i], and extra entries are
		// ignored.
		View row = getLayoutInflater().inflate(R.layout.stand_values, layout, false);
		for (int i = 0; i < COLUMNS.length; i++) {
			TextView cell = (TextView) row.findViewById(COLUMNS[i]);
			cell.setTypeface(tf);
			cell.setText(Farsi.Convert(cells[i]));
		}
		layout.addView(row);
	}
}
