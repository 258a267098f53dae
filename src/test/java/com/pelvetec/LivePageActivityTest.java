/*
 * Tests the live matches screen, reached from the landing's "live" menu item. The feed comes from
 * the test data: one league at dropdown position 1 and another at position 2. Several tests
 * replace hash_data with a one-line feed and call parseAndPutDataInHashmap. That redraws the
 * screen from that feed alone, without a fetch.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class LivePageActivityTest extends AppTestBase {

	LivePageActivity livePage() {
		New_LeaguePage landing = landing();
		shadowOf(landing).clickMenuItem(R.id.live);
		return (LivePageActivity) Host.follow(landing);
	}

	@Test
	public void drawsTheRowsOfEachLiveLeague() {
		language("English");
		List<String> texts = texts(livePage());

		// Both leagues' headings and rows appear, including a score text with a penalty result and
		// a kickoff time.
		assertTrue(texts.containsAll(List.of("Premier League", "Champions League", "Arsenal",
				"Second Half", "20:00", "Penaltis  4 - 3", "3-2", "21:00", "1-1")));
		// Each league's rows follow its own heading, and the first league's rows come before the
		// second heading.
		assertTrue(texts.indexOf("Premier League") < texts.indexOf("Arsenal"));
		assertTrue(texts.indexOf("Arsenal") < texts.indexOf("Champions League"));
	}

	@Test
	public void aLeaguePickedInTheDropdownShowsOnlyItsRows() {
		language("English");
		LivePageActivity live = livePage();
		((Spinner) live.findViewById(R.id.Spinner01)).setSelection(2);
		List<String> texts = texts(live);

		assertEquals("Champions League", ((TextView) live.findViewById(R.id.date_text)).getText()
				.toString());
		assertTrue(texts.contains("Barcelona"));
		assertFalse(texts.contains("Arsenal"));
	}

	@Test
	public void aLeagueGoneFromTheRefreshedFeedShowsNoRows() {
		language("English");
		LivePageActivity live = livePage();
		// The new feed holds only the second league, so the first league's rows must disappear and
		// the second league's row must be drawn once, not added a second time.
		live.hash_data = LivePageActivity.getcommentary_data("UCLresults=Porto^15~Ajax^16~PRE MATCH"
				+ "~^~-~21:00HRS~Dragao~-~2003~NoLive~nocast~0~no~20140128");
		live.parseAndPutDataInHashmap("All Leaguesresults");
		List<String> texts = texts(live);
		assertEquals(texts.indexOf("Porto"), texts.lastIndexOf("Porto"));
		assertFalse(texts.contains("Arsenal"));

		((Spinner) live.findViewById(R.id.Spinner01)).setSelection(1);
		assertFalse(texts(live).contains("Porto"));
	}

	@Test
	public void eachRedrawLeavesOneRefreshPending() {
		LivePageActivity live = livePage();
		((Spinner) live.findViewById(R.id.Spinner01)).setSelection(2);
		((Spinner) live.findViewById(R.id.Spinner01)).setSelection(1);
		// Each selection redraws and posts displayRunnable, so exactly one pending copy means each
		// redraw removed the earlier post.
		assertEquals(1, Host.pending(live.displayRunnable));
	}

	@Test
	public void aCastRowOpensItsScorecard() {
		LivePageActivity live = livePage();
		LinearLayout rows = (LinearLayout) live.findViewById(R.id.resultstable);
		// Child 0 is the league heading, so child 1 is the first match row, whose feed marks it as
		// cast.
		rows.getChildAt(1).performClick();

		Intent intent = shadowOf(live).getNextStartedActivity();
		assertEquals(ScoreCardActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1001", intent.getStringExtra("match_code"));
		assertEquals("EPL", intent.getStringExtra("match_shortcode"));
		// No language is set, so the Arabic league name, as the default, travels with the intent.
		assertEquals("الدوري الإنجليزي الممتاز", intent.getStringExtra("league_name_score"));
	}

	@Test
	public void aNocastRowShowsTheNotAvailableAlert() {
		language("English");
		LivePageActivity live = livePage();
		((LinearLayout) live.findViewById(R.id.resultstable)).getChildAt(3).performClick();

		assertEquals("Match details are not available", alertMessage());
		assertEquals(null, shadowOf(live).getNextStartedActivity());
	}

	@Test
	public void noLiveLeagueShowsItsAlert() {
		language("English");
		// The landing runs first to fill the stored settings; its LeagueList is then overwritten
		// with a single league that has no live rows.
		landing();
		prefs.edit().putString("LeagueList", "<Leagues><League><LeagueCode>LIGA</LeagueCode>"
				+ "<LeagueName>La Liga</LeagueName></League></Leagues>").commit();
		LivePageActivity live = (LivePageActivity) Host.open(new Intent(app, LivePageActivity.class));

		assertEquals("No live match available", alertMessage());
		assertEquals(0, ((LinearLayout) live.findViewById(R.id.resultstable)).getChildCount());
	}

	@Test
	public void aKickOffJustBeforeMonthEndIsMarkedNextDayEastOfGmt() {
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		language("English");
		LivePageActivity live = livePage();
		// The feed gives 23:30 on a month's last day. Paris is one hour ahead of GMT in winter, so
		// the time shows as 00:30 with "(+1)" and crosses into the next month.
		live.hash_data = LivePageActivity.getcommentary_data("EPLresults=Everton^4~Arsenal^1"
				+ "~PRE MATCH~^~-~23:30HRS~Goodison Park~-~1005~NoLive~nocast~0~no~20140131");
		live.parseAndPutDataInHashmap("All Leaguesresults");

		assertTrue(texts(live).contains("00:30 (+1)"));
	}
}
