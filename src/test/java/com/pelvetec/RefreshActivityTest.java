/*
 * Tests the settings screen: the refresh-rate stepper, the language choice and the email link.
 * settings() opens the landing first, so the stored strings exist before the screen reads them.
 * Going back saves the chosen language, reloads that language's strings and returns to the landing
 * above the existing stack.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RefreshActivityTest extends AppTestBase {

	RefreshActivity settings() {
		landing();
		return Robolectric.buildActivity(RefreshActivity.class).setup().get();
	}

	@Test
	public void theStepperStopsAt15And45() {
		RefreshActivity settings = settings();
		TextView rate = (TextView) settings.findViewById(R.id.date_indicator);
		// Four releases on the left button are enough to reach the floor, and the check expects
		// the value to stay there at 15.
		for (int i = 0; i < 4; i++) {
			release(settings.findViewById(R.id.btnleft));
		}
		assertEquals("15", rate.getText().toString());
		// Eight releases on the right button go past the top, and the value must stop at 45.
		for (int i = 0; i < 8; i++) {
			release(settings.findViewById(R.id.btnright));
		}
		assertEquals("45", rate.getText().toString());
	}

	@Test
	public void theLanguagePickedIsSavedOnBack() {
		RefreshActivity settings = settings();
		settings.findViewById(R.id.english_lang).performClick();
		// The title switches language at once, before anything is saved.
		assertEquals("Settings", ((TextView) settings.findViewById(R.id.title_settings)).getText()
				.toString());
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));

		assertEquals("English", prefs.getString("app_language", null));
		// The alert string in the new language shows that going back stored that language's
		// strings as well as its name.
		assertEquals("Unable to connect to the Internet", prefs.getString("Internet_Alert", null));
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(New_LeaguePage.class.getName(), intent.getComponent().getClassName());
		// CLEAR_TOP makes the landing come back to the top, with the screens above it closed.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void theEmailLinkStartsAChooser() {
		RefreshActivity settings = settings();
		settings.findViewById(R.id.email).performClick();

		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent, so the address is read from the inner intent.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("info@app.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
