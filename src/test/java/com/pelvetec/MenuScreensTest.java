/*
 * Tests the screens that a schedule's menu and a team's squad lead to: teams, standings, league
 * stats, about and a player's page. fromSchedule opens a league's schedule by its landing
 * position, picks a menu item and opens the activity that starts. Tests that set no language see
 * the Arabic default.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;

public class MenuScreensTest extends AppTestBase {

	Activity fromSchedule(int league, int item) throws InterruptedException {
		ScheduleActivity schedule = schedule(league);
		shadowOf(schedule).clickMenuItem(item);
		return Host.follow(schedule);
	}

	@Test
	public void teamsListsTheLeaguesTeamsAndATapOpensOne() throws InterruptedException {
		language("English");
		// League 0 is the first league, so its team list file is loaded.
		Activity teams = fromSchedule(0, R.id.teams);
		// Title, subtitle and the six teams in file order, with nothing else visible.
		assertEquals(List.of("Premier League", "Teams", "Arsenal", "Chelsea", "Liverpool",
				"Everton", "Manchester City", "Tottenham"), texts(teams));

		tap((ListView) teams.findViewById(R.id.team_select), 1);
		Intent intent = shadowOf(teams).getNextStartedActivity();
		assertEquals(New_Teams.class.getName(), intent.getComponent().getClassName());
		// Position 1 is the second entry in the file, whose id is "2"; the league's code and name
		// are passed on with it.
		assertEquals("2", intent.getStringExtra("teamId"));
		assertEquals("Chelsea", intent.getStringExtra("team_name"));
		assertEquals("EPL", intent.getStringExtra("league_short_code"));
		assertEquals("Premier League", intent.getStringExtra("league_name"));
	}

	@Test
	public void standingsShowEachGroupInTheFilesOrder() throws InterruptedException {
		language("English");
		// League 1 is the second league, whose standings file has groups.
		List<String> texts = texts(fromSchedule(1, R.id.tables));

		// The first 21 texts are the headings, the first group's title, the column heads and the
		// first team's row in file order.
		assertEquals(List.of("Champions League", "Standings", "Group A", "Team", "P", "W", "D", "L",
				"GF", "GA", "GD", "Pts", "Bayern Munich", "6", "5", "0", "1", "17", "5", "12", "15"),
				texts.subList(0, 21));
		// The second group's title falls between the first group's last row and the second group's
		// first row.
		assertTrue(texts.indexOf("Group B") > texts.indexOf("Porto"));
		assertTrue(texts.indexOf("Group B") < texts.indexOf("Real Madrid"));
	}

	@Test
	public void leagueStatsShowEachCategoryAndItsRows() throws InterruptedException {
		// No language is set, so the Arabic row layout is used.
		List<String> texts = texts(fromSchedule(0, R.id.stats));

		// The Arabic row runs from the right: value, team, player.
		assertEquals(List.of(Farsi.Convert("الهدافون"), "15", Farsi.Convert("آرسنال"),
				Farsi.Convert("مهاجم آرسنال")), texts.subList(2, 6));
		assertTrue(texts.contains(Farsi.Convert("صناع الأهداف")));
	}

	@Test
	public void aboutShowsTheTextOfTheChosenLanguage() {
		New_LeaguePage landing = landing();
		shadowOf(landing).clickMenuItem(R.id.aboutus);

		assertEquals(List.of(Farsi.Convert("من نحن"),
				Farsi.Convert("نتائج وجداول وترتيب وإحصائيات دوريات كرة القدم.")),
				texts(Host.follow(landing)));
	}

	@Test
	public void aPlayerShowsHisProfileAndHisStats() throws InterruptedException {
		language("English");
		// Position 0 is the first team of the first league.
		final New_Teams team = teamPage(0);
		team.findViewById(R.id.squad).performClick();
		// The squad loads in the background, so the test waits for its five rows.
		Host.await(() -> ((ListView) team.findViewById(R.id.teamlist)).getCount() == 5);
		// Position 4 is the last squad row.
		tap((ListView) team.findViewById(R.id.teamlist), 4);
		Player player = (Player) Host.follow(team);
		assertEquals(List.of("Premier League", "Profile", "Stats", "Arsenal Striker", "9",
				"Forwards"), texts(player));

		// Stats replaces the profile texts, and Profile must make the profile block visible again.
		player.findViewById(R.id.Stats).performClick();
		assertEquals(List.of("Premier League", "Profile", "Stats", "5", "Goals", "2", "6",
				"Assists", "0", "15", "Appearances", "14"), texts(player));
		player.findViewById(R.id.Profile).performClick();
		assertEquals(View.VISIBLE, player.findViewById(R.id.playersprofiles).getVisibility());
	}

	@Test
	public void aLeagueWithoutStandingsShowsDialog1() {
		language("English");
		landing();
		// The league code has no standings file, so the screen shows dialog 1 with the stored
		// internet alert text.
		Host.open(new Intent(app, Standings.class).putExtra("results", "LIGA")
				.putExtra("league_name", "La Liga"));

		assertEquals("Unable to connect to the Internet", alertMessage());
	}
}
