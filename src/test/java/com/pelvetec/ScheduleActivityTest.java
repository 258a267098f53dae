/*
 * Drives ScheduleActivity through the helpers of AppTestBase, waiting with Host.await for rows
 * that load after a launch or a press. It checks the live date's header and rows, and the arrows
 * stepping to other dates. It also checks that one refresh stays pending after several moves and
 * that a tap opens ScoreCardActivity with the match's extras. The last checks cover the interval
 * saved by RefreshActivity and the next-day mark east of GMT.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvetec.value.MatchDetail;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScheduleActivityTest extends AppTestBase {

	/**
	 * Tests wait on this to tell which date's rows have loaded, since each date opens with a
	 * different home team.
	 */
	static String firstHomeTeam(ScheduleActivity schedule) {
		return ((MatchDetail) schedule.adapter.getItem(0)).home_team_name;
	}

	@Test
	public void showsTheLiveDatesRows() throws InterruptedException {
		language("English");
		ScheduleActivity schedule = schedule(0);
		List<String> texts = texts(schedule);

		assertEquals("Tue 28 Jan 2014", ((TextView) schedule.findViewById(R.id.date_text))
				.getText().toString());
		assertTrue(texts.containsAll(List.of("Arsenal", "FT", "Liverpool", "Second Half", "20:00")));
		assertEquals(3, schedule.adapter.getCount());
	}

	@Test
	public void rightAndLeftLoadTheOtherDatesRows() throws InterruptedException {
		// No language is set here, so team names and the header come in Arabic, the header shaped
		// by Farsi.Convert.
		final ScheduleActivity schedule = schedule(0);
		release(schedule.findViewById(R.id.right_button));
		Host.await(() -> firstHomeTeam(schedule).equals("إيفرتون"));
		assertEquals(Farsi.Convert("الجمعة 31 يناير 2014"), ((TextView) schedule
				.findViewById(R.id.date_text)).getText().toString());

		// From 31 January the first left press goes back to 28 January and the second lands on 25
		// January, so the dates step 25, 28, 31.
		release(schedule.findViewById(R.id.left_button));
		release(schedule.findViewById(R.id.left_button));
		Host.await(() -> firstHomeTeam(schedule).equals("تشيلسي"));
		assertEquals(Farsi.Convert("السبت 25 يناير 2014"), ((TextView) schedule
				.findViewById(R.id.date_text)).getText().toString());
	}

	/** A league whose match list holds only the live date. */
	ScheduleActivity liveOnly() throws InterruptedException {
		landing();
		// Opens the FA Cup schedule straight from its "results" code rather than through a league
		// tap.
		final ScheduleActivity schedule = (ScheduleActivity) Host.open(new Intent(app,
				ScheduleActivity.class).putExtra("results", "FAC").putExtra("league_name", "FA Cup"));
		Host.await(() -> schedule.adapter.getCount() > 0);
		return schedule;
	}

	@Test
	public void aLeagueWithOnlyALiveDateShowsItsRows() throws InterruptedException {
		language("English");
		ScheduleActivity schedule = liveOnly();

		assertEquals("Tue 28 Jan 2014", ((TextView) schedule.findViewById(R.id.date_text))
				.getText().toString());
		assertEquals("3001", ((MatchDetail) schedule.adapter.getItem(0)).match_code);
	}

	@Test
	public void theArrowsLeaveOneRefreshPending() throws InterruptedException {
		language("English");
		final ScheduleActivity schedule = schedule(0);
		release(schedule.findViewById(R.id.left_button));
		Host.await(() -> firstHomeTeam(schedule).equals("Chelsea"));
		release(schedule.findViewById(R.id.right_button));
		Host.await(() -> firstHomeTeam(schedule).equals("Arsenal"));

		// However the arrows are pressed, exactly one displayRunnable stays queued, so a date
		// change replaces the refresh rather than adding one. The second check presses right twice
		// on a league with a single date.
		assertEquals(1, Host.pending(schedule.displayRunnable));

		ScheduleActivity last = liveOnly();
		release(last.findViewById(R.id.right_button));
		release(last.findViewById(R.id.right_button));
		assertEquals(1, Host.pending(last.displayRunnable));
	}

	@Test
	public void aCastMatchTapOpensItsScorecard() throws InterruptedException {
		final ScheduleActivity schedule = schedule(1);
		tap((ListView) schedule.findViewById(R.id.schedulelist), 1);
		Host.await(() -> shadowOf(schedule).peekNextStartedActivity() != null);

		Intent intent = shadowOf(schedule).getNextStartedActivity();
		assertEquals(ScoreCardActivity.class.getName(), intent.getComponent().getClassName());
		// The extras carry the match code and the league code. ScoreDateTime carries the kick-off
		// date and time, in Arabic shaped by Farsi.Convert.
		assertEquals("2002", intent.getStringExtra("match_code"));
		assertEquals("UCL", intent.getStringExtra("match_shortcode"));
		assertEquals(Farsi.Convert("الثلاثاء 28 يناير 2014 19:45"),
				intent.getStringExtra("ScoreDateTime"));
	}

	@Test
	public void theRatePickedInSettingsIsTheLiveRefreshInterval() throws InterruptedException {
		ActivityController<RefreshActivity> settings = Robolectric.buildActivity(
				RefreshActivity.class).setup();
		for (int i = 0; i < 3; i++) {
			release(settings.get().findViewById(R.id.btnright));
		}
		// Back is pressed and the settings torn down before the schedule opens, so the rate
		// reached after three right presses is what the schedule reads on start.
		settings.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		settings.pause().stop().destroy();

		ScheduleActivity schedule = schedule(0);
		assertEquals(Integer.valueOf(45), schedule.refresh_secs);
		// The last task posted to the main looper is taken as the refresh. Its delay from now,
		// rounded to whole seconds, must be 45, which absorbs the milliseconds spent since
		// posting.
		long delay = shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
				- SystemClock.uptimeMillis();
		assertEquals(45, Math.round(delay / 1000.0));
	}

	@Test
	public void aKickOffJustBeforeMonthEndIsMarkedNextDayEastOfGmt() throws InterruptedException {
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		language("English");
		final ScheduleActivity schedule = schedule(0);
		release(schedule.findViewById(R.id.right_button));
		Host.await(() -> firstHomeTeam(schedule).equals("Everton"));

		// A kick-off late on 31 January GMT falls after midnight in Paris, an hour ahead, so its
		// time carries the "(+1)" next-day mark.
		assertTrue(texts(schedule).contains("00:30 (+1)"));
	}
}
