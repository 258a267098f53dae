/*
 * Turns squad maps into list rows. A row is inflated only when no recycled view is offered;
 * otherwise the ViewHolder in its tag is reused. The constructor fixes the language, row layout
 * and font once from "demopref". getView copies the player's code, number, name and position into
 * the holder on every call, so a recycled row's tag always matches the player it now shows.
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
 * Team squad tab: a player's number, name and position per row. Each row's tag is its ViewHolder,
 * which New_Teams reads back when the row is tapped.
 */
public class TeamSquad_Adapter extends BaseAdapter {

	LayoutInflater inflater;
	/**
	 * The caller's list itself is kept, and getCount and getView read it on every call.
	 */
	ArrayList<HashMap<String, Object>> squadMaps;
	int rowLayout;
	Typeface tf;

	public TeamSquad_Adapter(Context context, ArrayList<HashMap<String, Object>> fillMaps) {
		this.squadMaps = fillMaps;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		SharedPreferences prefs = context.getSharedPreferences("demopref", Context.MODE_PRIVATE);
		if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
			rowLayout = R.layout.team_squad_row_ar;
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/tahoma.ttf");
		} else {
			rowLayout = R.layout.team_squad_row;
			tf = Typeface.SANS_SERIF;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only newly inflated rows look up their TextViews.
		if (convertView == null) {
			convertView = inflater.inflate(rowLayout, parent, false);
			holder = new ViewHolder();
			holder.player_no = (TextView) convertView.findViewById(R.id.squad_no);
			holder.player_name = (TextView) convertView.findViewById(R.id.squadpl_name);
			holder.player_pos = (TextView) convertView.findViewById(R.id.squadpl_position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HashMap<String, Object> map = squadMaps.get(position);
		holder.squad_player_code = (String) map.get("squad_player_code");
		// The flat squad list carries no shirt numbers.
		holder.squad_player_no = map.get("squad_player_no") == null ? ""
				: (String) map.get("squad_player_no");
		holder.squad_player_name = (String) map.get("squad_player");
		holder.squad_player_skill = (String) map.get("squad_pos");

		// The number keeps the layout's font and is not shaped.
		holder.player_no.setText(holder.squad_player_no);
		holder.player_name.setTypeface(tf);
		holder.player_name.setText(Farsi.Convert(holder.squad_player_name));
		holder.player_pos.setTypeface(tf);
		holder.player_pos.setText(Farsi.Convert(holder.squad_player_skill));
		return convertView;
	}

	@Override
	public int getCount() {
		return squadMaps.size();
	}

	@Override
	public Object getItem(int position) {
		return squadMaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	/**
	 * Holds the row's views and the player data that getView stored last, which the tag hands to
	 * anyone reading the row.
	 */
	static class ViewHolder {
		TextView player_no, player_name, player_pos;
		String squad_player_code;
		String squad_player_no;
		String squad_player_name;
		String squad_player_skill;
	}
}
