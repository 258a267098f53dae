/*
 * Builds one list row per MatchDetail for a schedule list, choosing among four row layouts by
 * match status, penalty shootout score and aggregate score. setData hands the adapter the caller's
 * list, and getCount, getItem and getView read from it by position. getView first picks and
 * inflates a layout and fills the fields that only that layout has. It then fills team names on
 * every row, then scores and status on every row except the pre-match one, and last may replace
 * the row with a fresh schedule_row_4. Every text view gets the one typeface loaded in the
 * constructor, and every string shown passes through Farsi.Convert.
 */
package com.pelvetec;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvetec.value.MatchDetail;

import java.util.ArrayList;

public class ScheduleAdapter extends BaseAdapter {
	/**
	 * Starts empty so getCount returns 0 before setData is called.
	 */
	ArrayList<MatchDetail> schedule = new ArrayList<MatchDetail>();
	Context context;
	LayoutInflater inflater ;
	Typeface tf;
	
	public ScheduleAdapter(Context pContext) {
		context = pContext;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Loaded once here and reused for every text view of every row.
		tf = Typeface.createFromAsset(context.getAssets(),"fonts/tahoma.ttf");
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
	 * getCount and getView.
	 */
	public void  setData(ArrayList<MatchDetail> pSceduleList) {
		this.schedule = pSceduleList;
	}

	@Override
	public int getCount() {
		return schedule.size();
	}

	@Override
	public Object getItem(int pPosition) {

		return schedule.get(pPosition);
	}

	@Override
	public long getItemId(int pPosition) {

		return 1;
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		// pConvertView is never read, so each call inflates a new row.
		View view = null;
		// Records which branch ran (0 pre-match, 1 plain result, 3 penalty, 4 aggregate); the
		// steps after the branch key off it.
		int layoutType = 0;
		MatchDetail tmpMatchDetail = schedule.get(pPosition);

		// A row counts as pre-match when the status is "PRE MATCH" in any case, or "Pre-Partido"
		// while is_match_live is "NoLive"; a live "Pre-Partido" match falls through to the result
		// layouts.
		if (tmpMatchDetail.match_status.equalsIgnoreCase("PRE MATCH") || (tmpMatchDetail.match_status.equalsIgnoreCase("Pre-Partido") && tmpMatchDetail.is_match_live.equalsIgnoreCase("NoLive"))) {
			if (tmpMatchDetail.aggregate_score_1!=null){
				view = inflater.inflate(R.layout.schedule_row_1, pParent , false);
				layoutType =0;
				TextView match_time = (TextView) view.findViewById(R.id.match_time);
				String tm = tmpMatchDetail.date_time_for_pre_match;
				match_time.setTypeface(tf);
				// A positive diff_dates is appended as a day offset, so time tm with diff_dates 1
				// shows the converted tm followed by " (+1)".
				if(tmpMatchDetail.diff_dates > 0 ){
					match_time.setText(Farsi.Convert(""+tm)+" "+"(+"+tmpMatchDetail.diff_dates+")");
				}else{
					match_time.setText(Farsi.Convert(""+tm));
				}
				TextView aggTextView_new = (TextView) view.findViewById(R.id.agg);
				aggTextView_new.setTypeface(tf);
				aggTextView_new.setText(Farsi.Convert(""+tmpMatchDetail.aggregate_score_1));
			}else{
				view = inflater.inflate(R.layout.schedule_row_1, pParent , false);
				layoutType =0;
				TextView match_time = (TextView) view.findViewById(R.id.match_time);
				String tm = tmpMatchDetail.date_time_for_pre_match;
				match_time.setTypeface(tf);
				if(tmpMatchDetail.diff_dates > 0 ){
					match_time.setText(Farsi.Convert(""+tm)+" "+"(+"+tmpMatchDetail.diff_dates+")");
				}else{
					match_time.setText(Farsi.Convert(""+tm));
				}
				TextView aggTextView_new = (TextView) view.findViewById(R.id.agg);
				// Pre-match rows without an aggregate score hide the agg field instead of leaving
				// it blank.
				aggTextView_new.setVisibility(View.GONE);
			}
		}else if(tmpMatchDetail.home_team_penalty_shootout_score!= null){
			view = inflater.inflate(R.layout.schedule_row_3, pParent , false);
			layoutType =3 ;//has penalty
			TextView aggTextView = (TextView) view.findViewById(R.id.aggregate_score);
			aggTextView.setTypeface(tf);
			aggTextView.setText(Farsi.Convert("Penaltis "+" "+tmpMatchDetail.home_team_penalty_shootout_score+" - "+ tmpMatchDetail.away_team_penalty_shootout_score));
		}else if(tmpMatchDetail.aggregate_score_1!= null){
			view = inflater.inflate(R.layout.schedule_row_4, pParent , false);
			layoutType =4 ;//has agg
			TextView aggTextView_new = (TextView) view.findViewById(R.id.agg);
			aggTextView_new.setTypeface(tf);
			aggTextView_new.setText(Farsi.Convert(""+tmpMatchDetail.aggregate_score_1));
		}else{
			// we must use a row without Aggregate Score and "Pre Match Layout" or any Penalty Score
			view = inflater.inflate(R.layout.schedule_row_2, pParent , false);
			layoutType =1 ;

		}
		
		
		// Team names are filled on all four layouts, so each layout must define these two ids.
		TextView home_team_name = (TextView) view.findViewById(R.id.home_team_name);
		home_team_name.setTypeface(tf);
		home_team_name.setText(Farsi.Convert(tmpMatchDetail.home_team_name));
		TextView away_team_name = (TextView) view.findViewById(R.id.away_team_name);
		away_team_name.setTypeface(tf);
		away_team_name.setText(Farsi.Convert(tmpMatchDetail.away_team_name));
		
		// Pre-match rows (type 0) show a kickoff time instead of goals and status, so only the
		// other types fill these fields.
		if (layoutType != 0) {
			
			TextView home_team_goals = (TextView) view.findViewById(R.id.home_team_goals);
			home_team_goals.setTypeface(tf);
			home_team_goals.setText(Farsi.Convert(tmpMatchDetail.home_team_score));
			TextView away_team_goals = (TextView) view.findViewById(R.id.away_team_goals);
			away_team_goals.setTypeface(tf);
			away_team_goals.setText(Farsi.Convert(tmpMatchDetail.away_team_score));
			TextView group   = (TextView) view.findViewById(R.id.group_name);
			group.setTypeface(tf);
			group.setText(Farsi.Convert(tmpMatchDetail.match_status));
			
		}

		// Keyed on the away shootout score; for a type 3 row it writes the same penalty text that
		// the branch above already set.
		if (tmpMatchDetail.away_team_penalty_shootout_score!= null) {
			TextView aggTextView = (TextView) view.findViewById(R.id.aggregate_score);
			aggTextView.setTypeface(tf);
			aggTextView.setText(Farsi.Convert(""+"Penaltis "+" "+tmpMatchDetail.home_team_penalty_shootout_score+" - "+ tmpMatchDetail.away_team_penalty_shootout_score));
		}
		
		// A finished match with an aggregate score and no shootout is rebuilt on schedule_row_4 and
		// all fields are filled again. A shootout keeps its penalty row.
		if (tmpMatchDetail.aggregate_score_1!= null && layoutType != 0 && layoutType != 3) {
			
			// Only type 4 can reach here, since type 1 is chosen only when aggregate_score_1 is
			// null; the type 4 row built earlier is dropped for this new one.
			view = inflater.inflate(R.layout.schedule_row_4, pParent , false);
			
			TextView home_team_goals = (TextView) view.findViewById(R.id.home_team_goals);
			home_team_goals.setTypeface(tf);
			home_team_goals.setText(Farsi.Convert(tmpMatchDetail.home_team_score));
			TextView away_team_goals = (TextView) view.findViewById(R.id.away_team_goals);
			away_team_goals.setTypeface(tf);
			away_team_goals.setText(Farsi.Convert(tmpMatchDetail.away_team_score));
			TextView group   = (TextView) view.findViewById(R.id.group_name);
			group.setTypeface(tf);
			group.setText(Farsi.Convert(tmpMatchDetail.match_status));
			TextView home_team_name1 = (TextView) view.findViewById(R.id.home_team_name);
			home_team_name1.setTypeface(tf);
			home_team_name1.setText(Farsi.Convert(tmpMatchDetail.home_team_name));
			TextView away_team_name1 = (TextView) view.findViewById(R.id.away_team_name);
			away_team_name1.setTypeface(tf);
			away_team_name1.setText(Farsi.Convert(tmpMatchDetail.away_team_name));
			TextView aggTextView_new = (TextView) view.findViewById(R.id.agg);
			aggTextView_new.setTypeface(tf);
			aggTextView_new.setText(Farsi.Convert(tmpMatchDetail.aggregate_score_1));
			
		}
		// The row carries its MatchDetail as its tag, so code holding only the view can get the
		// match back.
		view.setTag(tmpMatchDetail);
		return view;
	}
	
}
