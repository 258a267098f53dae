/*
 * Shows a league's teams as a tappable list and opens the tapped team's page. onCreate picks an
 * Arabic or non-Arabic layout and font, then reads the league code, name and flag from the intent
 * extras. It fetches the team list file on the calling thread and splits its "teams" value into
 * two parallel vectors. A click handler reads both vectors by row position to build the intent for
 * New_Teams.
 */
package com.pelvetec;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;

import java.util.Vector;

/**
 * The league's teams, from BaseUrl + code + "_teamlist.txt" ("league=CODE&teams=id~name|...");
 * a tap opens that team's page.
 */
public class TeamsSelectActivity extends AFCActivity {

	SharedPreferences prefs;
	Typeface tf;
	String match_short_code, league_name, big_flag;
	/**
	 * team_ids and team_names are filled together, one entry each per team, so a list position
	 * indexes the same team in both.
	 */
	Vector<String> team_ids = new Vector<String>();
	Vector<String> team_names = new Vector<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this call
		// must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		final int row_layout;
		// An unset language counts as Arabic, and the match ignores case; any other value gets the
		// plain layouts and the sans-serif font.
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.team_select_ar);
			row_layout = R.layout.team_select_row_ar;
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		} else {
			setContentView(R.layout.team_select);
			row_layout = R.layout.team_select_row;
			tf = Typeface.SANS_SERIF;
		}
		Bundle bundle = getIntent().getExtras();
		match_short_code = bundle.getString("match_short_code");
		league_name = bundle.getString("league_name");
		big_flag = bundle.getString("big_flag");

		((TextView) findViewById(R.id.title)).setTypeface(tf);
		((TextView) findViewById(R.id.title)).setText(Farsi.Convert(league_name));
		((TextView) findViewById(R.id.title_sub)).setTypeface(tf);
		((TextView) findViewById(R.id.title_sub)).setText(Farsi.Convert(prefs.getString(
				"Teams_title", "Teams_title")));

		HttpUtil.init(this);
		// The fetch blocks until it returns; with code "EPL" the path is BaseUrl followed by
		// "EPL_teamlist.txt".
		String data = HttpUtil.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl")
				+ match_short_code + "_teamlist.txt");
		// On failure dialog 1 is shown and no adapter is set, so the list stays empty.
		if (data == null || "NO NETWORK".equals(data)) {
			showDialog(1);
			return;
		}
		Object teams = LivePageActivity.getcommentary_data(data).get("teams");
		// A missing or empty "teams" value leaves both vectors empty and the list shows no rows.
		if (teams != null && teams.toString().length() > 0) {
			// Each "|" piece is "id~name", so a piece "2~X" adds id "2" and name "X" at the same
			// index.
			for (String team : LivePageActivity.split(teams.toString(), "|")) {
				String[] id_name = LivePageActivity.split(team, "~");
				team_ids.add(id_name[0]);
				team_names.add(id_name[1]);
			}
		}

		ListView list = (ListView) findViewById(R.id.team_select);
		list.setAdapter(New_LeaguePage.namesAdapter(this, row_layout, R.id.team_name, team_names,
				tf));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(TeamsSelectActivity.this, New_Teams.class);
				// Reading both vectors at position keeps the id and name of the tapped row
				// together.
				intent.putExtra("teamId", team_ids.elementAt(position));
				intent.putExtra("team_name", team_names.elementAt(position));
				intent.putExtra("league_short_code", match_short_code);
				intent.putExtra("league_name", league_name);
				intent.putExtra("big_flag", big_flag);
				startActivity(intent);
			}
		});
	}
}
