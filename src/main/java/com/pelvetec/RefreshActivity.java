/*
 * Settings screen that steps a refresh rate through a fixed sorted list, switches its labels
 * between English and Arabic texts, and opens an email chooser. Labels are read from "demopref"
 * under keys with an _EN or _AR suffix, and the starting language comes from "savedData" in
 * "pref". onPause saves the shown rate and its selection to the activity's own preferences, the
 * rate to "demopref" as "data_ref" and the language to "pref"; onResume reads them back and
 * repositions the index. The back key stores the language in "demopref" and returns to
 * New_LeaguePage.
 */
package com.pelvetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

public class RefreshActivity extends Activity {
	private EditText mSaved;
	TextView mSaved1;

	Button btn_1;
	Button btn_2;
	/**
	 * Position in fix of the rate shown in mSaved1; the arrow buttons move it and display
	 * fix[index].
	 */
	private int index;
	String[] fix;
	String data;

	TextView Settings_heading, Refresh_rate, Language, email, english, arabic;
	Settings_refresh gs;
	/**
	 * Either the value loaded from "pref" or "English"/"Arabic" after a toggle; written out on
	 * pause and on back.
	 */
	String app_language;

	Typeface tf;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.refresh);

		Settings_heading = (TextView) findViewById(R.id.title_settings);
		Refresh_rate = (TextView) findViewById(R.id.refreshrate);
		Language = (TextView) findViewById(R.id.language);
		email = (TextView) findViewById(R.id.email);
		english = (TextView) findViewById(R.id.english_lang);
		arabic = (TextView) findViewById(R.id.arabic_lang);

		mSaved1 = (TextView) findViewById(R.id.date_indicator);

		btn_1 = (Button) findViewById(R.id.btnleft);
		btn_2 = (Button) findViewById(R.id.btnright);
		btn_1.setOnTouchListener(new ButtonTouchListner());
		btn_2.setOnTouchListener(new ButtonTouchListner());
		prefs = getSharedPreferences("demopref",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		fix = new String[] { "15", "20", "25", "30", "35", "40", "45" };
		// The entries are already in order, but binarySearch needs sorted input; string order
		// matches numeric order here only because every entry has two digits.
		Arrays.sort(fix);

		for (int i = 1; i < fix.length; i++) {
			Log.d("fix_i", "" + fix[i]);

			index = i;

		}
		data = mSaved1.getText().toString();
		Log.d("data", "" + data);
		// Finds where the layout's starting text sits in fix, e.g. "25" gives 2; onResume repeats
		// this for a restored value.
		index = Arrays.binarySearch(fix, data);
		// The application object must be a Settings_refresh, or this cast throws
		// ClassCastException.
		gs = (Settings_refresh) getApplication();

		SharedPreferences pre = getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		// A missing value means Arabic; any value other than "Arabic", in any case, takes the
		// English branch below.
		app_language = pre.getString("savedData", "Arabic");
		Log.d("app_language", "" + app_language);

		if (!app_language.equalsIgnoreCase("Arabic")) {

			// Both branches load the same tahoma asset, and tf is kept for the toggle listeners to
			// reuse.
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");

			english.setBackgroundResource(R.drawable.settings_btn_highlight);
			arabic.setBackgroundResource(R.drawable.settings_btn);
			english.setTextColor(Color.WHITE);
			arabic.setTextColor(Color.WHITE);
			Settings_heading.setTypeface(tf);
			Settings_heading.setText(Farsi.Convert(prefs.getString(
					"Settings_heading_EN", "Settings_heading")));
			email.setTypeface(tf);
			Refresh_rate.setTypeface(tf);
			english.setTypeface(tf);
			arabic.setTypeface(tf);
			Language.setTypeface(tf);

			email.setText(Farsi.Convert(prefs.getString("Support_Email_EN",
					"Support_Email")));
			Refresh_rate.setText(Farsi.Convert(prefs.getString(
					"Refresh_rate_EN", "Refresh_rate")));
			english.setText(Farsi.Convert(prefs.getString("English", "English")));
			arabic.setText(Farsi.Convert(prefs.getString("Arabic", "Arabic")));

			Log.d("language_ARABIC", "language_ARABIC"
					+ prefs.getString("Language_AR", "Language"));

			// Only the part before the first "0" is shown
			if (prefs.getString("Language_AR", "Language")
					.contains("0")) {
				System.out.println("YES ZERO");

				// For example "abc0def" splits into "abc" and "def", and only "abc" reaches the
				// label.
				String[] zero = prefs.getString("Language_AR", "Language").split("0");
				Log.d("zero 0", "zero 0 " + zero[0]);
				Log.d("zero 1", "zero 1 " + zero[1]);

				Language.setText(Farsi.Convert(zero[0]));

			} else {
				System.out.println("NO ZERO");
				Language.setText(Farsi.Convert(prefs.getString("Language_AR",
						"Language")));

			}

			System.out.println("Langua" + Language.getText());

			// Copies the English alert and about texts over the generic "Internet_Alert" and
			// "About_US_text" keys in "demopref"; commit writes them synchronously.
			editor.putString("Internet_Alert",
					prefs.getString("Internet_alert_EN", "Internet_Alert"));
			editor.putString("About_US_text",
					prefs.getString("About_US_text_EN", "About_US_text"));
			editor.commit();

		} else {

			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");

			english.setBackgroundResource(R.drawable.settings_btn);
			arabic.setBackgroundResource(R.drawable.settings_btn_highlight);

			arabic.setTextColor(Color.WHITE);
			english.setTextColor(Color.WHITE);
			System.out.println("ARABIC");
			Settings_heading.setTypeface(tf);
			Settings_heading.setText(Farsi.Convert(prefs.getString(
					"Settings_heading_AR", "Settings_heading")));

			email.setTypeface(tf);
			Refresh_rate.setTypeface(tf);
			english.setTypeface(tf);
			arabic.setTypeface(tf);
			Language.setTypeface(tf);

			email.setText(Farsi.Convert(prefs.getString("Support_Email_AR",
					"Support_Email")));

			Refresh_rate.setText(Farsi.Convert(prefs.getString(
					"Refresh_rate_AR", "Refresh_rate")));

			english.setText(Farsi.Convert(prefs.getString("English", "English")));
			arabic.setText(Farsi.Convert(prefs.getString("Arabic", "Arabic")));

			Log.d("language_ENGLISH", "language_English"
					+ prefs.getString("Language_EN", "Language"));

			Language.setText(Farsi.Convert(prefs.getString("Language_EN",
					"Language")));

			// Same copy as the English branch, but from the _AR keys with _AR defaults.
			editor.putString("Internet_Alert",
					prefs.getString("Internet_alert_AR", "Internet_Alert_AR"));
			editor.putString("About_US_text",
					prefs.getString("About_US_text_AR", "About_US_text_AR"));
			editor.commit();
		}

		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Mail();
			}

			private void Mail() {
				System.out.println("EMAIL>>");

				// ACTION_SEND with type text/plain, a fixed recipient, subject "Support" and an
				// empty body; the chooser lets the user pick the app that sends it.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "info@app.example" });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support");
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");

				RefreshActivity.this.startActivity(Intent.createChooser(
						emailIntent, "Send your email in:"));
			}
		});
		// Redoes the highlight, labels, "Language_AR" cut and generic-key copy of the non-Arabic
		// branch above, but only records the language in app_language; it reaches the preference
		// files on pause or back.
		english.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				english.setBackgroundResource(R.drawable.settings_btn_highlight);
				arabic.setBackgroundResource(R.drawable.settings_btn);
				english.setTextColor(Color.WHITE);
				arabic.setTextColor(Color.WHITE);
				System.out.println("ENGLISH");
				app_language = "English";

				Settings_heading.setTypeface(tf);
				Settings_heading.setText(Farsi.Convert(prefs.getString(
						"Settings_heading_EN", "Settings_heading")));
				email.setTypeface(tf);
				Refresh_rate.setTypeface(tf);
				Language.setTypeface(tf);

				email.setText(Farsi.Convert(prefs.getString("Support_Email_EN",
						"Support_Email")));
				Refresh_rate.setText(Farsi.Convert(prefs.getString(
						"Refresh_rate_EN", "Refresh_rate")));

				Log.d("language_ARABIC", "language_ARABIC"
						+ prefs.getString("Language_AR", "Language"));
				if (prefs.getString("Language_AR", "Language")
						.contains("0")) {
					System.out.println("YES ZERO");

					String[] zero = prefs.getString("Language_AR", "Language").split("0");
					Log.d("zero 0", "zero 0 " + zero[0]);
					Log.d("zero 1", "zero 1 " + zero[1]);

					Language.setText(Farsi.Convert(zero[0]));

				} else {
					System.out.println("NO ZERO");
					Language.setText(Farsi.Convert(prefs.getString(
							"Language_AR", "Language")));

				}

				System.out.println("Langua" + Language.getText());

				editor.putString("Internet_Alert",
						prefs.getString("Internet_alert_EN",
								"Internet_Alert_EN"));
				editor.putString("About_US_text",
						prefs.getString("About_US_text_EN",
								"About_US_text_EN"));
				editor.commit();

			}
		});

		// Applies the _AR texts as in the Arabic branch of onCreate, labeling Language from
		// "Language_EN" with no cut.
		arabic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				english.setBackgroundResource(R.drawable.settings_btn);
				arabic.setBackgroundResource(R.drawable.settings_btn_highlight);

				arabic.setTextColor(Color.WHITE);
				english.setTextColor(Color.WHITE);
				System.out.println("ARABIC");
				app_language = "Arabic";

				email.setTypeface(tf);
				Refresh_rate.setTypeface(tf);

				Language.setTypeface(tf);

				Settings_heading.setTypeface(tf);
				Settings_heading.setText(Farsi.Convert(prefs.getString(
						"Settings_heading_AR", "Settings_heading")));

				email.setText(Farsi.Convert(prefs.getString("Support_Email_AR",
						"Support_Email")));
				Refresh_rate.setText(Farsi.Convert(prefs.getString(
						"Refresh_rate_AR", "Refresh_rate")));
				Language.setText(Farsi.Convert(prefs.getString("Language_EN",
						"Language")));

				editor.putString("Internet_Alert",
						prefs.getString("Internet_alert_AR",
								"Internet_Alert_AR"));
				editor.putString("About_US_text",
						prefs.getString("About_US_text_AR",
								"About_US_text_AR"));
				editor.commit();

			}
		});
	}

	/**
	 * Both arrow buttons share this listener; it acts only on ACTION_UP, so one press moves the
	 * rate once, and it stops at the ends, index 0 for left and 6 for right.
	 */
	class ButtonTouchListner implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean status = false;

			if (v.getId() == R.id.btnleft) {

				if (event.getAction() == MotionEvent.ACTION_UP)
					if (index >= 1) {
						// E.g. index 2 ("25") becomes 1 and the label shows "20".
						index--;
						mSaved1.setText("" + fix[index]);
					}

				// Only the left button consumes its touches; returning false for the right one
				// lets the button's own touch handling run as well.
				status = true;
			} else if (v.getId() == R.id.btnright) {

				if (event.getAction() == MotionEvent.ACTION_UP)
					if (index < (fix.length - 1)) {
						index++;
						mSaved1.setText("" + fix[index]);
					}

			}
			return status;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This local shadows the field: it is the activity-private file that onPause fills, not
		// "demopref".
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		String restoredText = prefs.getString("text", null);
		if (restoredText != null) {
			// EDITABLE makes getText return an Editable, which the Spannable cast for
			// Selection.setSelection below relies on.
			mSaved1.setText(restoredText, TextView.BufferType.EDITABLE);
			data = mSaved1.getText().toString();
			Log.d("data_resume", "" + data);
			index = Arrays.binarySearch(fix, data);

			// Mirrors the restored rate into "demopref" at once, not only on pause.
			editor.putString("data_ref", data);
			editor.commit();
			Log.d("mSaved1.getText()", "" + data);

			int s, e;
			// -1 is both the default and what a text view with no selection reports, so the old
			// selection is restored only when both ends were saved.
			if (prefs.getInt("selection-start", -1) != -1
					&& prefs.getInt("selection-end", -1) != -1) {
				s = prefs.getInt("selection-start", -1);
				e = prefs.getInt("selection-end", -1);
				Selection.setSelection((Spannable) mSaved1.getText(), s, e);
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This local editor shadows the field: the shown rate and its selection go to the
		// activity's own preference file, and "data_ref" to "demopref" through the field.
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.putString("text", mSaved1.getText().toString());
		editor.putInt("selection-start", mSaved1.getSelectionStart());
		editor.putInt("selection-end", mSaved1.getSelectionEnd());
		editor.putString("app_language", app_language);
		editor.commit();

		data = mSaved1.getText().toString();
		this.editor.putString("data_ref", data);
		this.editor.commit();

		Log.d("data_pause", data);

		SharedPreferences pre = getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsPrivateEditor = pre.edit();
		// This "savedData" value is what onCreate reads at start to choose its language branch.
		prefsPrivateEditor.putString("savedData", app_language);
		prefsPrivateEditor.commit();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// "app_language" in "demopref" is the key Player_Stats_Adapter reads to pick its
			// center-label font.
			prefs = getSharedPreferences("demopref", Context.MODE_PRIVATE);
			editor = prefs.edit();
			editor.putString("app_language", app_language);
			editor.commit();

			Intent intent = new Intent(this, New_LeaguePage.class);
			// If New_LeaguePage is already in the task, CLEAR_TOP closes the activities above it
			// rather than stacking another copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

			// This screen ends here, and the back event is still passed to super afterwards.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
