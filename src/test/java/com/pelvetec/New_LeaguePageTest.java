/*
 * Tests the landing screen. Opening it fetches the league list and the language strings into the
 * stored settings, then lists the leagues. Taps and menu items must start the matching activities
 * with the league's extras. Without a network the screen shows dialog 1 and no rows.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

public class New_LeaguePageTest extends AppTestBase {

	@Test
	public void listsTheArabicLeaguesAndStoresTheirStrings() {
		// No language is set, so the Arabic strings are loaded.
		New_LeaguePage landing = landing();

		// Index 0 is skipped; indexes 1 to 3 are the heading and the two leagues.
		assertEquals(Arrays.asList(Farsi.Convert("الدوريات"),
				Farsi.Convert("الدوري الإنجليزي الممتاز"), Farsi.Convert("دوري أبطال أوروبا")),
				texts(landing).subList(1, 4));
		assertEquals("http://feeds.example/data/ar/", prefs.getString("BaseUrl", null));
		assertEquals("جدول المباريات", prefs.getString("Schedule_title", null));
		assertEquals("الخميس", prefs.getString("thur", null));
		// Splitting on "<League>" gives one more piece than the number of entries, so two entries
		// give three pieces.
		assertEquals(2, prefs.getString("LeagueList", "").split("<League>").length - 1);
	}

	@Test
	public void aTapOpensThatLeaguesSchedule() {
		language("English");
		New_LeaguePage landing = landing();
		tap((ListView) landing.findViewById(R.id.list_page), 1);

		Intent intent = shadowOf(landing).getNextStartedActivity();
		assertEquals(ScheduleActivity.class.getName(), intent.getComponent().getClassName());
		// Position 1 is the second league, whose code, name and badge path travel as extras.
		assertEquals("UCL", intent.getStringExtra("results"));
		assertEquals("Champions League", intent.getStringExtra("league_name"));
		assertEquals("http://badges.example/badges/logos-91x91/", intent.getStringExtra("big_flag"));
	}

	@Test
	public void itsMenuAndSettingsButtonOpenTheirScreens() {
		language("English");
		New_LeaguePage landing = landing();

		shadowOf(landing).clickMenuItem(R.id.live);
		assertEquals(LivePageActivity.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		shadowOf(landing).clickMenuItem(R.id.aboutus);
		assertEquals(AboutUs.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		landing.findViewById(R.id.settings).performClick();
		assertEquals(RefreshActivity.class.getName(),
				shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
		Menu menu = optionsMenu(landing);
		// The leagues item is disabled on the landing itself, since that is the screen it would
		// open.
		assertFalse(menu.findItem(R.id.leagues).isEnabled());
		assertEquals("Live Matches", menu.findItem(R.id.live).getTitle().toString());
	}

	@Test
	public void showsDialog1WithoutNetwork() {
		// The network is dropped before the landing opens, so its first fetch already fails.
		noNetwork();
		New_LeaguePage landing = landing();

		assertEquals(Integer.valueOf(1), shadowOf(landing).getLastShownDialogId());
		assertEquals(0, ((ListView) landing.findViewById(R.id.list_page)).getCount());
	}
}
