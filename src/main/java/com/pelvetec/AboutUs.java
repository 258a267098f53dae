/*
 * Chooses the Arabic or default layout and font from app_language, then fills the title and body
 * from strings stored in "demopref", shaping each one for display.
 */
package com.pelvetec;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * About screen: the AboutUs_header title over the About_US_text that RefreshActivity keeps in the
 * chosen language.
 */
public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		SharedPreferences prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		Typeface tf;
		// When app_language has not been stored, it counts as Arabic, so the first run shows the
		// Arabic layout.
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			setContentView(R.layout.aboutus_ar);
			tf = Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf");
		} else {
			setContentView(R.layout.aboutus);
			tf = Typeface.SANS_SERIF;
		}
		TextView title = (TextView) findViewById(R.id.title_abt_us);
		title.setTypeface(tf);
		// A key that has not been stored shows its own name, here "AboutUs_header", in place of
		// real text.
		title.setText(Farsi.Convert(prefs.getString("AboutUs_header", "AboutUs_header")));
		TextView text = (TextView) findViewById(R.id.text_abtus);
		text.setTypeface(tf);
		text.setText(Farsi.Convert(prefs.getString("About_US_text", "About_US_text")));
	}
}
