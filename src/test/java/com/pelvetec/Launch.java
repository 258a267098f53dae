/*
 * Launches the app as the system would and records its first real screen. It opens the launcher
 * activity and waits for the splash to start the next one. It opens that screen, prints its
 * visible texts in view order and draws the decor view into a PNG. Native graphics mode makes the
 * drawing produce real pixels.
 */
package com.pelvetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as its host would (mvn -q test -Dtest=Launch): starts the launcher's activity, lets
 * the splash timer run, opens the screen it starts, prints that screen's texts and writes a
 * screenshot of it to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void run() throws Exception {
		Host.start();
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = Host.open(app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName()));
		Intent next = null;
		// Polls for up to about ten seconds, because the splash starts the next screen from a
		// timer.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		Activity screen = Host.open(next);
		System.out.println(screen.getClass().getSimpleName() + ":");
		for (String text : AppTestBase.texts(screen)) {
			System.out.println("  " + text);
		}
		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the screenshot matches the screen as
		// it was measured.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/launch.png");
		try (OutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}
}
