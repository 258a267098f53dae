/*
 * Shows a splash layout, records device type and timezone in static fields, then either opens
 * New_LeaguePage after three seconds or, with no network, shows an alert that closes the screen. A
 * background thread does the delay and checks the volatile isBackPressed flag before navigating.
 * onKeyDown and onPause both set that flag, so leaving the screen early stops the launch.
 */
package com.pelvetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelvetec.util.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashScreenActivity extends Activity {

	private static final String PHONE = "phone";
	private static final String TAB = "tab";
	public static String DEVICE_TYPE = PHONE;
	/**
	 * TIME_ZONE holds the offset text produced by the "Z" pattern in onCreate.
	 */
	public static String TIME_ZONE = "";

	private static String SUBDOMAIN = "logi242";
	private static String SITEID = "505507";
	private static String SUBSITE = "";
	String Alert;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Typeface tf;

	private Thread splashTread;
	private volatile boolean isBackPressed = false; // to decide user press back or not

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreen);
		Log.d("SPLASHSCREEN", "SPLASH>>>>>>>>");

		HttpUtil.init(this);
		prefs = this.getSharedPreferences("demopref", this.MODE_PRIVATE);
		editor = prefs.edit();

		Log.d("prefs::", prefs.getString("app_language", "Arabic"));

		if (prefs.getString("app_language", "Arabic")
				.equalsIgnoreCase("Arabic")) {
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		} else {
			tf = Typeface.SANS_SERIF;
		}

		// The alert text comes from the "Internet_Alert" preference, with a built-in fallback when
		// the key is absent.
		Alert = prefs.getString("Internet_Alert", "غير قادر على الاتصال بشبكة الانترنت");

		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		int height = this.getWindowManager().getDefaultDisplay().getHeight();

		// Only widths of exactly 480 and 600 change DEVICE_TYPE. Any other width, such as 720,
		// leaves the static value as it was, which starts as PHONE.
		if (width == 480) {
			DEVICE_TYPE = PHONE;
		} else if (width == 600) {
			DEVICE_TYPE = TAB;
		}

		Log.d("SIZE", "WIDTH x HEIGHT = " + width + " x " + height);


		// for Timezone correctness
		SimpleDateFormat sdf = new SimpleDateFormat("Z");
		// The "Z" pattern formats the current offset as sign plus four digits, for example +0530
		// for five and a half hours ahead of UTC.
		TIME_ZONE = sdf.format(new Date());
		Log.d("SplashScreenActivity-onCreate()", "TIMEZONE : " + TIME_ZONE);

		// active network info
		ConnectivityManager conman = (ConnectivityManager) getBaseContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = conman.getActiveNetworkInfo();

		Log.d("MatchActivity-onCreate()", "activeNetInfo : " + activeNetInfo);
		// A null NetworkInfo means there is no active network, so it is treated the same as a
		// disconnected one.
		if (activeNetInfo == null
				|| !activeNetInfo.isConnectedOrConnecting()) {
			this.showDialog(1);
		} else {
			// for Splash activity
			splashTread = new Thread() {
				@Override
				public void run() {
					try {
						// Thread will sleep for 3 seconds
						sleep(3000);
						// The flag is read after the sleep, so a back press or pause during those
						// three seconds prevents the start.
						if (!isBackPressed) {
							Intent myIntent = new Intent(
									SplashScreenActivity.this,
									New_LeaguePage.class);
							startActivity(myIntent);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						// Close current Activity
						finish();
					}
				}
			};
			splashTread.start();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog;
		
		switch (id) {
		case 1:
			
			LayoutInflater inflater = getLayoutInflater();
			   View layout = inflater.inflate(R.layout.toast_layout,
			     (ViewGroup) findViewById(R.id.toast_layout_root));
			TextView alert_msg = (TextView) layout.findViewById(R.id.message);
			alert_msg.setTypeface(tf);
			alert_msg.setText(Farsi.Convert(Alert));
			
			dialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
					R.style.AlertDialogCustom))
					.setView(layout)

					.setPositiveButton("Ok",

					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							removeDialog(1);
							finish();
						}
					}).create();

			return dialog;

		default:
			dialog = super.onCreateDialog(id);
			return dialog;
		}

	}

	/**
	 * Handles the back key
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isBackPressed = true; // user pressed back
			finish(); // finish current activity
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("PAUSE", "PAUSE");
		// Because onPause finishes the activity, any pause ends the splash screen rather than
		// resuming it later.
		isBackPressed = true; // keeps the splash thread from starting the next screen
		finish();

	}
}
