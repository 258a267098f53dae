/*
 * Binds a list of player maps to squad_row views. Each map supplies "playersname" and "playerspos"
 * for the two text views, and "player_code" is also copied into the row's holder. The list is held
 * by reference, so changes the caller makes show up in getCount and getView after the adapter is
 * refreshed. Every row reports as enabled.
 */
package com.pelvetec;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SquadAdapter extends BaseAdapter {

	LayoutInflater inflater;
	Context context;
	ArrayList<HashMap<String, Object>> dataMaps;

	public SquadAdapter(Context context,
			ArrayList<HashMap<String, Object>> fillMaps) {

		super();
		this.context = context;
		this.dataMaps = fillMaps;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public boolean areAllItemsEnabled() {
		return true;
	}

	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {

			// Inflating with parent and false uses the parent's layout params without attaching
			// the view; the list attaches it itself.
			convertView = this.inflater.inflate(R.layout.squad_row, parent,
					false);
			holder = new ViewHolder();

			holder.playersname = (TextView) convertView.findViewById(R.id.name);
			holder.playerspos = (TextView) convertView
					.findViewById(R.id.position);
			// Storing the holder in the tag lets recycled views skip findViewById.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HashMap<String, Object> datamap = this.dataMaps.get(position);

		// Concatenating with "" turns a missing key into the text "null", so a map without
		// "player_code" stores "null" rather than throwing.
		holder.player_code = datamap.get("player_code") + "";
		holder.player_skill = datamap.get("playerspos") + "";
		holder.player_name = datamap.get("playersname") + "";
		// here setting the text for the players and their position
		holder.playersname.setText(datamap.get("playersname") + "");
		holder.playerspos.setText(datamap.get("playerspos") + "");
		Log.d("playersname", "" + datamap.get("playersname"));
		Log.d("playerscode", "" + datamap.get("player_code"));
		return convertView;

	}

	@Override
	public int getCount() {
		return this.dataMaps.size();
	}

	@Override
	public Object getItem(int position) {
		return this.dataMaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}

	// View Holder class to hold the data retrieved
	static class ViewHolder {
		TextView playersname;
		TextView playerspos;
		TextView player_no;
		String player_code;
		String player_skill;
		String player_name;

		@Override
		public String toString() {
			return "[player_code]" + this.player_code + "[player_skill]"
					+ this.player_skill + "[player_name]" + this.player_name;
		}

	}

}
