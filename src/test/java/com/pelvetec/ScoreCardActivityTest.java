/*
 * Opens ScoreCardActivity either from extras through scorecard or by tapping a schedule row, then
 * reads its texts, event lists and views. It checks minute order for goals, bookings and
 * substitutions, and that the penalty line shows only with a shootout. It also checks stat bars
 * split by the figures, the menu switching views, and the connection alert for a match without a
 * scorecard.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvetec.value.PlayerDetails;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ScoreCardActivityTest extends AppTestBase {

	/**
	 * The league code serves as both shortcode and league name, and the date is fixed, so the feed
	 * alone decides the rest of the screen.
	 */
	ScoreCardActivity scorecard(String league, String match) {
		language("English");
		landing();
		return (ScoreCardActivity) Host.open(new Intent(app, ScoreCardActivity.class)
				.putExtra("match_shortcode", league).putExtra("match_code", match)
				.putExtra("league_name_score", league).putExtra("ScoreDateTime", "Tue 28 Jan 2014"));
	}

	static List<Integer> minutes(List<? extends PlayerDetails> events) {
		List<Integer> minutes = new ArrayList<Integer>();
		for (PlayerDetails event : events) {
			minutes.add(event.time);
		}
		return minutes;
	}

	@Test
	public void aCastMatchOnTheScheduleShowsItsGoalsInTimeOrderAndItsStats()
			throws InterruptedException {
		language("English");
		final ScheduleActivity schedule = schedule(0);
		tap((ListView) schedule.findViewById(R.id.schedulelist), 0);
		Host.await(() -> shadowOf(schedule).peekNextStartedActivity() != null);
		ScoreCardActivity scorecard = (ScoreCardActivity) Host.follow(schedule);
		List<String> texts = texts(scorecard);

		// Texts come in screen order; the goal minutes in it rise 23', 55', 67'.
		assertEquals(List.of("Premier League", "Scorecard", "Arsenal", "2", "1", "Chelsea",
				"Full Time", "Tue 28 Jan 2014 15:00", "Emirates Stadium", "Goals", "23'",
				"Arsenal Midfielder", "Chelsea Striker (P)", "55'", "67'", "Chelsea Defender (OG)",
				"Bookings"), texts.subList(0, 17));

		shadowOf(scorecard).clickMenuItem(R.id.menu_stats);
		texts = texts(scorecard);
		assertEquals(List.of("Premier League", "Match Stats", "55", "Possession", "45"),
				texts.subList(0, 5));
	}

	@Test
	public void bookingsAndSubstitutionsAreInTimeOrder() {
		ScoreCardActivity scorecard = scorecard("EPL", "1001");

		assertEquals(List.of(23, 55, 67), minutes(scorecard.goals));
		assertEquals(List.of(30, 44, 81), minutes(scorecard.bookings));
		assertEquals(List.of(62, 70), minutes(scorecard.substitutions));
	}

	@Test
	public void thePenaltyScoreShowsOnlyWhenThereIsOne() {
		TextView penalties = (TextView) scorecard("UCL", "2001").findViewById(R.id.penalty_score);
		// Only match 2001 has a shootout; for 2002 the line is gone rather than left empty.
		assertEquals("Penalties 4 - 3", penalties.getText().toString());
		assertEquals(View.VISIBLE, penalties.getVisibility());

		penalties = (TextView) scorecard("UCL", "2002").findViewById(R.id.penalty_score);
		assertEquals(View.GONE, penalties.getVisibility());
	}

	@Test
	public void statBarsShareTheWidthInProportionToTheFigures() {
		ScoreCardActivity scorecard = scorecard("EPL", "1001");
		shadowOf(scorecard).clickMenuItem(R.id.menu_stats);
		ListView stats = (ListView) scorecard.findViewById(R.id.listview);
		Host.idle();
		int width = scorecard.getWindowManager().getDefaultDisplay().getWidth();

		View possession = stats.getChildAt(0);
		// Possession bars share 60% of the width, split 55 to 45, with integer division at each
		// step. A 320-pixel width would give 192, then 105 and 86.
		assertEquals(width * 60 / 100 * 55 / 100, possession.findViewById(R.id.hmteam).getWidth());
		assertEquals(width * 60 / 100 * 45 / 100, possession.findViewById(R.id.awteam).getWidth());
		View corners = stats.getChildAt(2);
		// The corner bars each get 30%, half of the same 60%.
		assertEquals(width * 30 / 100, corners.findViewById(R.id.hmteam).getWidth());
		assertEquals(width * 30 / 100, corners.findViewById(R.id.awteam).getWidth());
	}

	@Test
	public void bothMenuItemsAreTitledFromTheFeedAndSwitchTheView() {
		ScoreCardActivity scorecard = scorecard("EPL", "1001");
		Menu menu = optionsMenu(scorecard);
		assertEquals("Scorecard", menu.findItem(R.id.menu_scorecard).getTitle().toString());
		assertEquals("Match Stats", menu.findItem(R.id.menu_stats).getTitle().toString());

		shadowOf(scorecard).clickMenuItem(R.id.menu_stats);
		// Stats hides the scorecard's scroll view. Choosing the scorecard shows it again and hides
		// the stats list.
		assertEquals(View.GONE, scorecard.findViewById(R.id.scrollview).getVisibility());
		shadowOf(scorecard).clickMenuItem(R.id.menu_scorecard);
		assertEquals(View.VISIBLE, scorecard.findViewById(R.id.scrollview).getVisibility());
		assertEquals(View.GONE, scorecard.findViewById(R.id.listview).getVisibility());
	}

	@Test
	public void aMatchWithoutScorecardShowsDialog1() {
		ScoreCardActivity scorecard = scorecard("EPL", "1003");

		// Match 1003 has no scorecard data. The alert uses the connection message, and no goals
		// are loaded.
		assertEquals("Unable to connect to the Internet", alertMessage());
		assertEquals(0, scorecard.goals.size());
	}
}
