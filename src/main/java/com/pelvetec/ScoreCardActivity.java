/*
 * Downloads one match's text feed and has parse fill ScorecardValue plus the event, line-up and
 * stats lists. onCreate then adds views to resultstable in a fixed order: team details, goals,
 * bookings, substitutions, line-ups. The stats rows go into a separate ListView that shares the
 * screen with the scorecard scroll view. showStats swaps which one is visible and retitles
 * title_sub, both at start and from the options menu. Every text passes through setText, which
 * applies the font and Farsi.Convert.
 */
package com.pelvetec;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;
import com.pelvetec.value.BookingDetails;
import com.pelvetec.value.BookingDetailsComparator;
import com.pelvetec.value.GoalDetails;
import com.pelvetec.value.GoalDetailsComparator;
import com.pelvetec.value.LineupDetails;
import com.pelvetec.value.PlayerDetails;
import com.pelvetec.value.ScorecardValue;
import com.pelvetec.value.SubstitutionDetails;
import com.pelvetec.value.SubstitutionDetailsComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Scorecard of one match, from BaseUrl + match_shortcode + "_scorecard_" + match_code + ".txt":
 * both teams, score, status, stadium, date and penalties, then goals, bookings, substitutions and
 * line-ups; the options menu switches to the match stats.
 */
public class ScoreCardActivity extends AFCActivity {

	/**
	 * Goal and booking rows fill one name view per side; substitution rows fill two, player on
	 * then player off. addEventRow matches texts to these ids by index.
	 */
	static final int[] NAME_HOME = { R.id.name_home }, NAME_AWAY = { R.id.name_away };
	static final int[] ON_OFF_HOME = { R.id.in_name_home, R.id.out_name_home },
			ON_OFF_AWAY = { R.id.in_name_away, R.id.out_name_away };

