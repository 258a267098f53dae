/*
 * Checks display and parsing rules against small built inputs. One MatchDetail from match goes
 * through a fresh ScheduleAdapter, and row names its layout. LiveAdapter rows are rendered both
 * fresh and into recycled views. The pair parsers and split of LivePageActivity and New_Teams read
 * the same strings. TimeUtil runs under a default time zone set just before each call, and
 * Farsi.Convert shapes Arabic letters.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvetec.util.TimeUtil;
import com.pelvetec.value.MatchDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Function;

import org.junit.Test;

public class RulesTest extends AppTestBase {

	/**
	 * Both teams stand at 1-1 with kick-off "00:30" one day on. Penalties of "4-3" set the home
	 * shootout score to "4" and the away one to "3", and null leaves both unset.
	 */
	static MatchDetail match(String status, String live, String penalties, String aggregate) {
		MatchDetail match = new MatchDetail();
		match.home_team_name = "Home";
		match.away_team_name = "Away";
		match.home_team_score = "1";
		match.away_team_score = "1";
		match.match_status = status;
		match.is_match_live = live;
		match.date_time_for_pre_match = "00:30";
		match.diff_dates = 1;
		match.aggregate_score_1 = aggregate;
		if (penalties != null) {
			match.home_team_penalty_shootout_score = penalties.split("-")[0];
			match.away_team_penalty_shootout_score = penalties.split("-")[1];
		}
		return match;
	}

	/** The row's kind, told by the views only it holds, and its texts. */
	String row(MatchDetail match) {
		// A new adapter and a null convertView make every row freshly inflated.
		ScheduleAdapter adapter = new ScheduleAdapter(app);
		ArrayList<MatchDetail> list = new ArrayList<MatchDetail>();
		list.add(match);
		adapter.setData(list);
		View row = adapter.getView(0, null, new FrameLayout(app));
		// The first id found decides, in this order, so a row holding none of the three is a
		// result row.
		String kind = row.findViewById(R.id.match_time) != null ? "pre-match"
				: row.findViewById(R.id.agg) != null ? "aggregate"
				: row.findViewById(R.id.aggregate_score) != null ? "penalties" : "result";
		for (int id : new int[] { R.id.match_time, R.id.agg, R.id.aggregate_score, R.id.group_name }) {
			TextView text = (TextView) row.findViewById(id);
			// Hidden or empty views add nothing; the rest are appended in the fixed id order, each
			// after a space.
			if (text != null && text.getVisibility() == View.VISIBLE && text.length() > 0) {
				kind += " " + text.getText();
			}
		}
		return kind;
	}

	@Test
	public void theRowKindFollowsStatusPenaltiesAndAggregate() {
		// A pre-match status, English or Spanish, gives the pre-match row unless the match is
		// live, with "(+1)" coming from diff_dates 1. At full time a shootout wins over an
		// aggregate, as the sixth case, which holds both, shows.
		assertEquals("pre-match 00:30 (+1)", row(match("PRE MATCH", "NoLive", null, null)));
		assertEquals("pre-match 00:30 (+1) 1-1", row(match("Pre-Partido", "NoLive", null, "1-1")));
		assertEquals("result Pre-Partido", row(match("Pre-Partido", "Live", null, null)));
		assertEquals("penalties Penaltis  4 - 3 FT", row(match("FT", "NoLive", "4-3", null)));
		assertEquals("aggregate 3-2 FT", row(match("FT", "NoLive", null, "3-2")));
		assertEquals("penalties Penaltis  4 - 3 FT", row(match("FT", "NoLive", "4-3", "3-2")));
		assertEquals("result FT", row(match("FT", "NoLive", null, null)));
	}

	/** A live row as a map, from "key=value" pairs. */
	static HashMap<String, String> liveRow(String... pairs) {
		HashMap<String, String> row = new HashMap<String, String>();
		for (String pair : pairs) {
			row.put(pair.split("=")[0], pair.split("=")[1]);
		}
		return row;
	}

	static List<String> shown(View row) {
		List<String> texts = new ArrayList<String>();
		collect(row, texts);
		return texts;
	}

	@Test
	public void liveRowsShowTheirOwnTextsInRecycledViews() {
		String played = "MatchStatus=FT,HomeTeamScore=2,AwayTeamScore=1,homeTeamName=Home,awayTeamName=Away";
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>(List.of(
				liveRow("League Name=Premier League"),
				liveRow("MatchStatus=PRE MATCH", "date_time_for_pre_match=20:00", "diff_dates=0"),
				liveRow("MatchStatus=PRE MATCH", "date_time_for_pre_match=21:00", "diff_dates=1",
						"AggregateScore_1=1-1"),
				liveRow((played + ",HomeTeamPenaltyScore=4,AwayTeamPenaltyScore=3").split(",")),
				liveRow((played + ",HomeTeamPenaltyScore=No Penalty,AggregateScore_1=3-2").split(",")),
				liveRow((played + ",HomeTeamPenaltyScore=No Penalty,AggregateScore_1=No Aggregate")
						.split(",")),
				liveRow("MatchStatus=HT", "HomeTeamScore=0", "AwayTeamScore=3", "homeTeamName=Home",
						"awayTeamName=Away", "HomeTeamPenaltyScore=No Penalty",
						"AggregateScore_1=No Aggregate")));
		LiveAdapter adapter = new LiveAdapter(app, rows);
		FrameLayout parent = new FrameLayout(app);
		assertEquals(List.of("Premier League"), shown(adapter.getView(0, null, parent)));
		// Each row's fresh texts are the baseline. Rendered again into a view built for any row of
		// the same type, the row must show the same texts, so no text of the earlier row may
		// linger.
		for (int to = 0; to < rows.size(); to++) {
			List<String> fresh = shown(adapter.getView(to, null, parent));
			for (int from = 0; from < rows.size(); from++) {
				// a list view hands back only a view that was built for a row of the same type
				if (adapter.getItemViewType(from) == adapter.getItemViewType(to)) {
					View recycled = adapter.getView(from, null, parent);
					assertEquals(fresh, shown(adapter.getView(to, recycled, parent)));
				}
			}
		}

		// A match holding only "live_league" must still render, and the view's tag must equal the
		// item.
		MatchDetail allLeagues = new MatchDetail();
		allLeagues.hash.put("live_league", "All Leagues");
		LiveMatches_Adapter matches = new LiveMatches_Adapter(app);
		matches.setData(new ArrayList<MatchDetail>(List.of(allLeagues)));
		assertEquals(allLeagues, matches.getView(0, null, parent).getTag());
	}

	@Test
	public void feedPairsAndListsSplitAsTheScreensReadThem() {
		List<Function<String, Hashtable>> parsers = List.of(LivePageActivity::getcommentary_data,
				New_Teams::getcommentary_data);
		for (Function<String, Hashtable> parse : parsers) {
			// Split at '&' this gives five pairs. The later "AAresults" wins with "w", "k=a=b"
			// keeps only "a", and "bare", having no '=', ends up as "null" under the key "null",
			// leaving four entries.
			Hashtable pairs = parse.apply("AAresults=x|y&BBresults=z&k=a=b&bare&AAresults=w");
			assertEquals("w", pairs.get("AAresults"));
			assertEquals("z", pairs.get("BBresults"));
			assertEquals("a", pairs.get("k"));
			assertEquals("null", pairs.get("null"));
			assertEquals(4, pairs.size());
		}
		// Unlike String.split, the trailing empty piece is kept, giving four parts.
		assertEquals(List.of("a", "", "b", ""), List.of(LivePageActivity.split("a||b|", "|")));
		assertEquals(List.of("a", "", "b", ""), List.of(New_Teams.split("a||b|", "|")));
		assertEquals(List.of(""), List.of(LivePageActivity.split("", "|")));
	}

	@Test
	public void timesTurnFromGmtToTheDevicesZone() {
		// Paris is an hour ahead of GMT in winter, so 23:30 on 31 January becomes 00:30 on
		// Saturday 1 February, crossing both day and month.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		assertEquals("Sat, 1-02-2014 00:30",
				TimeUtil.convertGMTtoLocalTime1("31-01-2014 23:30", "EE, d-MM-yyyy HH:mm"));
		assertEquals("", TimeUtil.convertGMTtoLocalTime1("31-01-2014", "HH:mm"));
		// Five hours behind GMT, midnight of 31 January falls on Thursday 30 January.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		assertEquals("Thu, 30-01-2014",
				TimeUtil.convertGMTtoLocalTime_New("31-01-2014", "EE, dd-MM-yyyy"));
		assertEquals("05 March, 2014", TimeUtil.getDateInFormat("20140305"));
		assertEquals("05-03-2014", TimeUtil.getDateInFormatForMatch("20140305"));
	}

	@Test
	public void farsiShapesArabicLettersAndLeavesOtherText() {
		// U+0628 is the Arabic letter beh. A pair takes the initial form U+FE91 then the final
		// U+FE90, a lone one before a space takes the isolated U+FE8F, and Latin text stays as it
		// is.
		assertEquals("\uFE91\uFE90", Farsi.Convert("\u0628\u0628"));
		assertEquals("\uFE8F 2", Farsi.Convert("\u0628 2"));
		assertEquals("Arsenal 2", Farsi.Convert("Arsenal 2"));
	}
}
