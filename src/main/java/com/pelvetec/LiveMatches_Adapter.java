/*
 * Shows league headers and match rows built from MatchDetail objects, which setData supplies and
 * getCount, getItem and getView then read. getView makes a header when the entry's hash has
 * live_league. Otherwise it picks a layout from the match status, shootout scores and aggregate
 * score, and binds the fields that layout shows. It then tags the finished row with its
 * MatchDetail.
 */
package com.pelvetec;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvetec.value.MatchDetail;

import java.util.ArrayList;

/**
 * Adapter over MatchDetail rows. Every row is inflated new on each call, so no state carries over
 * from recycled views.
 */
public class LiveMatches_Adapter  extends BaseAdapter{
    LayoutInflater inflater;
    Context context;
    /**
     * Starts empty, so until setData runs the list shows no rows.
     */
    ArrayList<MatchDetail> schedule = new ArrayList<MatchDetail>();


    public LiveMatches_Adapter(Context pContext) {
        context = pContext;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the given list object itself. A null argument makes the size call in the log line
     * throw.
     */
    public void setData(ArrayList<MatchDetail> pSceduleList) {
        schedule = pSceduleList;
        Log.d("schedule", "" + schedule.size());
    }

    public int getCount() {

        Log.d("schedule.size", "SIZE " + schedule.size());

        return schedule.size();
    }

    public Object getItem(int pPosition) {
        return schedule.get(pPosition);
    }

    /**
     * Every position reports the same id, 1.
     */
    public long getItemId(int pPosition) {
        return 1;
    }

    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

        Log.d("pPosition", "" + pPosition);

        MatchDetail tmpMatchDetail = schedule.get(pPosition);

        // An entry whose hash has live_league is a league header, and its value becomes the header
        // text. "All Leagues", in any case, gets a header row without text.
        if (tmpMatchDetail.hash.get("live_league") != null) {
            if (tmpMatchDetail.hash.get("live_league").toString().equalsIgnoreCase("All Leagues")) {
                System.out.println("ALL Leagues");
                pConvertView = inflater.inflate(R.layout.tables_group, pParent, false);
            } else {
                Log.d("LeagueName>Present", tmpMatchDetail.hash.get("live_league").toString());
                pConvertView = inflater.inflate(R.layout.tables_group, pParent, false);
                TextView league_name = (TextView) pConvertView.findViewById(R.id.row_header);
                league_name.setText(tmpMatchDetail.hash.get("live_league"));
            }
        }
        else
        {

            // 0 means pre-match, where no score fields are bound. 3 is penalties, 4 is aggregate,
            // 1 is a plain result. Only 0 and 3 are read below.
            int layoutType;
            // match_status must be non-null, and is_match_live is read only when the status is
            // Pre-Partido. Pre-Partido with any is_match_live other than NoLive goes to the result
            // layouts.
            if (tmpMatchDetail.match_status.equalsIgnoreCase("PRE MATCH") || (tmpMatchDetail.match_status.equalsIgnoreCase("Pre-Partido") && tmpMatchDetail.is_match_live.equalsIgnoreCase("NoLive")))
            {
                // Both pre-match branches inflate schedule_row_1. With an aggregate it fills agg;
                // without one it hides agg.
                if (tmpMatchDetail.aggregate_score_1 != null)
                {
                    pConvertView = inflater.inflate(R.layout.schedule_row_1, pParent, false);
                    layoutType = 0;
                    TextView match_time = (TextView) pConvertView.findViewById(R.id.match_time);
                    String tm = tmpMatchDetail.date_time_for_pre_match;
                    match_time.setText(tm);
                    TextView aggTextView_new = (TextView) pConvertView.findViewById(R.id.agg);
                    aggTextView_new.setText(tmpMatchDetail.aggregate_score_1);
                }
                else
                {
                    pConvertView = inflater.inflate(R.layout.schedule_row_1, pParent, false);
                    TextView match_time = (TextView) pConvertView.findViewById(R.id.match_time);
                    String tm = tmpMatchDetail.date_time_for_pre_match;
                    match_time.setText(tm);
                    TextView aggTextView_new = (TextView) pConvertView.findViewById(R.id.agg);
                    aggTextView_new.setVisibility(View.GONE);
                    layoutType = 0;
                }
            }
            else
            {
                // A home shootout score selects the penalty row even when an aggregate also
                // exists; the away score is read only for the text. Example: scores 5 and 4 give
                // "Penaltis  5 - 4".
                if (tmpMatchDetail.home_team_penalty_shootout_score != null) {
                    pConvertView = inflater.inflate(R.layout.schedule_row_3, pParent, false);
                    layoutType = 3;
                    TextView aggTextView = (TextView) pConvertView.findViewById(R.id.aggregate_score);
                    aggTextView.setText("Penaltis " + " " + tmpMatchDetail.home_team_penalty_shootout_score + " - " + tmpMatchDetail.away_team_penalty_shootout_score);

                } else if (tmpMatchDetail.aggregate_score_1 != null) {
                    //agg
                    pConvertView = inflater.inflate(R.layout.schedule_row_4, pParent, false);
                    TextView aggTextView_new = (TextView) pConvertView.findViewById(R.id.agg);
                    aggTextView_new.setText(tmpMatchDetail.aggregate_score_1);
                    layoutType = 4;

                } else {
                    pConvertView = inflater.inflate(R.layout.schedule_row_2, pParent, false);
                    layoutType = 1;
                }

            }
            TextView home_team_name=(TextView)pConvertView.findViewById(R.id.home_team_name);
            home_team_name.setText(tmpMatchDetail.home_team_name);
            TextView away_team_name=(TextView)pConvertView.findViewById(R.id.away_team_name);
            away_team_name.setText(tmpMatchDetail.away_team_name);
            // For layouts 1, 3 and 4 the scores and status are filled in, so each of those layouts
            // must contain home_team_goals, away_team_goals and group_name.
            if(layoutType!=0) {    // not Prematch
                TextView home_team_goals = (TextView) pConvertView.findViewById(R.id.home_team_goals);
                home_team_goals.setText(tmpMatchDetail.home_team_score);
                TextView away_team_goals = (TextView) pConvertView.findViewById(R.id.away_team_goals);
                away_team_goals.setText(tmpMatchDetail.away_team_score);
                TextView group= (TextView) pConvertView.findViewById(R.id.group_name);
                group.setText(tmpMatchDetail.match_status);

            }
            // Tested on the away score, whereas the branch above tested the home score. On a
            // penalty row this writes the same text again. Any row reaching here with an away
            // score set must have an aggregate_score view.
            if(tmpMatchDetail.away_team_penalty_shootout_score!=null) {
                TextView aggTextView = (TextView) pConvertView.findViewById(R.id.aggregate_score);
                aggTextView.setText("Penaltis " + " " + tmpMatchDetail.home_team_penalty_shootout_score + " - " + tmpMatchDetail.away_team_penalty_shootout_score);
            }
            // A played match with an aggregate and no shootout is inflated again from
            // schedule_row_4 and fully rebound. A match with both keeps its penalty row.
            if (tmpMatchDetail.aggregate_score_1 != null && layoutType!=0 && layoutType!=3) {
                // The condition holds only for layoutType 4, since 1 is chosen only when
                // aggregate_score_1 is null. The schedule_row_4 inflated above is dropped and a
                // fresh one is bound. Example: a finished match with aggregate 3-2 and no shootout
                // is inflated twice and ends as schedule_row_4 showing 3-2.
                pConvertView = inflater.inflate(R.layout.schedule_row_4, pParent, false);
                TextView home_team_goals = (TextView) pConvertView.findViewById(R.id.home_team_goals);
                home_team_goals.setText(tmpMatchDetail.home_team_score);
                TextView away_team_goals = (TextView) pConvertView.findViewById(R.id.away_team_goals);
                away_team_goals.setText(tmpMatchDetail.away_team_score);
                TextView group= (TextView) pConvertView.findViewById(R.id.group_name);
                group.setText(tmpMatchDetail.match_status);
                TextView home_team_name1=(TextView)pConvertView.findViewById(R.id.home_team_name);
                home_team_name1.setText(tmpMatchDetail.home_team_name);
                TextView away_team_name1=(TextView)pConvertView.findViewById(R.id.away_team_name);
                away_team_name1.setText(tmpMatchDetail.away_team_name);
                TextView aggTextView_new = (TextView) pConvertView.findViewById(R.id.agg);
                aggTextView_new.setText(tmpMatchDetail.aggregate_score_1);
            }
        }
        // Every returned row, header or match, carries its MatchDetail, so getTag on a row gives
        // back the entry it shows.
        pConvertView.setTag(tmpMatchDetail);
        return pConvertView;
        }
    }
