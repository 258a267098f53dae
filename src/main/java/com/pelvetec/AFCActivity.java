/*
 * Builds the no-network alert that every subclass raises with showDialog(1) after a failed fetch.
 * The message and its font follow the "demopref" settings. Pressing Ok closes the alert and also
 * the screen that raised it.
 */
package com.pelvetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the screens that show dialog 1, the no-network alert, built as SplashScreenActivity
 * builds its own.
 */
public class AFCActivity extends Activity {

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			SharedPreferences prefs = getSharedPreferences("demopref", MODE_PRIVATE);
			View layout = getLayoutInflater().inflate(R.layout.toast_layout,
					(ViewGroup) findViewById(R.id.toast_layout_root));
			TextView alert_msg = (TextView) layout.findViewById(R.id.message);
			// Only the Arabic setting loads the bundled Tahoma font; other languages keep the
			// typeface the layout gives.
			if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
				alert_msg.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tahoma.ttf"));
			}
			alert_msg.setText(Farsi.Convert(prefs.getString("Internet_Alert",
					"غير قادر على الاتصال بشبكة الانترنت")));

			return new AlertDialog.Builder(new ContextThemeWrapper(this,
					R.style.AlertDialogCustom))
					.setView(layout)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							// removeDialog drops the managed dialog, so a later showDialog(1) runs
							// onCreateDialog again and reads the current settings; finish then
							// closes the calling screen.
							removeDialog(1);
							finish();
						}
					}).create();

		default:
			return super.onCreateDialog(id);
		}
	}
}
