/*
 * Builds spinner rows from a private copy of a Vector, choosing the layout and typeface from the
 * "app_language" preference. getView inflates a row only when no recycled view is offered. It then
 * writes the item's toString(), passed through Farsi.Convert, into the row's text view.
 */
package com.pelvetec;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

public class SpinerBaseAdapter extends BaseAdapter {
	String result[], copy[];
	Activity act;

	TextView spi_txt;
	ImageView spi_img;
	
	Vector vector = new Vector();

	SharedPreferences prefs;
	Typeface tf;

	SpinerBaseAdapter(Vector items, Activity mainActivity) {
		// addAll copies the element references into this adapter's own Vector, so later changes to
		// the caller's Vector do not affect getCount.
		vector.addAll(items);
		act = mainActivity;
		prefs = act.getSharedPreferences("demopref",
				act.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return vector.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position itself, boxed, not the element stored at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		
		if (row == null) {
			
			LayoutInflater inflater = act.getLayoutInflater();
			// A missing preference counts as Arabic, so a fresh install gets squadmain_ar and
			// tahoma.
			if (prefs.getString("app_language", "Arabic")
					.equalsIgnoreCase("Arabic")) {
				row = inflater.inflate(R.layout.squadmain_ar, null);
				// tf is set only when a row is inflated, so recycled rows keep the typeface from
				// the last inflation.
				tf = Typeface.createFromAsset(act.getAssets(), "fonts/tahoma.ttf");

			} else {
				row = inflater.inflate(R.layout.squadmain, null);
				tf = Typeface.SANS_SERIF;

			}
			 
			
		}

		spi_txt = (TextView) row.findViewById(R.id.spinnertext);
		spi_img = (ImageView) row.findViewById(R.id.spinnerimage);

		spi_txt.setTypeface(tf);
		spi_txt.setText(Farsi.Convert(vector.elementAt(position).toString()));
  
		return row;
	}
}
