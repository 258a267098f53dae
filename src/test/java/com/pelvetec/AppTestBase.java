/*
 * Base class for the screen tests under Robolectric. Each test first sets up the fake telephony
 * provider and reads the same "demopref" store that the app uses. Helpers open screens in the
 * order a user reaches them: landing, then schedule, then team page. Each step runs the main
 * looper before the next, so fetches and posted work finish. After each test the network flag and
 * the default time zone are reset, because some tests change them.
 */
package com.pelvetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvetec.util.NetworkBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the screens' tests share: the host, the stored settings and the paths a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Captured once at class load, so restore() can put back the zone that a test replaced.
	 */
	static final TimeZone ZONE = TimeZone.getDefault();
	Context app;
	SharedPreferences prefs;

	@Before
	public void startHost() {
		Host.start();
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("demopref", Context.MODE_PRIVATE);
	}

	@After
	public void restore() {
		NetworkBroadcastReceiver.isNetworkAvailable = true;
		TimeZone.setDefault(ZONE);
	}

	void language(String language) {
		// commit() writes synchronously, so the next screen opened already reads this language.
		prefs.edit().putString("app_language", language).commit();
	}

	/** Drops the network and tells the app, as the system's broadcast would. */
	void noNetwork() {
		Host.disconnect();
		// Without this broadcast the receiver's flag stays true, because disconnect() changes only
		// the connectivity service.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.idle();
	}

	New_LeaguePage landing() {
		New_LeaguePage landing = Robolectric.buildActivity(New_LeaguePage.class).setup().get();
		Host.idle();
		return landing;
	}

	/** The landing, then a tap on the league at position. */
	ScheduleActivity schedule(int position) throws InterruptedException {
		New_LeaguePage landing = landing();
		tap((ListView) landing.findViewById(R.id.list_page), position);
		final ScheduleActivity schedule = (ScheduleActivity) Host.follow(landing);
		// await gives up after about ten seconds without failing, so a feed that never loads
		// surfaces as a later assertion failure.
		Host.await(() -> schedule.adapter.getCount() > 0);
		return schedule;
	}

	/** The schedule's Teams item, then a tap on the team at position. */
	New_Teams teamPage(int position) throws InterruptedException {
		ScheduleActivity schedule = schedule(0);
		shadowOf(schedule).clickMenuItem(R.id.teams);
		Activity teams = Host.follow(schedule);
		tap((ListView) teams.findViewById(R.id.team_select), position);
		final New_Teams team = (New_Teams) Host.follow(teams);
		Host.await(() -> ((ListView) team.findViewById(R.id.teamlist)).getAdapter() != null);
		return team;
	}

	/** The options menu as the menu key builds it. */
	static Menu optionsMenu(Activity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	static void tap(ListView list, int position) {
		// Idling first lets the list get its adapter and rows before the click is performed.
		Host.idle();
		shadowOf(list).performItemClick(position);
	}

	static void release(View button) {
		// Only ACTION_UP is sent, which is the event the settings stepper buttons react to.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** The texts the screen shows, in view order. */
	static List<String> texts(Activity activity) {
		Host.idle();
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	static void collect(View view, List<String> texts) {
		// A view that is not visible hides its whole subtree, so its children are never walked.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped, and children are walked depth-first in child order, which gives
		// the screen's reading order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The message of the last alert shown, as its toast layout or its plain message holds it. */
	static String alertMessage() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		TextView message = (TextView) alert.findViewById(R.id.message);
		// Uses the R.id.message view when the alert has a custom layout, and the shadow's plain
		// message otherwise.
		return message != null ? message.getText().toString()
				: shadowOf(alert).getMessage().toString();
	}
}
