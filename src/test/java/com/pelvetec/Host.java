/*
 * Stands in for the device and the system around the app under Robolectric. start registers a
 * telephony provider, disconnect removes the active network, and open and follow build the
 * activities that the app asks the system to start. idle drains the main looper, and await repeats
 * that until a condition holds. pending reads the main looper's queue, so tests can count repeated
 * posts of the same runnable.
 */
package com.pelvetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part under Robolectric: a device on its mobile network whose telephony provider
 * names no APN proxy (HttpUtil asks it when Wi-Fi is off), the loss of that network, and the
 * system starting the activities that the app's intents name.
 */
public class Host {

	public static void start() {
		// Registers Carriers under the "telephony" authority, so HttpUtil's query resolves to it.
		Robolectric.setupContentProvider(Carriers.class, "telephony");
	}

	/** The device loses its network: none is active, and its Wi-Fi stays off. */
	public static void disconnect() {
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
		// A null active network is what the receiver reads as no network.
		connectivity.setActiveNetworkInfo(null);
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false,
				NetworkInfo.State.DISCONNECTED));
	}

	/** Starts the activity an intent names and runs the main looper. */
	public static Activity open(Intent intent) {
		try {
			// The class is looked up from the intent's component name, so only explicit intents
			// can be opened; an unknown class fails the test.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the activity that the given one started last. */
	public static Activity follow(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each follow consumes one start.
		return open(shadowOf(from).getNextStartedActivity());
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many times the runnable waits in the main looper's queue. */
	public static int pending(Runnable runnable) {
		int count = 0;
		// Walks the queue's private linked list of pending messages through reflection, counting
		// only messages whose callback is this exact runnable instance.
		for (Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(),
				"mMessages"); message != null; message = ReflectionHelpers.getField(message, "next")) {
			count += message.getCallback() == runnable ? 1 : 0;
		}
		return count;
	}

	/** Runs the main looper until the condition holds, as background fetches finish. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 50 ms, about ten seconds. The sleep gives background threads time
		// to post, and each idle runs what they posted.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	public static class Carriers extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// An empty cursor with proxy and port columns means there is no proxy row.
			return new MatrixCursor(new String[] { "proxy", "port" });
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
