/*
 * Adapts a list of stats maps to rows that each show a heading beside its value. The constructor
 * reads the stored language once and fixes the row layout and font for every row. getView inflates
 * or reuses a row and fills both text views from the map at that position.
 */
package com.pelvetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Team stats tab: one row per map, its "stats_headings" beside its "values".
 */
public class Teams_StatsAdapter extends BaseAdapter {

	LayoutInflater inflater;
	/**
	 * The caller's list is held by reference, so later changes to it show on the next redraw.
	 */
	ArrayList<HashMap<String, Object>> statsMaps;
	int rowLayout;
	Typeface tf;

	public Teams_StatsAdapter(Context context, ArrayList<HashMap<String, Object>> fillMaps) {
		this.statsMaps = fillMaps;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		SharedPreferences prefs = context.getSharedPreferences("demopref", Context.MODE_PRIVATE);
		// Matching ignores case, and an unset language counts as Arabic.
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			rowLayout = R.layout.teams_stats_row_ar;
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/tahoma.ttf");
		} else {
			rowLayout = R.layout.teams_stats_row;
			tf = Typeface.SANS_SERIF;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old texts, so both views below are always overwritten.
		if (convertView == null) {
			convertView = inflater.inflate(rowLayout, parent, false);
		}
		HashMap<String, Object> map = statsMaps.get(position);
		// Stats groups after the fourth carry values without a heading.
		Object heading = map.get("stats_headings");
		TextView headingView = (TextView) convertView.findViewById(R.id.statspl_name);
		headingView.setTypeface(tf);
		// A missing heading becomes empty text, so a reused row does not keep the heading of a
		// previous map.
		headingView.setText(heading == null ? "" : Farsi.Convert(heading.toString()));
		TextView valueView = (TextView) convertView.findViewById(R.id.statspl_position);
		valueView.setTypeface(tf);
		valueView.setText(Farsi.Convert("" + map.get("values")));
		return convertView;
	}

	@Override
	public int getCount() {
		return statsMaps.size();
	}

	@Override
	public Object getItem(int position) {
		return statsMaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// A row's id is its position, because the maps carry no id of their own.
		return position;
	}
}
