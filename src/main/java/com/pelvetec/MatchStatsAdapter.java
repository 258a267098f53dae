/*
 * Fills a list of match statistics, one HashMap per row. Each row has a center label with values
 * on both sides, plus two colored bars whose widths and colors come from the map. A ViewHolder
 * kept as the row's tag saves the view lookups on recycled rows. The font for the center label is
 * chosen from the app_language preference on every bind.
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

public class MatchStatsAdapter extends BaseAdapter{

    SharedPreferences prefs;
    LayoutInflater inflater;
    Context context;
    ArrayList<HashMap<String, Object>> statsMaps;
    Typeface tf ;

    public MatchStatsAdapter(Context pContext, ArrayList<HashMap<String, Object>> pFillMaps, int pGridItemLayout) {

        context = pContext;
        // Keeps the caller's list object, so getCount and getView read it directly.
        statsMaps=pFillMaps;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("demopref", Context.MODE_PRIVATE);
    }


    public boolean areAllItemsEnabled() {
        return true;
    }
    /**
     * Every position reports not enabled, so the list treats no row as selectable.
     */
    public boolean isEnabled(int position) {
            return false;
    }


    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

        View row_view=pConvertView;
        ViewHolder holder;

        if(row_view==null)
        {
            row_view=inflater.inflate(R.layout.match_row_stats, pParent, false);
            holder = new ViewHolder();
            holder.stats_left = (TextView)row_view.findViewById(R.id.leftview);
            holder.stats_center = (TextView)row_view.findViewById(R.id.centerview);
            holder.stats_right = (TextView)row_view.findViewById(R.id.rightview);
            holder.home_colors = (TextView)row_view.findViewById(R.id.hmteam);
            holder.away_colors = (TextView)row_view.findViewById(R.id.awteam);
            holder.divider = (TextView)row_view.findViewById(R.id.divider);


            row_view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row_view.getTag();
        }


        // A missing app_language defaults to Arabic, which loads tahoma.ttf from assets again on
        // each bind. Any other value uses the system sans-serif.
        if(prefs.getString("app_language", "Arabic").equalsIgnoreCase("Arabic"))
        {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/tahoma.ttf");
        }
        else
        {
            tf = Typeface.SANS_SERIF;
        }

        HashMap<String, Object> map =  statsMaps.get(pPosition);
        holder.stats_left.setText(""+map.get("stats_left"));
        holder.stats_center.setTypeface(tf);
        // Only the center text is converted and given the chosen font; the side values are shown
        // as given.
        holder.stats_center.setText(Farsi.Convert(""+map.get("stats_center")));
        holder.stats_right.setText(""+map.get("stats_right"));

        // width_screen, home_width and awy_width must be present and hold integer text. A missing
        // key throws on toString, and non-numeric text throws NumberFormatException.
        holder.screen_width = Integer.parseInt(map.get("width_screen").toString());

        Object home_ints = map.get("home_width");
        int hint = Integer.parseInt(home_ints.toString());

        // A home width of exactly 1000 becomes 100 before the zero checks below.
        if(hint==1000)hint=100;
        Object awi = map.get("awy_width");
        int awint = Integer.parseInt(awi.toString());



        // When both widths are 0, both bars and the divider turn gray and each bar takes 30% of
        // the screen width, in pixels. Example: width_screen 1080 gives 1080*30/100 = 324 for each
        // bar.
        if(hint ==0 && awint ==0)
        {

            holder.home_colors.setBackgroundColor(Color.parseColor("#808080"));
            holder.away_colors.setBackgroundColor(Color.parseColor("#808080"));
            holder.divider.setBackgroundColor(Color.parseColor("#808080"));
            holder.home_colors.setWidth(holder.screen_width*30/100);
            holder.away_colors.setWidth(holder.screen_width*30/100);
        }

        else
        {


            // If only one side is 0, the other side's color fills both bars and the divider, again
            // at 30% each. The color values must be text Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            if(hint ==0)
            {
                holder.away_colors.setBackgroundColor(Color.parseColor(""+map.get("awaycolors")));
                holder.home_colors.setBackgroundColor(Color.parseColor(""+map.get("awaycolors")));
                holder.divider.setBackgroundColor(Color.parseColor(""+map.get("awaycolors")));
                holder.home_colors.setWidth(holder.screen_width*30/100);
                holder.away_colors.setWidth(holder.screen_width*30/100);
            }
            else if(awint ==0)
            {
                holder.home_colors.setBackgroundColor(Color.parseColor(""+map.get("homecolors")));
                holder.away_colors.setBackgroundColor(Color.parseColor(""+map.get("homecolors")));
                holder.divider.setBackgroundColor(Color.parseColor(""+map.get("homecolors")));
                holder.home_colors.setWidth(holder.screen_width*30/100);
                holder.away_colors.setWidth(holder.screen_width*30/100);
            }
            else
            {
                // With both widths non-zero, each bar takes its own team color and its width as
                // given, in pixels, with a black divider between them. Example: 40 and 60 give
                // bars 40 and 60 pixels wide.
                holder.home_colors.setBackgroundColor(Color.parseColor(""+map.get("homecolors")));
                holder.away_colors.setBackgroundColor(Color.parseColor(""+map.get("awaycolors")));
                holder.divider.setBackgroundColor(Color.BLACK);
                holder.home_colors.setWidth(hint);
                holder.away_colors.setWidth(awint);
            }

        }
        return row_view;
    }



    public int getCount() {

        return  statsMaps.size();
    }

    public Object getItem(int position) {

        return  statsMaps.get(position);
    }

    public long getItemId(int position) {
        return 1;
    }

    // static class for fast scrolling
    static class ViewHolder{
        TextView stats_left, stats_center, stats_right,home_colors,away_colors,divider;
        /**
         * Refreshed from width_screen on every bind, before the 30% bar widths are computed from
         * it.
         */
        int screen_width;
    }
}
