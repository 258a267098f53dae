/*
 * Fills a list with league headers and football match rows, each row a HashMap of string fields.
 * getItemViewType and getView test the same keys in the same order: League Name, then pre-match
 * status, then penalty score, then aggregate score. Because of this, the view type the list
 * recycles by always matches the layout and holder class getView builds. Match rows reuse a
 * convert view through a holder stored as its tag, while header rows are inflated each time. Every
 * text shown, except the status line, passes through Farsi.Convert.
 */
package com.pelvetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveAdapter extends BaseAdapter{
    SharedPreferences prefs;
    LayoutInflater inflater;
    Context context;
    /**
     * The constructor replaces this with the caller's list object, so getCount, getItem and
     * getView all read that same list.
     */
    ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String,String>>();
    Typeface tf ;

    /**
     * Needs a Context that can supply a LayoutInflater. Every non-header map in pDataList must
     * carry the keys that getItemViewType and getView reach for it.
     */
    public LiveAdapter(Context pContext, ArrayList<HashMap<String, String>> pDataList)
    {
        context    = pContext;
        dataList=pDataList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("demopref", Context.MODE_PRIVATE);
    }
    public boolean areAllItemsEnabled() {
        return true;
    }

    public boolean isEnabled(int position) {

        return true;
    }
    public int getCount() {

        return dataList.size();
    }
    public Object getItem(int position) {

        return dataList.get(position);
    }
    /**
     * Every position reports the same id, 1.
     */
    public long getItemId(int position) {

        return 1;
    }
    /** Each row layout is its own view type, so a recycled view always has its row's layout and holder. */
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Returns 0 for a header and 1 for any pre-match row, with or without an aggregate, since both
     * use schedule_row_1. It returns 2 for a penalty result, 3 for an aggregate result and 4 for a
     * plain result. Example: MatchStatus "FT", HomeTeamPenaltyScore "No Penalty" and
     * AggregateScore_1 "No Aggregate" give 4. A key that a test reaches but the map lacks makes
     * get return null, and equalsIgnoreCase on it throws.
     */
    public int getItemViewType(int position) {
        HashMap<String, String> data=dataList.get(position);
        if(data.containsKey("League Name"))
            return 0;
        // Pre-Partido counts as pre-match only when is_match_live is NoLive. With any other value
        // the row falls through to the penalty and aggregate checks. All status tests ignore case.
        if(data.get("MatchStatus").equalsIgnoreCase("PRE MATCH") || (data.get("MatchStatus").equalsIgnoreCase("Pre-Partido") && data.get("is_match_live").equalsIgnoreCase("NoLive")))
            return 1;
        if(!data.get("HomeTeamPenaltyScore").equalsIgnoreCase("No Penalty"))
            return 2;
        return data.get("AggregateScore_1").equalsIgnoreCase("No Aggregate") ? 4 : 3;
    }
    /**
     * Branches with the same tests as getItemViewType, so a non-null pConvertView was built by the
     * same branch and its tag can be cast to that branch's holder class. Each branch rebinds every
     * text it shows, because a recycled row still holds the previous match's values.
     */
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

        HashMap<String, String> data=dataList.get(pPosition);
        View vi=null;

        Log.d("MatchStatus", "MatchStatus "+data.get("MatchStatus"));

        // A map holding a "League Name" key becomes a header showing that name. It is inflated
        // new every time and never takes the convert view.
        if(data.containsKey("League Name"))
        {
            System.out.println("YES KEY");
           vi=inflater.inflate(R.layout.tables_group_ar, pParent, false); 
           ((TextView)vi.findViewById(R.id.row_header)).setText(Farsi.Convert(data.get("League Name")));
        }
        else if(data.get("MatchStatus").equalsIgnoreCase("PRE MATCH") || (data.get("MatchStatus").equalsIgnoreCase("Pre-Partido") && data.get("is_match_live").equalsIgnoreCase("NoLive")))
        {
            // Only whether AggregateScore_1 is present is tested here, not its text, so whatever
            // value the map holds is shown in the agg view.
            if(data.get("AggregateScore_1")!=null)//give him aggregate
            {
                ViewHolder holder;
                // getItemViewType gives every pre-match row one type, so a recycled view here is a
                // schedule_row_1 with a ViewHolder tag.
                if(pConvertView==null)
                {
                    vi=inflater.inflate(R.layout.schedule_row_1, pParent, false);
                    holder = new ViewHolder();
                    vi.setTag(holder);
                    holder.aggTextView_new = (TextView)vi.findViewById(R.id.agg);
                    holder.aggTextView_new.setTypeface(tf);
                    holder.match_time=(TextView)vi.findViewById(R.id.match_time);
                    holder.homeTeamname=(TextView)vi.findViewById(R.id.home_team_name);
                    holder.awayTeamname=(TextView)vi.findViewById(R.id.away_team_name);
                }
                else
                {
                    vi=pConvertView;
                    holder = (ViewHolder)vi.getTag();
                }
                System.out.println("1>>>>>");


/** Adding diff_dates with date_time_for_pre_match to show if date changes with match date_time_for_pre_match**/
                String tm = data.get("date_time_for_pre_match");
                holder.match_time.setTypeface(tf);
                // diff_dates must be integer text, since parseInt throws NumberFormatException on
                // a missing or non-numeric value. Example: tm "21:00" with diff_dates "1" shows
                // the converted time followed by " (+1)". A value of 0 or below shows the time
                // alone.
                int diffNo=Integer.parseInt(data.get("diff_dates"));
                if(diffNo>0){holder.match_time.setText(Farsi.Convert(tm)+" "+"(+"+diffNo+")");}
                else holder.match_time.setText(Farsi.Convert(tm));
                holder.homeTeamname.setTypeface(tf);
                // Prefixing "" turns a missing name into the text null instead of throwing.
                holder.homeTeamname.setText(Farsi.Convert(""+data.get("homeTeamName")));
                holder.awayTeamname.setTypeface(tf);
                holder.awayTeamname.setText(Farsi.Convert(""+data.get("awayTeamName")));
                holder.aggTextView_new.setText(Farsi.Convert(data.get("AggregateScore_1")));
                // Both pre-match branches share view type 1 and one layout, so visibility is set
                // on every bind. Without this, a row recycled from the branch below would keep agg
                // hidden.
                holder.aggTextView_new.setVisibility(View.VISIBLE);
            }
            else
            {
                ViewHolder holder;
                if(pConvertView==null)
                {
                    vi=inflater.inflate(R.layout.schedule_row_1, pParent, false);
                    holder = new ViewHolder();
                    vi.setTag(holder);
                    holder.aggTextView_new = (TextView)vi.findViewById(R.id.agg);
                    holder.aggTextView_new.setTypeface(tf);
                    holder.match_time=(TextView)vi.findViewById(R.id.match_time);
                    holder.homeTeamname=(TextView)vi.findViewById(R.id.home_team_name);
                    holder.awayTeamname=(TextView)vi.findViewById(R.id.away_team_name);
                }
                else
                {
                    vi=pConvertView;
                    holder = (ViewHolder)vi.getTag();
                }

                System.out.println("2>>>>>");
                // Repeats the lookup made when the holder was built; on a recycled view it finds
                // the same TextView.
                holder.match_time = (TextView)vi.findViewById(R.id.match_time);

/** Adding diff_dates with date_time_for_pre_match to show if date changes with match date_time_for_pre_match**/
                String tm = data.get("date_time_for_pre_match");
                holder.match_time.setTypeface(tf);

                int diffNo=Integer.parseInt(data.get("diff_dates"));
                if(diffNo>0){
                    holder.match_time.setText(Farsi.Convert(tm)+" "+"(+"+diffNo+")");}

                else holder.match_time.setText(Farsi.Convert(tm));

                holder.homeTeamname.setTypeface(tf);
                holder.homeTeamname.setText(Farsi.Convert(""+data.get("homeTeamName")));
                holder.awayTeamname.setTypeface(tf);
                holder.awayTeamname.setText(Farsi.Convert(""+data.get("awayTeamName")));
                holder.aggTextView_new = (TextView)vi.findViewById(R.id.agg);
                // Hidden on every bind, so an aggregate left over from a recycled aggregate
                // pre-match row does not show.
                holder.aggTextView_new.setVisibility(View.GONE);
            }
        }
        else
        {
            Log.d("PENALTY", data.get("HomeTeamPenaltyScore"));
            // Same test as view type 2: any value other than No Penalty, ignoring case, selects
            // the penalty row.
            if(!data.get("HomeTeamPenaltyScore").equalsIgnoreCase("No Penalty"))
            {
                ViewHolderPenalty holder;
                if(pConvertView==null)
                {
                    vi=inflater.inflate(R.layout.schedule_row_3, pParent, false);
                    holder = new ViewHolderPenalty();
                    vi.setTag(holder);
                    holder.aggTextView = (TextView)vi.findViewById(R.id.aggregate_score);
                    holder.aggTextView.setTypeface(tf);
                    holder.match_time=(TextView)vi.findViewById(R.id.match_time);
                    holder.homeTeamname=(TextView)vi.findViewById(R.id.home_team_name);
                    holder.awayTeamname=(TextView)vi.findViewById(R.id.away_team_name);
                    holder.home_team_goals = (TextView)vi.findViewById(R.id.home_team_goals);
                    holder.away_team_goals = (TextView)vi.findViewById(R.id.away_team_goals);
                    holder.matchstatus=(TextView)vi.findViewById(R.id.group_name);
                }
                else
                {
                    vi=pConvertView;
                    holder = (ViewHolderPenalty)vi.getTag();
                }
                System.out.println("3>>>>>");

                holder.homeTeamname.setTypeface(tf);
                holder.homeTeamname.setText(Farsi.Convert(""+data.get("homeTeamName")));
                holder.awayTeamname.setTypeface(tf);
                holder.awayTeamname.setText(Farsi.Convert(""+data.get("awayTeamName")));
                // The status is set as plain text, without Farsi.Convert.
                holder.matchstatus.setText(""+data.get("MatchStatus"));
                holder.aggTextView=(TextView)vi.findViewById(R.id.aggregate_score);
                holder.aggTextView.setTypeface(tf);
                // Example: penalty scores 4 and 3 give "Penaltis  4 - 3", with two spaces after
                // the word, before Farsi.Convert runs.
                holder.aggTextView.setText(Farsi.Convert("Penaltis " +" "+data.get("HomeTeamPenaltyScore") + " - "+data.get("AwayTeamPenaltyScore")));
                holder.home_team_goals.setTypeface(tf);
                holder.home_team_goals.setText(Farsi.Convert(""+data.get("HomeTeamScore")));
                holder.away_team_goals.setTypeface(tf);
                holder.away_team_goals.setText(Farsi.Convert(""+data.get("AwayTeamScore")));
            }
            else if(!data.get("AggregateScore_1").equalsIgnoreCase("No Aggregate"))
            {
                ViewHolderScheduleRow4 holder;
                if(pConvertView==null)
                {
                    vi=inflater.inflate(R.layout.schedule_row_4, pParent, false);
                    holder = new ViewHolderScheduleRow4();
                    vi.setTag(holder);
                    // The typeface is set on aggregate_score only here, when the row is first
                    // built.
                    holder.aggTextView = (TextView)vi.findViewById(R.id.aggregate_score);
                    holder.aggTextView.setTypeface(tf);
                    holder.homeTeamname=(TextView)vi.findViewById(R.id.home_team_name);
                    holder.awayTeamname=(TextView)vi.findViewById(R.id.away_team_name);
                    holder.home_team_goals = (TextView)vi.findViewById(R.id.home_team_goals);
                    holder.away_team_goals = (TextView)vi.findViewById(R.id.away_team_goals);
                    holder.matchstatus=(TextView)vi.findViewById(R.id.group_name);
                }
                else
                {
                    vi=pConvertView;
                    holder = (ViewHolderScheduleRow4)vi.getTag();
                }
                holder.homeTeamname.setTypeface(tf);
                holder.homeTeamname.setText(Farsi.Convert(""+data.get("homeTeamName")));
                holder.awayTeamname.setTypeface(tf);
                holder.awayTeamname.setText(Farsi.Convert(""+data.get("awayTeamName")));
                holder.home_team_goals.setTypeface(tf);
                holder.home_team_goals.setText(Farsi.Convert(""+data.get("HomeTeamScore")));
                holder.away_team_goals.setTypeface(tf);
                holder.away_team_goals.setText(Farsi.Convert(""+data.get("AwayTeamScore")));
                holder.matchstatus.setText(""+data.get("MatchStatus"));
                System.out.println("4>>>>>");
                // From here on, the holder's aggTextView refers to the agg view, which receives
                // AggregateScore_1. The aggregate_score view is not written during binding.
                holder.aggTextView=(TextView)vi.findViewById(R.id.agg);
                holder.aggTextView.setTypeface(tf);
                holder.aggTextView.setText(Farsi.Convert(""+data.get("AggregateScore_1")));
            }
            else
            {
                // schedule_row_2 rows also use ViewHolderScheduleRow4, and view type 4 keeps them
                // apart from schedule_row_4 rows so the tag cast matches. No aggregate or time
                // field is bound for these rows.
                ViewHolderScheduleRow4 holder;
                if(pConvertView==null)
                {
                    vi=inflater.inflate(R.layout.schedule_row_2, pParent, false);
                    holder = new ViewHolderScheduleRow4();
                    vi.setTag(holder);
                    holder.homeTeamname=(TextView)vi.findViewById(R.id.home_team_name);
                    holder.awayTeamname=(TextView)vi.findViewById(R.id.away_team_name);
                    holder.home_team_goals = (TextView)vi.findViewById(R.id.home_team_goals);
                    holder.away_team_goals = (TextView)vi.findViewById(R.id.away_team_goals);
                    holder.matchstatus=(TextView)vi.findViewById(R.id.group_name);
                }
                else
                {
                    System.out.println("ELSE");
                    vi=pConvertView;
                    holder = (ViewHolderScheduleRow4)vi.getTag();
                }

                holder.homeTeamname.setTypeface(tf);
                holder.homeTeamname.setText(Farsi.Convert(""+data.get("homeTeamName")));
                holder.awayTeamname.setTypeface(tf);
                holder.awayTeamname.setText(Farsi.Convert(""+data.get("awayTeamName")));
                holder.home_team_goals.setTypeface(tf);
                holder.home_team_goals.setText(Farsi.Convert(""+data.get("HomeTeamScore")));
                holder.away_team_goals.setTypeface(tf);
                holder.away_team_goals.setText(Farsi.Convert(""+data.get("AwayTeamScore")));
                holder.matchstatus.setText(""+data.get("MatchStatus"));
            }
        }
        // Every branch assigns vi, so a row is always returned.
        return vi;
    }
    /**
     * Shared by schedule_row_4 and schedule_row_2 rows; getView fills only the fields that the
     * branch's layout provides.
     */
    static class ViewHolderScheduleRow4{
        TextView match_time, homeTeamname, awayTeamname, home_team_goals, away_team_goals, aggTextView,matchstatus;
    }
    /**
     * Holder for schedule_row_3 penalty rows, where the aggregate_score view carries the shootout
     * text.
     */
    static class ViewHolderPenalty{
        TextView match_time, homeTeamname, awayTeamname, home_team_goals, away_team_goals, aggTextView,matchstatus;
    }
    /**
     * Holder for schedule_row_1 pre-match rows. aggTextView_new is shown or hidden for each row,
     * and matchstatus is not bound.
     */
    static class ViewHolder{
        TextView match_time, homeTeamname, awayTeamname,aggTextView_new,matchstatus;
    }

}