	SharedPreferences prefs;
	Typeface tf;
	LinearLayout layout;
	View scorecard_view;
	ListView stats_view;
	TextView title_sub;
	/**
	 * Filled only by parse. These are fields so that onCreate's view code and the stats adapter
	 * read what parse stored.
	 */
	ScorecardValue scorecardValue = new ScorecardValue();
	ArrayList<GoalDetails> goals = new ArrayList<GoalDetails>();
	ArrayList<BookingDetails> bookings = new ArrayList<BookingDetails>();
	ArrayList<SubstitutionDetails> substitutions = new ArrayList<SubstitutionDetails>();
	ArrayList<LineupDetails> lineups = new ArrayList<LineupDetails>();
	ArrayList<HashMap<String, Object>> stats = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		final int details_layout, header_layout;
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.scorecard_ar);
			details_layout = R.layout.scorecard_teams_details_ar;
			header_layout = R.layout.scorecard_row_header_ar;
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		} else {
			setContentView(R.layout.scorecard);
			details_layout = R.layout.scorecard_teams_details;
			header_layout = R.layout.scorecard_row_header;
			tf = Typeface.SANS_SERIF;
		}
		Bundle bundle = getIntent().getExtras();
		((TextView) findViewById(R.id.title)).setTypeface(tf);
		((TextView) findViewById(R.id.title)).setText(Farsi.Convert(bundle
				.getString("league_name_score")));
		title_sub = (TextView) findViewById(R.id.title_sub);
		layout = (LinearLayout) findViewById(R.id.resultstable);
		scorecard_view = findViewById(R.id.scrollview);
		stats_view = (ListView) findViewById(R.id.listview);
		// Runs before the fetch, so the scorecard subtitle is set even when the fetch fails.
		showStats(false);

		HttpUtil.init(this);
		String data = HttpUtil.getDataFromURL(prefs.getString("BaseUrl", "BaseUrl")
				+ bundle.getString("match_shortcode") + "_scorecard_"
				+ bundle.getString("match_code") + ".txt");
		if (data == null || "NO NETWORK".equals(data)) {
			showDialog(1);
			return;
		}
		// The date shown comes from the ScoreDateTime extra, not from the feed. The screen width
		// lets stats rows size their bars.
		parse(data.trim(), bundle.getString("ScoreDateTime"),
				getWindowManager().getDefaultDisplay().getWidth());

		View details = getLayoutInflater().inflate(details_layout, layout, false);
		setText(details, R.id.name_team1, scorecardValue.homeName);
		setText(details, R.id.score_team1, scorecardValue.homeScore);
		setText(details, R.id.name_team2, scorecardValue.awayName);
		setText(details, R.id.score_team2, scorecardValue.awayScore);
		setText(details, R.id.match_status, scorecardValue.matchStatus);
		setText(details, R.id.stadium, scorecardValue.stadium);
		setText(details, R.id.date, scorecardValue.matchDate);
		if (scorecardValue.isPenaltyPresent) {
			// For example, stored "penalty" and a score of "4 - 3" show as "penalty 4 - 3".
			setText(details, R.id.penalty_score, prefs.getString("penalty", "penalty") + " "
					+ scorecardValue.penaltyScore);
		} else {
			details.findViewById(R.id.penalty_score).setVisibility(View.GONE);
		}
		layout.addView(details);

		addHeader(header_layout, "goals");
		for (GoalDetails goal : goals) {
			// Own goals get " (OG)", penalties get " (P)", and every other type gets no mark.
			String mark = goal.type == GoalDetails.OWN_GOAL ? " (OG)"
					: goal.type == GoalDetails.PENALTY_GOAL ? " (P)" : "";
			addEventRow(R.layout.scorecard_goals_row, goal, NAME_HOME, NAME_AWAY,
					goal.playerName + mark);
		}
		addHeader(header_layout, "bookings");
		for (BookingDetails booking : bookings) {
			View row = addEventRow(R.layout.scorecard_bookings_row, booking, NAME_HOME,
					NAME_AWAY, booking.playerName);
			((ImageView) row.findViewById(booking.team == PlayerDetails.HOME ? R.id.card_home
					: R.id.card_away)).setImageResource(booking.card == BookingDetails.RED
					? R.drawable.redcard : R.drawable.yellowcard);
		}
		addHeader(header_layout, "substitutions");
		for (SubstitutionDetails substitution : substitutions) {
			addEventRow(R.layout.scorecard_substitutions_row, substitution, ON_OFF_HOME,
					ON_OFF_AWAY, substitution.playerOn, substitution.playerOff);
		}
		addHeader(header_layout, "lineups");
		for (LineupDetails lineup : lineups) {
			// Line-up rows fill both sides at once, one home player and one away player in each
			// row.
			View row = getLayoutInflater().inflate(R.layout.scorecard_lineups_row, layout, false);
			setText(row, R.id.home_no, lineup.homePlayerNo);
			setText(row, R.id.name_home, lineup.homePlayerName);
			setText(row, R.id.away_no, lineup.awayPlayerNo);
			setText(row, R.id.name_away, lineup.awayPlayerName);
			layout.addView(row);
		}
		// Attached while hidden; the stats menu item makes it visible later.
		stats_view.setAdapter(new MatchStatsAdapter(this, stats, R.layout.match_row_stats));
	}

	/** Fills the scorecard's values and lists from the feed text, each event list in time order. */
	void parse(String data, String date, int width_screen) {
		// Both "home" and "away" read as "name^id^score"; for example, "Reds^17^2" gives name
		// Reds, id 17, score 2.
		Hashtable hash = LivePageActivity.getcommentary_data(data);
		String[] home = LivePageActivity.split(hash.get("home").toString(), "^");
		String[] away = LivePageActivity.split(hash.get("away").toString(), "^");
		scorecardValue.homeName = home[0];
		scorecardValue.homeTeamId = home[1];
		scorecardValue.homeScore = home[2];
		scorecardValue.awayName = away[0];
		scorecardValue.awayTeamId = away[1];
		scorecardValue.awayScore = away[2];
		scorecardValue.matchStatus = hash.get("status").toString();
		scorecardValue.stadium = hash.get("stadium").toString();
		scorecardValue.matchDate = date;
		// A one-character penalty field means no shoot-out, as in the match lists.
		String penalty = hash.get("penalty").toString();
		scorecardValue.isPenaltyPresent = penalty.length() > 1;
		// For example, "4^3" is longer than one character, so it counts as present and shows as "4
		// - 3".
		scorecardValue.penaltyScore = penalty.replace("^", " - ");

		for (String[] f : entries(hash, "goals")) {
			GoalDetails goal = new GoalDetails();
			// Goal fields in order are team, type, minute, player and score; bookings and
			// substitutions use their own orders below.
			goal.team = Integer.parseInt(f[0]);
			goal.type = Integer.parseInt(f[1]);
			goal.time = Integer.valueOf(f[2]);
			goal.playerName = f[3];
			goal.score = f[4];
			goals.add(goal);
		}
		for (String[] f : entries(hash, "bookings")) {
			BookingDetails booking = new BookingDetails();
			booking.team = Integer.parseInt(f[0]);
			booking.card = Integer.parseInt(f[1]);
			booking.time = Integer.valueOf(f[2]);
			booking.playerName = f[3];
			bookings.add(booking);
		}
		for (String[] f : entries(hash, "substitutions")) {
			SubstitutionDetails substitution = new SubstitutionDetails();
			substitution.team = Integer.parseInt(f[0]);
			substitution.time = Integer.valueOf(f[1]);
			substitution.playerOn = f[2];
			substitution.playerOff = f[3];
			substitutions.add(substitution);
		}
		// Sorting happens after all entries are read, so the feed may list events in any order;
		// line-ups and stats keep the feed's order.
		Collections.sort(goals, new GoalDetailsComparator());
		Collections.sort(bookings, new BookingDetailsComparator());
		Collections.sort(substitutions, new SubstitutionDetailsComparator());
		for (String[] f : entries(hash, "lineups")) {
			LineupDetails lineup = new LineupDetails();
			lineup.homePlayerNo = f[0];
			lineup.homePlayerName = f[1];
			lineup.awayPlayerNo = f[2];
			lineup.awayPlayerName = f[3];
			lineups.add(lineup);
		}
		for (String[] f : entries(hash, "stats")) {
			HashMap<String, Object> row = statsRow(f[0], f[1], f[2], width_screen);
			// The same team colours are copied onto every stats row for the adapter.
			row.put("homecolors", hash.get("homecolors"));
			row.put("awaycolors", hash.get("awaycolors"));
			stats.add(row);
		}
	}

	/** The "~" fields of each "|" entry under key; none for an empty or missing value. */
	static ArrayList<String[]> entries(Hashtable hash, String key) {
		ArrayList<String[]> list = new ArrayList<String[]>();
		Object value = hash.get(key);
		// A missing key and an empty value both give no entries, so that section shows only its
		// header.
		if (value != null && value.toString().length() > 0) {
			for (String entry : LivePageActivity.split(value.toString(), "|")) {
				list.add(LivePageActivity.split(entry, "~"));
			}
		}
		return list;
	}

	/**
	 * A stats row: the home figure, the label and the away figure, with bars that share 60% of
	 * the screen's width in proportion to the two figures (both 0 when both figures are 0).
	 */
	static HashMap<String, Object> statsRow(String label, String home, String away,
			int width_screen) {
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("stats_left", home);
		row.put("stats_center", label);
		row.put("stats_right", away);
		row.put("width_screen", width_screen);
		// Both figures must be integer text; surrounding spaces are trimmed first.
		int home_value = Integer.parseInt(home.trim());
		int away_value = Integer.parseInt(away.trim());
		int total = home_value + away_value;
		// Example: width 480 gives 288 for the bars; home 6 and away 2 give 288*6/8 = 216 and
		// 288*2/8 = 72. Integer division truncates, so home 1 and away 2 give 96 and 192.
		int bars = width_screen * 60 / 100;
		// The zero check prevents dividing by zero when both figures are 0.
		row.put("home_width", total == 0 ? 0 : bars * home_value / total);
		row.put("awy_width", total == 0 ? 0 : bars * away_value / total);
		return row;
	}

	void addHeader(int header_layout, String title_key) {
		View header = getLayoutInflater().inflate(header_layout, layout, false);
		setText(header, R.id.row_header, prefs.getString(title_key, title_key));
		layout.addView(header);
	}

	/** An event row: its minute and texts on its team's side, the other side left empty. */
	View addEventRow(int row_layout, PlayerDetails event, int[] home_views, int[] away_views,
			String... texts) {
		View row = getLayoutInflater().inflate(row_layout, layout, false);
		boolean home = event.team == PlayerDetails.HOME;
		int[] views = home ? home_views : away_views;
		// The minute goes to the event's side with an apostrophe; for example, 67 shows as "67'".
		setText(row, home ? R.id.goaltime_home : R.id.goaltime_away, event.time + "'");
		// texts[i] goes to views[i], so callers pass no more texts than the array has ids.
		for (int i = 0; i < texts.length; i++) {
			setText(row, views[i], texts[i]);
		}
		layout.addView(row);
		return row;
	}

	void setText(View parent, int id, String text) {
		TextView view = (TextView) parent.findViewById(id);
		view.setTypeface(tf);
		view.setText(Farsi.Convert(text));
	}

	/** Shows the match stats in place of the scorecard, or the scorecard again. */
	void showStats(boolean show_stats) {
		// The two views always have opposite visibility.
		scorecard_view.setVisibility(show_stats ? View.GONE : View.VISIBLE);
		stats_view.setVisibility(show_stats ? View.VISIBLE : View.GONE);
		title_sub.setTypeface(tf);
		title_sub.setText(Farsi.Convert(prefs.getString(
				show_stats ? "MatchStats_title" : "Scorecard_title",
				show_stats ? "MatchStats_title" : "Scorecard_title")));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu argMenu) {
		getMenuInflater().inflate(R.menu.commentary_nt_avlb, argMenu);
		argMenu.findItem(R.id.menu_scorecard).setTitle(prefs.getString("Scorecard_title",
				"Scorecard_title"));
		argMenu.findItem(R.id.menu_stats).setTitle(prefs.getString("MatchStats_title",
				"MatchStats_title"));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem argItem) {
		switch (argItem.getItemId()) {
		case R.id.menu_scorecard:
			showStats(false);
			break;
		case R.id.menu_stats:
			showStats(true);
			break;
		}
		// Other items fall through without a change.
		return false;
	}
}
