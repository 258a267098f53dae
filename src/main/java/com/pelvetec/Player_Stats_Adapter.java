/*
 * Binds a list of stat rows to a list view, one row per map, each showing a left value, a center
 * label and a right value above two bars and a divider. getView inflates match_row_stats only when
 * no row is recycled, caches its six text views in a ViewHolder kept in the row's tag, and refills
 * them from the map at that position on every call. Bar colors and widths come from the integer
 * "home_width" and "awy_width" entries, with the constructor's screen width sizing the equal bars.
 * The center label's font follows "app_language" in the "demopref" preferences.
 */
package com.pelvetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class Player_Stats_Adapter extends BaseAdapter {

    Context context;
    /**
     * Each map is read for "stats_left", "stats_center", "stats_right", "home_width" and
     * "awy_width"; the list is kept by reference, so its size at each getCount call sets the row
     * count.
     */
    ArrayList<HashMap<String, Object>> statsMaps;
    LayoutInflater inflater;
    int width;
    /**
     * Set only when a new row is inflated, so recycled rows take whichever font was chosen last.
     */
    Typeface tf;
    SharedPreferences prefs;


    // Constructor
    public Player_Stats_Adapter(Context pContext,
                                ArrayList<HashMap<String, Object>> pFillMaps,
                                int pGridItemLayout, int width_screen) {

        this.context = pContext;
        this.statsMaps = pFillMaps;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.width = width_screen;

        prefs = context.getSharedPreferences(
                "demopref", Context.MODE_PRIVATE);

    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }


    /**
     * Caches the row's views so findViewById runs only at inflation, not on every rebind.
     */
    static class ViewHolder {

        TextView stats_left, stats_center, stats_right, home_colors,
                away_colors, divider;
        int width_screen;

    }

    @Override
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

        ViewHolder viewHolder = null;
        // Null means nothing to recycle: inflate, look up the views once and store the holder in
        // the tag; otherwise the holder comes back from the tag.
        if (pConvertView == null) {
            // A missing key counts as "Arabic" and loads the tahoma asset; any other stored value
            // uses the system sans-serif.
            if (prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic")) {
                tf = Typeface.createFromAsset(context.getAssets(),
                        "fonts/tahoma.ttf");
            } else {
                tf = Typeface.SANS_SERIF;
            }
            pConvertView = inflater.inflate(R.layout.match_row_stats, pParent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.stats_left = (TextView) pConvertView
                    .findViewById(R.id.leftview);
            viewHolder.stats_center = (TextView) pConvertView
                    .findViewById(R.id.centerview);
            viewHolder.stats_right = (TextView) pConvertView
                    .findViewById(R.id.rightview);
            viewHolder.home_colors = (TextView) pConvertView
                    .findViewById(R.id.hmteam);
            viewHolder.away_colors = (TextView) pConvertView
                    .findViewById(R.id.awteam);
            viewHolder.divider = (TextView) pConvertView
                    .findViewById(R.id.divider);


            pConvertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) pConvertView.getTag();
        }

        HashMap<String, Object> hashMap = statsMaps.get(pPosition);

        // Concatenating with "" shows a missing key as the text "null" rather than throwing.
        viewHolder.stats_left.setText("" + hashMap.get("stats_left"));
        viewHolder.stats_center.setTypeface(tf);
        viewHolder.stats_center.setText(Farsi.Convert(""
                + hashMap.get("stats_center")));
        Object s_right = hashMap.get("stats_right");
        // A missing value or a single space shows as one space, which also clears text left by a
        // recycled row.
        if (s_right != null && !s_right.equals(null) && !s_right.equals(" ")) {
            viewHolder.stats_right.setText("" + hashMap.get("stats_right"));
        } else {
            viewHolder.stats_right.setText(" ");
        }
        viewHolder.stats_left.setTextColor(Color.WHITE);
        viewHolder.width_screen = this.width;


        Object home_width = hashMap.get("home_width");

        // Both width entries must hold integer text: a missing key throws NullPointerException at
        // toString, and other text throws NumberFormatException.
        int val = Integer.parseInt(home_width.toString());
        Object awy_width = hashMap.get("awy_width");
        int val_awy = Integer.parseInt(awy_width.toString());

        // Every case restyles both bars and the divider so a recycled row keeps nothing: both zero
        // gives "#808080" equal bars, only home zero black equal bars, only away zero "#F9BF10"
        // equal bars, else home "#F9BF10" and away black at their own widths.
        if (val == 0 && val_awy == 0) {
            viewHolder.home_colors.setBackgroundColor(Color
                    .parseColor("#808080"));
            viewHolder.away_colors.setBackgroundColor(Color
                    .parseColor("#808080"));
            viewHolder.divider.setBackgroundColor(Color.parseColor("#808080"));
            // Multiplying before dividing truncates only once: a width of 1080 gives 1080 * 30 /
            // 100 = 324 pixels per bar.
            viewHolder.home_colors.setWidth(viewHolder.width_screen * 30 / 100);
            viewHolder.away_colors.setWidth(viewHolder.width_screen * 30 / 100);
        } else if (val == 0) {

            viewHolder.away_colors.setBackgroundColor(Color.BLACK);
            viewHolder.home_colors.setBackgroundColor(Color.BLACK);
            viewHolder.divider.setBackgroundColor(Color.BLACK);
            viewHolder.away_colors.setWidth(viewHolder.width_screen * 30 / 100);
            viewHolder.home_colors.setWidth(viewHolder.width_screen * 30 / 100);

        } else if (val_awy == 0) {

            viewHolder.home_colors.setBackgroundColor(Color
                    .parseColor("#F9BF10"));
            viewHolder.away_colors.setBackgroundColor(Color
                    .parseColor("#F9BF10"));
            viewHolder.divider.setBackgroundColor(Color.parseColor("#F9BF10"));
            viewHolder.away_colors.setWidth(viewHolder.width_screen * 30 / 100);
            viewHolder.home_colors.setWidth(viewHolder.width_screen * 30 / 100);
        } else {

            viewHolder.home_colors.setBackgroundColor(Color
                    .parseColor("#F9BF10"));
            viewHolder.away_colors.setBackgroundColor(Color.BLACK);
            viewHolder.divider.setBackgroundColor(Color.BLACK);
            // The map values become pixel widths directly, e.g. home_width 200 and awy_width 120
            // give bars of 200 and 120 pixels.
            viewHolder.home_colors.setWidth(val);
            viewHolder.away_colors.setWidth(val_awy);


        }

        return pConvertView;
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
        // Every row reports the same id, 1, so ids don't tell rows apart.
        return 1L;
    }

}
