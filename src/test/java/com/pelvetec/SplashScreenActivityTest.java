/*
 * Starts the splash from the launcher intent and checks where it leads. With a network it opens
 * New_LeaguePage once its timer fires; after Host.disconnect it shows an alert with the Arabic
 * no-connection message instead.
 */
package com.pelvetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashScreenActivityTest extends AppTestBase {

	@Test
	public void opensTheLandingAfterItsTimer() throws InterruptedException {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher)
				.setup().get();
		Intent next = null;
		// Polls every 50 ms at most 200 times, giving the timer up to ten seconds.
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(New_LeaguePage.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void showsTheAlertWithoutNetwork() {
		Host.disconnect();
		Robolectric.buildActivity(SplashScreenActivity.class).setup();

		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(Farsi.Convert("غير قادر على الاتصال بشبكة الانترنت"), alertMessage());
	}
}
