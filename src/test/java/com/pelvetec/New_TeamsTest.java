/*
 * Tests a team's page and its three tabs: fixtures, which shows first, squad and stats. Most tests
 * reach the page through teamPage, so the team list fetch and the fixtures fetch both run. Others
 * open it straight from an intent after the landing has filled the stored settings. Tabs load in
 * the background, so tests wait on the list before they look at it.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelvetec.value.MatchDetail;

import java.util.List;

import org.junit.Test;

public class New_TeamsTest extends AppTestBase {

	static ListView list(New_Teams team) {
		return (ListView) team.findViewById(R.id.teamlist);
	}

	@Test
	public void theFixturesTabListsTheTeamsMatches() throws InterruptedException {
		language("English");
		New_Teams team = teamPage(0);

		// The first team has two fixtures, and the second row carries match code "1005".
		assertEquals(2, list(team).getCount());
		assertEquals("1005", ((MatchDetail) list(team).getItemAtPosition(1)).match_code);
		assertTrue(texts(team).containsAll(List.of("Fixtures", "Chelsea", "Everton", "23:30")));
	}

	@Test
	public void aCastFixtureTapOpensItsScorecard() throws InterruptedException {
		final New_Teams team = teamPage(0);
		tap(list(team), 0);
		// The tap may start the scorecard only after background work, so the test waits for the
		// start.
		Host.await(() -> shadowOf(team).peekNextStartedActivity() != null);

		Intent intent = shadowOf(team).getNextStartedActivity();
		assertEquals(ScoreCardActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1001", intent.getStringExtra("match_code"));
		assertEquals("EPL", intent.getStringExtra("match_shortcode"));
	}

	@Test
	public void theSquadTabListsPlayersAndATapOpensOne() throws InterruptedException {
		language("English");
		// Position 1 is the second team.
		final New_Teams team = teamPage(1);
		team.findViewById(R.id.squad).performClick();
		// Five rows come back for this squad, and the texts show both the group headings and the
		// player rows.
		Host.await(() -> list(team).getCount() == 5);
		assertTrue(texts(team).containsAll(List.of("Chelsea Keeper", "GoalKeepers", "4",
				"Chelsea Captain", "Forwards")));

		// Position 2 is the player whose extras are checked below, including his own code and the
		// league code.
		tap(list(team), 2);
		Intent intent = shadowOf(team).getNextStartedActivity();
		assertEquals(Player.class.getName(), intent.getComponent().getClassName());
		assertEquals("Chelsea Captain", intent.getStringExtra("player_name"));
		assertEquals("5", intent.getStringExtra("player_no"));
		assertEquals("Defenders", intent.getStringExtra("player_skill"));
		assertEquals("203", intent.getStringExtra("squad_player_code"));
		assertEquals("EPL", intent.getStringExtra("league_short_code"));
	}

	@Test
	public void theStatsTabListsTheTeamsFigures() throws InterruptedException {
		language("English");
		New_Teams team = teamPage(0);
		team.findViewById(R.id.stats).performClick();
		List<String> texts = texts(team);

		assertTrue(texts.containsAll(List.of("Goals Scored", "31", "Results Draws", "5")));
		// The stats tab shows nine rows for this team.
		assertEquals(9, list(team).getCount());
	}

	@Test
	public void aTeamWithoutFixturesHidesTheListAndTheProgress() throws InterruptedException {
		language("English");
		landing();
		// Team "7" has no fixtures, so the list must be hidden and the progress dialog closed.
		final New_Teams team = (New_Teams) Host.open(new Intent(app, New_Teams.class)
				.putExtra("teamId", "7").putExtra("team_name", "Fulham")
				.putExtra("league_short_code", "EPL"));
		Host.await(() -> list(team).getVisibility() == View.GONE);

		assertFalse(team.progress_dialog.isShowing());
	}

	@Test
	public void showsDialog1WithoutNetwork() {
		language("English");
		// The landing runs first so the stored settings hold the alert text before the network
		// goes.
		landing();
		Host.disconnect();
		New_Teams team = (New_Teams) Host.open(new Intent(app, New_Teams.class).putExtra("teamId", "1")
				.putExtra("team_name", "Arsenal").putExtra("league_short_code", "EPL"));

		assertEquals("Unable to connect to the Internet", alertMessage());
		// The button must still respond after the alert is shown, without throwing.
		team.findViewById(R.id.btn_drop).performClick();
	}
}
